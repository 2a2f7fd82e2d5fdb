/*
 * Gathers three independent reads for the points recharge screen: recharge data from
 * UserAccountService, the account summary from UserService and the user profile from MineService,
 * each obtained through RetrofitUtil. None depends on another, so callers may subscribe in any
 * order or together, and no state is shared between them.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserAccountService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.ITicketRechargeContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TicketRechargeResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 积分充值模块 model
 */
public class TicketRechargeModel implements ITicketRechargeContract.Model {


    /**
     * Takes no arguments, so the response depends only on the server side.
     */
    @Override
    public Observable<BaseBean<TicketRechargeResponse>> getTicketRecharge() {
        return RetrofitUtil.getApiService(UserAccountService.class)
                .getTicketRecharge();
    }

    @Override
    public Observable<BaseBean<UserAccountResponse>> getUserAccount() {
        // This is the same UserService call WithDrawalsModel makes, yielding a
        // UserAccountResponse.
        return RetrofitUtil.getApiService(UserService.class)
                .getUserAccount();
    }

    @Override
    public Observable<BaseBean<UserBean>> getUserInfo() {
        return RetrofitUtil.getApiService(MineService.class)
                .getUserInfo();
    }

    /**
     * No-op: disposables passed in are neither stored nor released by clearPool.
     */
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
