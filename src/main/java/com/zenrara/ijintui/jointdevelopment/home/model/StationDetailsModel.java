/*
 * Implements the station details Model. Ads and categories come from HomeService, station detail
 * from UserService, and articles from UserAccountService. The follow action uses HomeService.
 * Every method forwards its arguments and returns the service Observable.
 */
package com.zenrara.ijintui.jointdevelopment.home.model;

import com.zenrara.ijintui.jointdevelopment.home.contract.IStationDetailsContract;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationCateListItem;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserAccountService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MyStationItem;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class StationDetailsModel implements IStationDetailsContract.Model {
    @Override
    public Observable<BaseBean<List<AdListItem>>> getAdList(String id) {
        // The position literal "13" goes first and the caller's id second. HomeModel passes null
        // in that second slot.
        return RetrofitUtil.getApiService(HomeService.class).getAdList("13", id);
    }

    @Override
    public Observable<BaseBean<List<StationCateListItem>>> getStationCateList(String stationId) {
        // The stationId is forwarded unchanged. Its payload is the list given to
        // successStationCateList.
        return RetrofitUtil.getApiService(HomeService.class).getStationCateList(stationId);
    }

    @Override
    public Observable<BaseBean<MyStationItem>> getStationDetail(String stationId) {
        // Comes from UserService, not HomeService, and yields a MyStationItem.
        return RetrofitUtil.getApiService(UserService.class).getStationDetail(stationId);
    }

    @Override
    public Observable<BaseBean<ArticleTopListResponse>> getArticleByStationId(String type, String stationId, int page, int num) {
        // All four arguments pass straight through, so the caller sets type. SingInnodel instead
        // sends the fixed literal "13" to the same service method.
        return RetrofitUtil.getApiService(UserAccountService.class).getArticleByStationId(type, stationId, page, num);
    }

    @Override
    public Observable<BaseBean> focusStation(String stationId) {
        // Calls the same HomeService endpoint as MoreStationModel.focusStation.
        return RetrofitUtil.getApiService(HomeService.class).focusStation(stationId);
    }

    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
