/*
 * Implements the topic detail Model by handing each request straight to a Retrofit service
 * interface obtained from RetrofitUtil. HomeService serves ads, TopService serves topic detail and
 * joining, and UserAccountService serves linked articles. Each method returns the service's
 * Observable without subscribing to it, so subscribing, threading and disposal are left to the
 * caller.
 */
package com.zenrara.ijintui.jointdevelopment.topic.model;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.TopService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserAccountService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.topic.contract.ITopicDetailContract;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.TopicResponseListTopicEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TopicDetailModel implements ITopicDetailContract.Model {

    @Override
    public Observable<BaseBean<List<AdListItem>>> getAdList(String adType) {
        // The second argument of getAdList is always passed as null here.
        return RetrofitUtil.getApiService(HomeService.class).getAdList(adType,null);
    }

    @Override
    public Observable<BaseBean<TopicResponseListTopicEntity>> getTopicDetail(String topicId) {
        return RetrofitUtil.getApiService(TopService.class).getTopicDetail(topicId);
    }

    @Override
    public Observable<BaseBean<ArticleTopListResponse>> getArticleByStationId(String topicId, int pageNum, int pageSize) {
        // A fixed "12" goes in as the first argument, ahead of the topic id and paging values,
        // which pass through unchanged.
        return RetrofitUtil.getApiService(UserAccountService.class).getArticleByStationId("12",topicId,pageNum,pageSize);
    }

    @Override
    public Observable<BaseBean> joinInTopic(String topicId) {
        return RetrofitUtil.getApiService(TopService.class).joinInTopic(topicId);
    }

    /**
     * The body is empty, so disposables passed in are not kept, and clearPool below has nothing to
     * clear.
     */
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
