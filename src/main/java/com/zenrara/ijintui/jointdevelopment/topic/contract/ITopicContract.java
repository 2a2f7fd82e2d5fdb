/*
 * Declares the topic screen's MVP contract. The Model returns RxJava Observables of
 * BaseBean-wrapped ad lists, paged topic history and the current day's topics. The Presenter
 * exposes matching void requests, and the View receives each result through its own success
 * callback. The request names line up across Presenter and Model, so changing one signature means
 * matching it in the other layer and in its View callback.
 */
package com.zenrara.ijintui.jointdevelopment.topic.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.HistoryTopicResponse;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.NowDayTopicResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ITopicContract {

    interface View extends IView{

        void success(List<AdListItem> list);

        void successTopic(HistoryTopicResponse historyTopicResponse);

        void successNowDayTopic(NowDayTopicResponse nowDayTopicResponse);
    }

    interface Presenter extends IPresenter<View> {

        void getAdList();

        void getTopic(int pageNum,int pageSize);

        void getNowDayTopic();

    }

    interface Model extends IModel{

        Observable<BaseBean<List<AdListItem>>> getAdList(String adType);

        Observable<BaseBean<HistoryTopicResponse>> getTopic(int pageNum, int pageSize);

        Observable<BaseBean<NowDayTopicResponse>> getNowDayTopic();

    }
}
