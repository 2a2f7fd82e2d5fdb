/*
 * Handles network access for the ticket recharge screen. Each request method gets a service
 * interface from RetrofitUtil and returns its Observable without subscribing or choosing threads.
 * createRecharge turns an amount into an out-trade number, which balancePay can then settle.
 */
package com.zenrara.ijintui.jointdevelopment.pay.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.UserAccountService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;
import com.zenrara.ijintui.jointdevelopment.pay.contract.ITicketPaymentDetailsContract;
import com.zenrara.ijintui.jointdevelopment.pay.model.entity.OutTradeNoResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class TicketPaymentDetailsModel implements ITicketPaymentDetailsContract.Model {
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public Observable<BaseBean<UserAccountResponse>> getUserAccount() {

        return RetrofitUtil.getApiService(UserService.class).getUserAccount();
    }

    @Override
    public Observable<BaseBean<OutTradeNoResponse>> createRecharge(String amount) {

        return RetrofitUtil.getApiService(UserAccountService.class).createRecharge(amount);
    }


    @Override
    public Observable<BaseBean> balancePay(String outTradeNo) {
        return RetrofitUtil.getApiService(UserAccountService.class).balancePay(outTradeNo);
    }


    @Override
    public void clearPool() {

    }
}
