/*
 * Groups the view, presenter and model interfaces for publishing information: the presenter asks
 * the model for categories or sends a publish request, and reports the result to the view.
 */
package com.zenrara.ijintui.jointdevelopment.information.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoCateBean;

import io.reactivex.Observable;

import java.util.List;

public interface IInfoPublishContract {

    interface IPublishInfoView extends IView {

        void getInfoCategorySuccess(List<InfoCateBean> cateBeans);

        void publishSuccess();

        /**
         * Receives the failure message for either request.
         */
        void fail(String msg);
    }

    interface IPublishInfoPresenter extends IPresenter<IPublishInfoView> {

        void getInfoCategory();

        void publishInfo(String cateIds, String title, String content, String images, String tags);
    }


    interface IPublishInfoModel extends IModel {

        Observable<BaseBean<List<InfoCateBean>>> getInfoCategory();

        /**
         * Carries no typed payload, matching publishSuccess taking no arguments.
         */
        Observable<BaseBean> publishInfo(String cateIds, String title, String content, String images, String tags);
    }
}
