/*
 * Supplies the network calls behind the goods payment screen. Each request method looks up a
 * service interface through RetrofitUtil.getApiService and returns that service's Observable
 * unchanged, so the caller picks the schedulers and subscribes. The presenter creates the order
 * first. For balance payment, it then passes the returned out-trade number to balancePay, while
 * getUserAccount is fetched on its own.
 */
package com.zenrara.ijintui.jointdevelopment.pay.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.GoodsService;
import com.zenrara.ijintui.jointdevelopment.http.service.PayService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserAccountService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;
import com.zenrara.ijintui.jointdevelopment.pay.contract.IPaymentDetailsContract;
import com.zenrara.ijintui.jointdevelopment.pay.model.entity.OutTradeNoResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PaymentDetailsModel implements IPaymentDetailsContract.Model {
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public Observable<BaseBean<UserAccountResponse>> getUserAccount() {

        return RetrofitUtil.getApiService(UserService.class).getUserAccount();
    }

    @Override
    public Observable<BaseBean<OutTradeNoResponse>> createOrder(String goodsId, int paymentType, String receiverName, String receiverMobile, String receiverAddress) {

        return RetrofitUtil.getApiService(GoodsService.class).createOrder(goodsId, paymentType, receiverName, receiverMobile, receiverAddress);
    }

    @Override
    public Observable<BaseBean> appWxPay(String orderInfo) {
        return RetrofitUtil.getApiService(PayService.class).appWxPay(orderInfo);
    }

    @Override
    public Observable<BaseBean> appAliPay(String orderInfo) {
        return RetrofitUtil.getApiService(PayService.class).appAliPay(orderInfo);
    }

    @Override
    public Observable<BaseBean> balancePay(String outTradeNo) {
        return RetrofitUtil.getApiService(UserAccountService.class).balancePay(outTradeNo);
    }


    @Override
    public void clearPool() {

    }
}
