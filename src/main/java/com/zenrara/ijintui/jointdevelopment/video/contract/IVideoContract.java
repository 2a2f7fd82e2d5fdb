/*
 * MVP contract for the video feed. The presenter takes page requests and like actions, the model
 * returns RxJava Observables of server BaseBean responses, and the view receives a page of videos,
 * a failure signal, or a like confirmation.
 */
package com.zenrara.ijintui.jointdevelopment.video.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.video.model.entity.DynamicVideoBean;
import com.zenrara.ijintui.jointdevelopment.video.model.entity.VideoBean;

import io.reactivex.Observable;

import java.util.List;

public interface IVideoContract {

    interface IVideoPresenter extends IPresenter< IVideoView > {
        void getVideoList(int page, int pageSize);

        void giveLike(String id);
    }

    interface IVideoView extends IView {

        /**
         * total is the server's count from DynamicVideoBean, passed along with each page.
         */
        void getVideoSuccess(List<VideoBean> videoList, int total);
        void getVideoFail();

        void giveLikeSuccess();
    }

    interface IVideoModel extends IModel {
        Observable<BaseBean<DynamicVideoBean>> getVideoList(int page, int pageSize);

        Observable<BaseBean> giveLike(String id);
    }
}
