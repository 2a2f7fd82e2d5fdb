/*
 * Supplies the paged goods list for the points exchange mall. It hands the page and page size to
 * the GoodsService API obtained from RetrofitUtil and returns that Observable without subscribing.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.GoodsService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.ITicketExchangeMallContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.GoodsListResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 积分兑换模块 model
 */
public class TicketExchangeMallModel implements ITicketExchangeMallContract.Model {

    /**
     * Does nothing: disposables passed in are not tracked, and clearPool below likewise does
     * nothing.
     */
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }

    @Override
    public Observable<BaseBean<GoodsListResponse>> getGoodsList(int page, int pageSize) {
        // The network request is only issued once the returned Observable is subscribed.
        return RetrofitUtil.getApiService(GoodsService.class)
                .getGoodsList(page, pageSize);
    }
}
