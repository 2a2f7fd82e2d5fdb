/*
 * Declares the MVP contract for buying goods. The Model loads the account, creates an order, and
 * runs balance, Alipay or WeChat payments, each as an RxJava Observable wrapped in BaseBean. The
 * Presenter exposes account loading and order creation, and the View receives each success.
 */
package com.zenrara.ijintui.jointdevelopment.pay.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;
import com.zenrara.ijintui.jointdevelopment.pay.model.entity.OutTradeNoResponse;

import io.reactivex.Observable;

public interface IPaymentDetailsContract {

    interface Model extends IModel {

        Observable<BaseBean<UserAccountResponse>> getUserAccount();

        //创建订单
        Observable<BaseBean<OutTradeNoResponse>> createOrder(String goodsId, int payType, String receiverName, String receiverMobile, String receiverAddress);

        //余额支付
        Observable<BaseBean> balancePay(String outTradeNo);

        //支付宝支付app
        Observable<BaseBean> appAliPay(String outTradeNo);

        //微信支付
        Observable<BaseBean> appWxPay(String wxPayParam);
    }


    interface View extends IView {
        void successUserAccount(UserAccountResponse userAccountBody);

        /**
         * payType comes back together with the new order number, so the chosen method arrives with
         * the order it belongs to.
         */
        void successCreateOrder(OutTradeNoResponse outTradeNoBody, int payType);

        //余额支付
        void successBalancePay();
    }


    interface Presenter extends IPresenter<View> {

        void getUserAccount();

        /**
         * These pay codes match the values the payment-row checkboxes write with setCheckPos.
         */
        void createOrder(String goodsId, int payType, String receiverName, String receiverMobile, String receiverAddress);//1、支付宝 2、微信 3、余额支付

    }
}
