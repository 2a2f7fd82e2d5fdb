/*
 * Model for the invite feature. Every invite call goes through an InviteService proxy, and only
 * getUserInfo uses MineService. Each method asks RetrofitUtil for a proxy and returns the
 * resulting Observable. The class has no fields, so there is no caching or shared state between
 * calls, and repeating a call builds a new request stream.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.InviteService;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IInviteContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteConfigBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteListBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class InviteModel implements IInviteContract.Model {


    @Override
    public Observable<BaseBean<InviteBean>> getInvite() {
        // Returns the invite summary as a BaseBean wrapping an InviteBean.
        return RetrofitUtil.getApiService(InviteService.class).getInvite();
    }

    @Override
    public Observable<BaseBean<InviteListBean>> getInvites(int page, int pageSize) {
        // Passes page and pageSize through to InviteService.getInvites for the paged invite list.
        return RetrofitUtil.getApiService(InviteService.class).getInvites(page, pageSize);
    }

    @Override
    public Observable<BaseBean<UserBean>> getUserInfo() {
        return RetrofitUtil.getApiService(MineService.class).getUserInfo();
    }

    @Override
    public Observable<BaseBean> setTuiInfo(String signature) {
        // Sends signature as the only argument to InviteService.setTuiInfo. The reply is an
        // untyped BaseBean with no payload class.
        return RetrofitUtil.getApiService(InviteService.class).setTuiInfo(signature);
    }

    @Override
    public Observable<BaseBean<InviteConfigBean>> getInviteConfig() {
        // Same request that MyModel.getInviteConfig issues, returning an InviteConfigBean.
        return RetrofitUtil.getApiService(InviteService.class).getInviteConfig();
    }

    @Override
    public Observable<BaseBean> getCode() {
        // Takes no arguments and returns an untyped BaseBean.
        return RetrofitUtil.getApiService(InviteService.class).getCode();
    }

    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
