/*
 * Declares the topic detail screen's MVP contract, with four requests: ads, one topic's detail by
 * id, joining a topic, and a page of articles linked to the topic. Presenter methods return
 * nothing. The Model returns RxJava Observables of BaseBean responses, and the View gets each
 * outcome through a separate callback.
 */
package com.zenrara.ijintui.jointdevelopment.topic.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.TopicResponseListTopicEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ITopicDetailContract {

    interface View extends IView{

        void success(List<AdListItem> list);

        void successDetail(TopicResponseListTopicEntity responseListTopicEntity);

        /**
         * 提交成功
         */
        void joinInSuccess();

        /**
         * 获取该话题的文章
         * @param articleTopListResponse
         */
        void successArticleByStationId(ArticleTopListResponse articleTopListResponse);
    }

    interface Presenter extends IPresenter<View> {

        void getAdList();

        /**
         * Takes the topic id as a String, the same type the Model uses for its detail, join and
         * article requests.
         */
        void getTopicDetail(String topicId);

        void joinInTopic(String topicId);

        /**
         * 得到话题关联的文章
         * @param topicId
         * @param pageNum
         * @param pageSize
         */
        void getArticleByStationId(String topicId,int pageNum,int pageSize);

    }

    interface Model extends IModel{

        Observable<BaseBean<List<AdListItem>>> getAdList(String adType);

        Observable<BaseBean<TopicResponseListTopicEntity>> getTopicDetail(String topicId);

        /**
         * Joining uses a raw BaseBean with no typed payload, and the matching View callback
         * joinInSuccess carries no data, so only the reply's envelope is available here.
         */
        Observable<BaseBean> joinInTopic(String topicId);

        /**
         * 得到关联的文章
         * @param topicId
         * @param pageNum
         * @param pageSize
         */
        Observable<BaseBean<ArticleTopListResponse>> getArticleByStationId(String topicId, int pageNum, int pageSize);

    }
}
