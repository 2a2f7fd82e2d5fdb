/*
 * Declares the MVP contract for topping up tickets. The Model loads the account, creates a
 * recharge and pays it from balance. The Presenter offers account loading and recharge creation,
 * and the View is told of each success.
 */
package com.zenrara.ijintui.jointdevelopment.pay.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;
import com.zenrara.ijintui.jointdevelopment.pay.model.entity.OutTradeNoResponse;

import io.reactivex.Observable;

public interface ITicketPaymentDetailsContract {

    interface Model extends IModel {

        Observable<BaseBean<UserAccountResponse>> getUserAccount();

        //车票充值
        Observable<BaseBean<OutTradeNoResponse>> createRecharge(String rechargeId);

        //余额支付
        Observable<BaseBean> balancePay(String orderNo);
    }


    interface View extends IView {
        void successUserAccount(UserAccountResponse userAccountBody);

        void successCreateRecharge(OutTradeNoResponse createRechargeBody, int payType);//车票充值

        //余额支付
        void successBalancePay();
    }


    interface Presenter extends IPresenter<View> {

        void getUserAccount();

        /**
         * Unlike the Model's createRecharge, this takes a payType, which the View's
         * successCreateRecharge also receives. The pay type is carried beside the request rather
         * than sent in it.
         */
        void createRecharge(String rechargeId, int payType);//车票充值


    }
}
