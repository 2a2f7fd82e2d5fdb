/*
 * Loads a paged activity list and the current user's info for one view, each request scheduling
 * itself on the IO scheduler and observing on the Android main thread before it reaches the view.
 * getActivityList brackets its request with showProgress and hideQuickDialog, while getUserInfo
 * shows nothing while it waits. A response counts only when its code is 200; other codes are
 * toasted from msg, except in getUserInfo.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IHotSportsContact;
import com.zenrara.ijintui.jointdevelopment.mine.model.HotSportsModel;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.ActivityListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HotSportsPresenter extends BasePresenter<IHotSportsContact.View, IHotSportsContact.Model> implements IHotSportsContact.Presenter{
    @Override
    protected IHotSportsContact.Model createModel() {
        return new HotSportsModel();
    }

    /**
     * Arguments go to the model in (page, limit) order, the reverse of the focus-list presenters,
     * so callers must match this signature.
     */
    @Override
    public void getActivityList(int page, int limit) {
        view.showProgress("加载中");
        model.getActivityList(page, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<ActivityListResponse>>() {
                    @Override
                    public void onSuccess(BaseBean<ActivityListResponse> bean) {
                        // Called before the code check, so it runs whether the server accepted the
                        // request or not, pairing with the showProgress call above.
                        view.hideQuickDialog();
                        if (bean.getCode() == 200) {
                            view.successActivity(bean.getData());
                        } else {
                            T.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        view.hideQuickDialog();
                        T.show(message);
                    }
                });
    }

    @Override
    public void getUserInfo() {
        model.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<UserBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserBean> bean) {
                        // A non-200 code here is dropped with no toast and no view callback,
                        // unlike getActivityList.
                        if (bean.getCode() == 200) {
                            view.successUserInfo(bean.getData());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        T.show(message);
                    }
                });
    }
}
