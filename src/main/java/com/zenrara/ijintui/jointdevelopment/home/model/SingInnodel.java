/*
 * Implements the sign-in screen Model. Ads come from HomeService. Cash, signing and the article
 * list come from UserAccountService. Several calls send fixed literal values in place of arguments
 * the contract does not expose.
 */
package com.zenrara.ijintui.jointdevelopment.home.model;

import com.zenrara.ijintui.jointdevelopment.home.contract.ISingInContract;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.SignCashResponse;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserAccountService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SingInnodel implements ISingInContract.Model {
    @Override
    public Observable<BaseBean<List<AdListItem>>> getAdList() {
        // The position literal "7" and a null second argument match TaskModel.getAdList, so both
        // screens request the same ads.
        return RetrofitUtil.getApiService(HomeService.class).getAdList("7", null);
    }

    @Override
    public Observable<BaseBean<SignCashResponse>> getCash() {
        // No arguments are sent. The cash figure comes from whatever the server knows about the
        // current session.
        return RetrofitUtil.getApiService(UserAccountService.class).getCash();
    }

    @Override
    public Observable<BaseBean> sign(String key) {
        // The key is forwarded unchanged. The result is a raw BaseBean envelope.
        return RetrofitUtil.getApiService(UserAccountService.class).sign(key);
    }

    @Override
    public Observable<BaseBean<ArticleTopListResponse>> getArticleByStationId(String stationId, int page, int num) {
        // The literal "13" fills the type slot that StationDetailsModel leaves to its caller.
        // stationId, page and num are passed through as given.
        return RetrofitUtil.getApiService(UserAccountService.class).getArticleByStationId("13", stationId, page, num);
    }

    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
