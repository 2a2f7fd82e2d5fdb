/*
 * Implements the home screen Model by forwarding each call to a RetrofitUtil service interface.
 * Most calls use HomeService. User info, likes and red-packet config use MineService,
 * DynamicService and RedPacketService. The model keeps no fields or cache, and every method
 * returns the service's Observable unchanged.
 */
package com.zenrara.ijintui.jointdevelopment.home.model;

import com.zenrara.ijintui.jointdevelopment.home.contract.IHomeContract;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdPositionListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationListItem;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.DynamicService;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.RedPacketService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.AppUpdateBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.RedPacketConfigBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeModel implements IHomeContract.Model {

    @Override
    public Observable<BaseBean<List<StationListItem>>> getStationList() {
        // Calls getHomeStationList, while MoreStationModel.getStation calls getStationList. They
        // are two separate service methods.
        return RetrofitUtil.getApiService(HomeService.class).getHomeStationList();
    }

    @Override
    public Observable<BaseBean<ArticleTopListResponse>> getArticleTopList(int page, int num) {
        // page and num are forwarded without range checks. Paging rules are set by the server.
        return RetrofitUtil.getApiService(HomeService.class).getArticleTopList(page, num);
    }

    @Override
    public Observable<BaseBean<ArticleTopListResponse>> getArticleLikeList(int page, int num) {
        return RetrofitUtil.getApiService(HomeService.class).getArticleLikeList(page, num);
    }

    @Override
    public Observable<BaseBean<List<AdPositionListItem>>> getAdPositionList() {
        return RetrofitUtil.getApiService(HomeService.class).getAdPositionList();
    }

    @Override
    public Observable<BaseBean<List<AdListItem>>> getAdList(String positionId) {
        // The second argument is null here. StationDetailsModel puts a station id in that slot,
        // and MoreStationModel passes the literal "14" as position.
        return RetrofitUtil.getApiService(HomeService.class).getAdList(positionId, null);
    }

    @Override
    public Observable<BaseBean<UserBean>> getUserInfo() {
        return RetrofitUtil.getApiService(MineService.class).getUserInfo();
    }

    @Override
    public Observable<BaseBean> giveLike(String key) {
        // The parameter is named key here, while the contract calls it bbsId. Either way it goes
        // straight to DynamicService.giveLike.
        return RetrofitUtil.getApiService(DynamicService.class).giveLike(key);
    }

    @Override
    public Observable<BaseBean<RedPacketConfigBean>> getRedPacketConfig() {
        return RetrofitUtil.getApiService(RedPacketService.class).getRedPacketConfig();
    }

    @Override
    public Observable<BaseBean<AppUpdateBean>> getAppUpdateInfo() {
        // The service method is named updateApp, but it is declared to return AppUpdateBean data.
        return RetrofitUtil.getApiService(HomeService.class).updateApp();
    }
    /**
     * The body is empty, so disposables handed to this model are not kept.
     */
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
