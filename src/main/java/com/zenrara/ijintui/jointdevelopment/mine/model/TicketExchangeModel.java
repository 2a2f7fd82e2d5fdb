/*
 * Fetches a single goods item's detail by id through GoodsService from RetrofitUtil and returns
 * the Observable for the caller to subscribe; both disposable hooks are empty.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.GoodsService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.ITicketExchangeContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.GoodsDetailResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 积分兑换模块 model
 */
public class TicketExchangeModel implements ITicketExchangeContract.Model {

    /**
     * No-op: this model holds no pool, so the disposable is ignored.
     */
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }

    @Override
    public Observable<BaseBean<GoodsDetailResponse>> getGoodsDetail(String goodsId) {
        // goodsId is passed through as given, with no check for null or empty.
        return RetrofitUtil.getApiService(GoodsService.class)
                .getGoodsDetail(goodsId);
    }
}
