/*
 * Declares the view, presenter and model for publishing a dynamic or a topic post. The presenter
 * is expected to request the station list and the publish calls from the model, which returns
 * Observables. It then reports the outcome to the view through the success or fail callbacks.
 * publishDynamic and postTopic take identical twelve-argument lists on both presenter and model,
 * so one form can feed either call.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.StationBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * View, presenter and model for publishing a dynamic (image/text, video or audio) and a topic post.
 * The twelve publish arguments keep the order of the publish request.
 */
public interface IDynamicPublishContract {

    interface IDynamicPublishView extends IView {

        /**
         * Delivers the stations a post can be published to.
         */
        void getStationSuccess(List<StationBean> stationBeans);

        void publishSuccess(BaseBean baseBean);

        /**
         * Receives a message string to show when publishing fails.
         */
        void publishFail(String msg);
    }

    interface IDynamicPublishPresenter extends IPresenter<IDynamicPublishView> {

        void getStationList();

        /**
         * Every argument except articleType is a String, including flags such as isTop and topDay,
         * so the caller must format them as the request expects.
         */
        void publishDynamic(String stationId, String cateId, int articleType, String title, String photos,
                            String videoUrl, String audioUrl, String isTop, String topDay, String linkUrl,
                            String videoImg, String audioDuration);

        void postTopic(String stationId, String cateId, int articleType, String title, String photos,
                       String videoUrl, String audioUrl, String isTop, String topDay, String linkUrl,
                       String videoImg, String audioDuration);
    }

    interface IDynamicPublishModel extends IModel {

        /**
         * Wraps the list in BaseBean, so callers unwrap the station list from the bean.
         */
        Observable<BaseBean<List<StationBean>>> getStation();

        /**
         * Publishing returns a raw BaseBean, with no typed payload.
         */
        Observable<BaseBean> publishDynamic(String stationId, String cateId, int articleType, String title, String photos,
                                           String videoUrl, String audioUrl, String isTop, String topDay, String linkUrl,
                                           String videoImg, String audioDuration);

        Observable<BaseBean> postTopic(String stationId, String cateId, int articleType, String title, String photos,
                                       String videoUrl, String audioUrl, String isTop, String topDay, String linkUrl,
                                       String videoImg, String audioDuration);
    }
}
