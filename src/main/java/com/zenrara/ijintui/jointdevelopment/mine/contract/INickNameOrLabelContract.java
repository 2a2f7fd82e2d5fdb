/*
 * MVP contract for changing the nickname or the label. Each presenter call has a matching model
 * method returning an Observable of untyped BaseBean. The view receives that BaseBean unchanged.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;

public interface INickNameOrLabelContract {

    interface NickNameOrLabelP extends IPresenter<NickNameOrLabelView> {

        void changeNickName(String nickName);
        void changeLabel(String label);
    }

    interface NickNameOrLabelModel extends IModel {
        Observable<BaseBean> changeNickName(String nickName);
        Observable<BaseBean> changeLabel(String label);
    }

    interface NickNameOrLabelView extends IView {
        /**
         * Gets the raw BaseBean, so the view must read any message or status from it itself.
         */
        void changeNickNameSuccess(BaseBean response);
        void changeLabelSuccess(BaseBean response);
    }
}
