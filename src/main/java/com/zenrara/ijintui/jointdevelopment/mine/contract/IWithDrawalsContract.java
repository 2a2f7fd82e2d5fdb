/*
 * Defines the withdrawal screen's three-part contract. Each presenter call (getUserAccount, cash,
 * cashMoney) has a Model method that returns an RxJava Observable of a BaseBean, and a View
 * callback that receives the result. The Model side only returns streams. Subscribing to them and
 * passing results to the View is therefore left to whatever class implements Presenter.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.CashResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;

import io.reactivex.Observable;

public interface IWithDrawalsContract {

    interface View extends IView {

        void successUserAccount(UserAccountResponse userAccountResponse);

        void successCash(CashResponse cashResponse);

        /**
         * Receives the untyped BaseBean, because Model.cashMoney carries no typed payload.
         */
        void suceecashMoney(BaseBean data);
    }

    interface Presenter extends IPresenter<IWithDrawalsContract.View> {

        void getUserAccount();

        void cash();

        /**
         * Takes the amount as a String, the same type Model.cashMoney accepts.
         */
        void cashMoney(String money);
    }

    interface Model extends IModel {

        Observable<BaseBean<UserAccountResponse>> getUserAccount();

        Observable<BaseBean<CashResponse>> cash();

        Observable<BaseBean> cashMoney(String money);
    }

}
