/*
 * MVP contract for the "mine" home page: user info, two function lists and invite config. The
 * model's getFun1List and getFun2List return plain lists synchronously. Its user-info and
 * invite-config calls return Observables. The presenter's fun1AndFun2 feeds both lists to the view
 * through setFun1Adapter and setFun2Adapter.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.beans.ActionItem;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteConfigBean;

import io.reactivex.Observable;

import java.util.List;

//我的主页
public interface IMyContract {

    interface View extends IView{
        void getUserSuccess(UserBean userBean);
        void setFun1Adapter(List<ActionItem> data);
        void setFun2Adapter(List<ActionItem> data);
        void successInviteConfig(InviteConfigBean data);
    }
    interface Presenter extends IPresenter<View> {
        void loadData();
        void fun1AndFun2();
        void getInviteConfig();
    }
    interface Model extends IModel {
        /**
         * Returns the list directly rather than an Observable, so no network round trip is implied
         * by the signature.
         */
        List<ActionItem> getFun1List();
        List<ActionItem> getFun2List();
        Observable<BaseBean<UserBean>> getUserInfo();
        Observable<BaseBean<InviteConfigBean>> getInviteConfig();
    }
}
