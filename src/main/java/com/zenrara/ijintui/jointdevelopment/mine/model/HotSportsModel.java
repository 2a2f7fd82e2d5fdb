/*
 * Model that makes two requests through two different service proxies. The activity list comes
 * from UserAccountService and the current user's profile from MineService. It has no fields, so
 * each call gets a new proxy from RetrofitUtil and returns the Observable directly.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserAccountService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IHotSportsContact;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.ActivityListResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class HotSportsModel implements IHotSportsContact.Model {
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }

    @Override
    public Observable<BaseBean<ActivityListResponse>> getActivityList(int page, int pageSize){
        return RetrofitUtil.getApiService(UserAccountService.class).getActivityList(page,pageSize);
    }

    @Override
    public Observable<BaseBean<UserBean>> getUserInfo() {
        return RetrofitUtil.getApiService(MineService.class).getUserInfo();
    }
}
