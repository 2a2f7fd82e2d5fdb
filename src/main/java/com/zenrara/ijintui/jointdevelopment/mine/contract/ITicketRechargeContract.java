/*
 * MVP contract for the points recharge screen. Its three independent loads are the user account,
 * the recharge options and the user info. Each presenter call matches a model method returning an
 * Observable of BaseBean. The view has one success callback per load and no failure callbacks.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TicketRechargeResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;

import io.reactivex.Observable;

//积分充值
public interface ITicketRechargeContract {

    interface View extends IView {
        void successUserAccount(UserAccountResponse response);

        void successTicket(TicketRechargeResponse response);
        /**
         * Same UserBean payload as the user-info calls in the other contracts, delivered through
         * this view's own callback name.
         */
        void succeessUserInfo(UserBean userBean);
    }

    interface Presenter extends IPresenter<View> {
        void getUserAccount();

        void getTicketRecharge();

        void getUserInfo();
    }

    interface Model extends IModel {
        Observable<BaseBean<UserAccountResponse>> getUserAccount();

        Observable<BaseBean<TicketRechargeResponse>> getTicketRecharge();

        Observable<BaseBean<UserBean>> getUserInfo();
    }

}
