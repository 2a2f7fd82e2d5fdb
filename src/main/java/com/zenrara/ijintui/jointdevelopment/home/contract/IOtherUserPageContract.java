/*
 * Defines the contract for viewing another user's profile and following that user. Model returns
 * BaseBean envelopes, and the presenter passes the results on to View.
 */
package com.zenrara.ijintui.jointdevelopment.home.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity.OtherUserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;

public interface IOtherUserPageContract {
    interface IOtherUserPageModel extends IModel{
        Observable<BaseBean<OtherUserBean>> getOtherInfo(String userId);

        /**
         * Returns a raw BaseBean, so success carries no payload. focusSuccess takes no arguments
         * to match.
         */
        Observable<BaseBean> focusUser(String userId);
    }

    interface IOtherUserPageView extends IView{
        void getOtherUserInfoSuccess(OtherUserBean bean);

        void focusSuccess();
    }

    interface IOtherUserPagePresenter extends IPresenter<IOtherUserPageView>{
        void getOtherUserInfo(String userId);

        void focusUser(String userId);
    }
}
