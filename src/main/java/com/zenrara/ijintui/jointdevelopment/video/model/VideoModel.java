/*
 * Builds each request from the DynamicService Retrofit interface obtained from RetrofitUtil and
 * returns that Observable without subscribing. Threading, subscription and disposal are therefore
 * left to the caller. addDisposable and clearPool have empty bodies, so this model tracks no
 * subscriptions.
 */
package com.zenrara.ijintui.jointdevelopment.video.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.DynamicService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.video.contract.IVideoContract;
import com.zenrara.ijintui.jointdevelopment.video.model.entity.DynamicVideoBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class VideoModel implements IVideoContract.IVideoModel {

    @Override
    public Observable<BaseBean< DynamicVideoBean >> getVideoList(int page, int pageSize) {
        // page and pageSize go to the service call unchanged.
        return RetrofitUtil
                .getApiService(DynamicService.class)
                .getDynamicVideoList(page, pageSize);
    }

    @Override
    public Observable<BaseBean> giveLike(String id) {
        return RetrofitUtil
                .getApiService(DynamicService.class)
                .giveLike(id);
    }


    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
