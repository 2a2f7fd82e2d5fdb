/*
 * Sends the three withdrawal requests built by WithDrawalsModel through goRequest and passes the
 * results to the view. The account and options calls hand data to the view only on code 200 and
 * otherwise show the server's message; cashMoney passes every reply on. Network failures in all
 * three show only a toast and never reach the view.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IWithDrawalsContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.WithDrawalsModel;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.CashResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;

/**
 * 提现 presenter: account balance, withdrawal options and the withdrawal request.
 */
public class WithDrawalsPresenter extends BasePresenter<IWithDrawalsContract.View, IWithDrawalsContract.Model> implements IWithDrawalsContract.Presenter {

    /**
     * The base presenter calls this to get the model that the request methods use.
     */
    @Override
    protected IWithDrawalsContract.Model createModel() {
        return new WithDrawalsModel();
    }

    @Override
    public void getUserAccount() {
        goRequest(model.getUserAccount(), new RequestCallBack<BaseBean<UserAccountResponse>>() {
            @Override
            public void onSuccess(BaseBean<UserAccountResponse> entity) {
                // Non-200 shows the message and returns, so successUserAccount only ever receives
                // data from a 200 reply.
                if (entity.getCode() != 200) {
                    T.show(entity.getMsg());
                    return;
                }
                view.successUserAccount(entity.getData());
            }

            @Override
            public void onFail(String error) {
                T.show(error);
            }
        });
    }

    @Override
    public void cash() {
        goRequest(model.cash(), new RequestCallBack<BaseBean<CashResponse>>() {
            @Override
            public void onSuccess(BaseBean<CashResponse> entity) {
                // As with the account call, successCash runs only on 200.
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
        // Unlike the other two calls, every reply code reaches the view.
        goRequest(model.cashMoney(money), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean entity) {
                // The view checks the code itself and shows the message on failure.
                view.suceecashMoney(entity);
            }

            @Override
            public void onFail(String error) {
                // Network failure only shows a toast; the view is not told.
                T.show(error);
            }
        });
    }
}
