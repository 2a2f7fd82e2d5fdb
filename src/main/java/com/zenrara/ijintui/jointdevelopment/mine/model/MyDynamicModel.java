/*
 * Model for the current user's own dynamics. The paged list is read through MineService, while
 * deletion goes through DynamicService, so the two calls use different service proxies. Neither
 * method keeps state, and each returns the proxy's Observable directly.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.DynamicService;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.DynamicCommonListBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IMyDynamicContract;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class MyDynamicModel implements IMyDynamicContract.IMyDynamicModel {
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }

    @Override
    public Observable<BaseBean<DynamicCommonListBean>> getDynamicList(int page, int pageSize) {
        // Passes page and pageSize to MineService.getMyDynamicList, which returns a
        // DynamicCommonListBean.
        return RetrofitUtil.getApiService(MineService.class).getMyDynamicList(page,pageSize);
    }

    @Override
    public Observable<BaseBean> deleteDynamic(String dynamicId) {
        // Sends dynamicId to DynamicService.deleteDynamic and returns the untyped BaseBean reply.
        return RetrofitUtil.getApiService(DynamicService.class).deleteDynamic(dynamicId);
    }
}
