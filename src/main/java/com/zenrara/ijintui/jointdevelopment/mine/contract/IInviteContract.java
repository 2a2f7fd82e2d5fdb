/*
 * MVP contract for the invite screen. The six presenter actions are user info, invite config,
 * setting the inviter, the user's own invite data, a paged invite list and requesting a code. Each
 * maps one-to-one to a model method returning an Observable of BaseBean. The view has one success
 * callback per action and no failure callbacks.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteConfigBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteListBean;

import io.reactivex.Observable;

public interface IInviteContract {

    interface View extends IView {
        void succeessUserInfo(UserBean userBean);

        void successInviteConfig(InviteConfigBean response);

        /**
         * Gets the whole untyped BaseBean, so any result message or code must be read from it
         * directly.
         */
        void succeessSetTuiInfo(BaseBean response);

        void successInvite(InviteBean bean);

        void successInvites(InviteListBean bean);

        /**
         * Like succeessSetTuiInfo, this gets the raw BaseBean from getCode rather than a typed
         * payload.
         */
        void succeessGetCode(BaseBean bean);
    }

    interface Presenter extends IPresenter<View> {
        void getUserInfo();

        void getInviteConfig();

        void setTuiInfo(String inviteId);

        void getInvite();

        /**
         * Paged like the other lists: the presenter's pageNo matches the model's pageIndex.
         */
        void getInvites(int pageNo, int pageSize);

        void getCode();
    }

    interface Model extends IModel {
        Observable<BaseBean<UserBean>> getUserInfo();

        Observable<BaseBean<InviteConfigBean>> getInviteConfig();

        Observable<BaseBean> setTuiInfo(String inviteId);

        Observable<BaseBean<InviteBean>> getInvite();

        Observable<BaseBean<InviteListBean>> getInvites(int pageIndex, int pageSize);

        Observable<BaseBean> getCode();
    }
}
