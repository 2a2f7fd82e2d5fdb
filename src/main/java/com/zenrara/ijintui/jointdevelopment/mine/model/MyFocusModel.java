/*
 * Model for the list of users the current user follows. The list is read through MineService, and
 * the cancel action is sent through CommonService. The class has no fields, and each method
 * returns the Observable from a new RetrofitUtil proxy.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.CommonService;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IMyFocusContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.FocusListBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class MyFocusModel implements IMyFocusContract.MyFocusModel {
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }

    @Override
    public Observable<BaseBean<FocusListBean>> getMyFocusList(int page, int pageSize) {
        // Passes page and pageSize to MineService.getMyFocusList and returns a BaseBean wrapping a
        // FocusListBean.
        return RetrofitUtil.getApiService(MineService.class).getMyFocusList(page,pageSize);
    }

    @Override
    public Observable<BaseBean> cancelFocus(String userId) {
        // Sends userId to CommonService.focusUser. Any effect beyond that request depends on the
        // service, so this method only returns the untyped BaseBean stream.
        return RetrofitUtil.getApiService(CommonService.class).focusUser(userId);
    }
}
