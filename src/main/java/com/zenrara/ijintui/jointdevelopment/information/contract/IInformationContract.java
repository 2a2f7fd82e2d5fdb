/*
 * Defines the view, presenter and model interfaces for the information screen: categories, a
 * single information item, likes, comments, following a user and saving the user's category
 * choice. Each presenter method pairs with a model method that returns an RxJava Observable of
 * BaseBean, and with a success callback on the view.
 */
package com.zenrara.ijintui.jointdevelopment.information.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentListBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoCateBean;

import io.reactivex.Observable;

import java.util.List;

public interface IInformationContract {

    interface IInfoView extends IView {

        void getInfoCateSuccess(List<InfoCateBean> infoCateBeans);

        void getInfoSuccess(InfoBean infoBean);

        void giveLikeSuccess();

        /**
         * maxPage tells the view how many comment pages exist for paging. Failures go to
         * getCommentListFail, the only failure callback in this view.
         */
        void getCommentListSuccess(List<CommentBean> commentBeans, int maxPage);
        void getCommentListFail();

        void postCommentSuccess();

        void focusSuccess();

        void updateCateSuccess();

    }

    interface IInfoPresenter extends IPresenter<IInfoView> {

        void getInformationCate();

        void getInformation(String infoId, String cateId, int pageSize);

        void giveLike(String infoId);

        void getInfoCommentList(String infoId, int pageNum, int pageSize);

        void publishComment(String content, int openVis, String infoId);

        void focusUser(String userId);

        /**
         * Takes the chosen category ids as one string, which is sent on through the model's
         * updateCate.
         */
        void updateInfoCate(String mCateIds);
    }

    interface IInfoModel extends IModel {

        Observable<BaseBean<List<InfoCateBean>>> getInformationCate();

        Observable<BaseBean<InfoBean>> getInformation(String infoId, String cateId, int pageSize);

        Observable<BaseBean> giveLike(String infoId);

        Observable<BaseBean<CommentListBean>> getInfoCommentList(String infoId, int pageNum, int pageSize);

        Observable<BaseBean> publishComment(String content, int openVis, String infoId);

        Observable<BaseBean> focusUser(String userId);

        /**
         * Actions that return no data use an untyped BaseBean.
         */
        Observable<BaseBean> updateCate(String cateIds);
    }

}
