/*
 * Backs the second withdrawal screen with three independent requests, each built by the
 * WithDrawalsSecondModel from createModel and passed to goRequest: the user's account info, the
 * withdrawal data from cash, and the request to withdraw an amount. The first two treat code 200
 * as the only success and otherwise hand the server's msg to T.show. cashMoney gives every
 * response body to the view, whatever its code. In all three, a failed request goes to T.show and
 * never reaches the view.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IWithDrawalsSecondContact;
import com.zenrara.ijintui.jointdevelopment.mine.model.WithDrawalsSecondModel;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.CashResponse;

/**
 * 提现 presenter (second screen): user info, withdrawal options and the withdrawal request.
 */
public class WithDrawalsSecondPresenter extends BasePresenter<IWithDrawalsSecondContact.View, IWithDrawalsSecondContact.Model> implements IWithDrawalsSecondContact.Presenter {

    @Override
    protected IWithDrawalsSecondContact.Model createModel() {
        return new WithDrawalsSecondModel();
    }

    @Override
    public void getUserAccount() {
        // The view's UserInfo runs only on code 200, with the UserBean taken from the response
        // data.
        goRequest(model.getUserInfo(), new RequestCallBack<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> entity) {
                if (entity.getCode() != 200) {
                    T.show(entity.getMsg());
                    return;
                }
                view.UserInfo(entity.getData());
            }

            @Override
            public void onFail(String error) {
                T.show(error);
            }
        });
    }

    @Override
    public void cash() {
        // On code 200 the CashResponse goes to successCash as it is; the presenter reads none of
        // its fields.
        goRequest(model.cash(), new RequestCallBack<BaseBean<CashResponse>>() {
            @Override
            public void onSuccess(BaseBean<CashResponse> entity) {
                if (entity.getCode() != 200) {
                    T.show(entity.getMsg());
                    return;
                }
                view.successCash(entity.getData());
            }

            @Override
            public void onFail(String error) {
                T.show(error);
            }
        });
    }

    @Override
    public void cashMoney(String money) {
        // money is passed to the model unchanged, with no check here; the raw BaseBean type leaves
        // the body's data untyped.
        goRequest(model.cashMoney(money), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean entity) {
                // The view checks the code itself: failure may ask the user to bind WeChat.
                view.suceecashMoney(entity);
            }

            @Override
            public void onFail(String error) {
                T.show(error);
            }
        });
    }
}
