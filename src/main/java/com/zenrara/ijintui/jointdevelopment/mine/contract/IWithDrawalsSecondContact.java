/*
 * A variant of the withdrawal contract in which account data comes from getUserInfo as a UserBean
 * and reaches the View through UserInfo. The cash and cashMoney calls match those in
 * IWithDrawalsContract, with CashResponse and untyped BaseBean results.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.CashResponse;

import io.reactivex.Observable;

public interface IWithDrawalsSecondContact {
    interface View extends IView {

        void UserInfo(UserBean dataBean);

        void successCash(CashResponse cashResponse);

        void suceecashMoney(BaseBean data);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * Keeps the name getUserAccount, but the matching Model method here is getUserInfo and the
         * View callback is UserInfo.
         */
        void getUserAccount();

        void cash();

        void cashMoney(String money);
    }

    interface Model extends IModel {

        Observable<BaseBean<UserBean>> getUserInfo();

        Observable<BaseBean<CashResponse>> cash();

        Observable<BaseBean> cashMoney(String money);
    }
}
