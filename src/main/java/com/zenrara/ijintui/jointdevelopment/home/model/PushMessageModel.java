/*
 * Implements the push notice Model with a single HomeService lookup by id. The Observable is
 * returned unchanged for the presenter to subscribe to.
 */
package com.zenrara.ijintui.jointdevelopment.home.model;

import com.zenrara.ijintui.jointdevelopment.home.contract.IPushMessageContract;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.NoticeByIdIResponse;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PushMessageModel implements IPushMessageContract.IPushMessageModel {
    @Override
    public Observable<BaseBean<NoticeByIdIResponse>> getNoticeById(String id) {
        // The id goes to the service unchanged. An empty id is not checked here.
        return RetrofitUtil.getApiService(HomeService.class).getNoticeById(id);
    }

    /**
     * Both this method and clearPool are empty, so the model never holds subscriptions.
     */
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
