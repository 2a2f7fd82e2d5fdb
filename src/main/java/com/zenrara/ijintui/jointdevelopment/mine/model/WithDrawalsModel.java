/*
 * Backs the withdrawal screen with three calls: the user's account from UserService, cash data
 * from UserAccountService, and cashMoney, which submits an amount. Each returns the Retrofit
 * Observable directly, and nothing is cached or combined here.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.UserAccountService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IWithDrawalsContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.CashResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 提现 模块 model
 */
public class WithDrawalsModel implements IWithDrawalsContract.Model {


    @Override
    public Observable<BaseBean<UserAccountResponse>> getUserAccount() {
        return RetrofitUtil.getApiService(UserService.class)
                .getUserAccount();
    }

    /**
     * Returns typed CashResponse data, unlike cashMoney, whose BaseBean declares no payload type.
     */
    @Override
    public Observable<BaseBean<CashResponse>> cash() {
        return RetrofitUtil.getApiService(UserAccountService.class)
                .cash();
    }

    @Override
    public Observable<BaseBean> cashMoney(String money) {
        // The amount goes over as a String, and no format or range check happens here.
        return RetrofitUtil.getApiService(UserAccountService.class)
                .cashMoney(money);
    }

    /**
     * No-op, as is clearPool below.
     */
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
