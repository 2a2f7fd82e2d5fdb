/*
 * Feeds the main profile view with two lists from the model, the user's info and the invite
 * configuration. fun1AndFun2 runs synchronously on the caller's thread, while loadData schedules
 * its own IO request and getInviteConfig goes through goRequest.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import android.util.Log;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.google.gson.Gson;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IMyContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.MyModel;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteConfigBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyPresenter extends BasePresenter<IMyContract.View, IMyContract.Model> implements IMyContract.Presenter {
    @Override
    protected IMyContract.Model createModel() {
        return new MyModel();
    }

    @Override
    public void fun1AndFun2() {
        // Called synchronously with no subscription, so both adapters are set before this method
        // returns.
        view.setFun1Adapter(model.getFun1List());
        view.setFun2Adapter(model.getFun2List());
    }

    @Override
    public void loadData() {
        model.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<UserBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserBean> bean) {
                        // Logs the whole response, serialized with Gson under tag yl, before the
                        // code is checked, so non-200 replies are logged too.
                        Log.i("yl","获取用户信息--: "+new Gson().toJson(bean));
                        // A non-200 code is ignored without a toast; only transport failures reach
                        // the user.
                        if (bean.getCode() == 200) {
                            view.getUserSuccess(bean.getData());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        T.show(msg);
                    }
                });
    }

    @Override
    public void getInviteConfig() {
        goRequest(model.getInviteConfig(), new RequestCallBack<BaseBean<InviteConfigBean>>() {
            @Override
            public void onSuccess(BaseBean<InviteConfigBean> bean) {
                // Same handling as the invite presenter's getInviteConfig: a non-200 code toasts
                // msg, and 200 hands data to successInviteConfig.
                if (bean.getCode() != 200) {
                    T.show(bean.getMsg());
                } else {
                    view.successInviteConfig(bean.getData());
                }
            }

            @Override
            public void onFail(String message) {
                T.show(message);
            }
        });
    }
}
