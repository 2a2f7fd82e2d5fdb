/*
 * MVP contract for fetching one goods item's detail by id. The model returns an Observable of
 * BaseBean holding a GoodsDetailResponse. The view receives that response unwrapped, with no
 * failure callback.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.GoodsDetailResponse;

import io.reactivex.Observable;

//积分兑换
public interface ITicketExchangeContract {

    interface View extends IView {
        void successGood(GoodsDetailResponse response);
    }

    interface Presenter extends IPresenter<View> {
        void getGoodsDetail(String goodsId);
    }

    interface Model extends IModel {
        Observable<BaseBean<GoodsDetailResponse>> getGoodsDetail(String goodsId);
    }

}
