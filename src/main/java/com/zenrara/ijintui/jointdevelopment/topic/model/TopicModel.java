/*
 * Implements the topic list Model by forwarding each call to a Retrofit service from RetrofitUtil:
 * HomeService for the ad list, and TopService for paged topic history and the current day's
 * topics. Each Observable is returned without being subscribed, for the caller to subscribe to.
 */
package com.zenrara.ijintui.jointdevelopment.topic.model;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.TopService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.topic.contract.ITopicContract;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.HistoryTopicResponse;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.NowDayTopicResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TopicModel implements ITopicContract.Model {

    @Override
    public Observable<BaseBean<List<AdListItem>>> getAdList(String adType) {
        // This is the same ad call as in the detail Model, with null as the second argument.
        return RetrofitUtil.getApiService(HomeService.class).getAdList(adType,null);
    }

    @Override
    public Observable<BaseBean<HistoryTopicResponse>> getTopic(int pageNum, int pageSize) {
        return RetrofitUtil.getApiService(TopService.class).getTopic(pageNum,pageSize);
    }

    @Override
    public Observable<BaseBean<NowDayTopicResponse>> getNowDayTopic() {
        return RetrofitUtil.getApiService(TopService.class).getNowDayTopic();
    }

    /**
     * This is a no-op, as is clearPool, so this Model holds no disposables.
     */
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
