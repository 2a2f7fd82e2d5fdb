/*
 * Builds the publish screen's network requests as RxJava Observables, each obtained from a
 * Retrofit service through RetrofitUtil: the station list from CommonService, a dynamic post from
 * DynamicService and a topic from TopService. It holds no state of its own; the presenter chooses
 * the threads and subscribes.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic.model;

import base.project.baseproject.basemvp.DefaultDisposablePoolImpl;

import com.zenrara.ijintui.jointdevelopment.dynamic.contract.IDynamicPublishContract;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.CommonService;
import com.zenrara.ijintui.jointdevelopment.http.service.DynamicService;
import com.zenrara.ijintui.jointdevelopment.http.service.TopService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.StationBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DynamicPublishModel extends DefaultDisposablePoolImpl implements IDynamicPublishContract.IDynamicPublishModel {

    @Override
    public Observable<BaseBean<List<StationBean>>> getStation() {
        return RetrofitUtil.getApiService(CommonService.class).getStations();
    }

    /**
     * Passes all twelve arguments positionally to DynamicService, so their order must match that
     * service method's parameters; coordinates travel as strings.
     */
    @Override
    public Observable<BaseBean> publishDynamic(String title, String content, int type, String image, String video, String location, String latitude, String longitude, String provinceId, String cityId, String userId, String stationId) {
        return RetrofitUtil.getApiService(DynamicService.class).publishDynamic(title, content, type, image, video, location, latitude, longitude, provinceId, cityId, userId, stationId);
    }

    /**
     * Takes the same argument list as publishDynamic, but the first argument is the topic title
     * and the request goes to TopService.
     */
    @Override
    public Observable<BaseBean> postTopic(String topicTitle, String content, int type, String image, String video, String location, String latitude, String longitude, String provinceId, String cityId, String userId, String stationId) {
        return RetrofitUtil.getApiService(TopService.class).postTopic(topicTitle, content, type, image, video, location, latitude, longitude, provinceId, cityId, userId, stationId);
    }

    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
