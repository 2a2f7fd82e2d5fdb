/*
 * Serves the second withdrawal step. It supplies the user profile from MineService plus the same
 * cash and cashMoney calls of UserAccountService that WithDrawalsModel makes. Each method only
 * builds the Retrofit Observable, and the request starts when it is subscribed.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserAccountService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IWithDrawalsSecondContact;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.CashResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 提现提交第二步 model
 */
public class WithDrawalsSecondModel implements IWithDrawalsSecondContact.Model {

    @Override
    public Observable<BaseBean<UserBean>> getUserInfo() {
        // This is the same MineService call as TicketRechargeModel.getUserInfo.
        return RetrofitUtil.getApiService(MineService.class)
                .getUserInfo();
    }

    @Override
    public Observable<BaseBean<CashResponse>> cash() {
        return RetrofitUtil.getApiService(UserAccountService.class)
                .cash();
    }

    @Override
    public Observable<BaseBean> cashMoney(String money) {
        // Sends the entered amount as text; the response is a raw BaseBean with no declared
        // payload type.
        return RetrofitUtil.getApiService(UserAccountService.class)
                .cashMoney(money);
    }

    /**
     * Ignores the disposable, and clearPool below likewise does nothing.
     */
    @Override
    public void addDisposable(Disposable disposable) {
    }

    @Override
    public void clearPool() {

    }
}
