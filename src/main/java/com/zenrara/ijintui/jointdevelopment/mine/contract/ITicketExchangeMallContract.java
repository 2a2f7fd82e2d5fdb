/*
 * MVP contract for the paged goods list of the points exchange mall. The presenter forwards page
 * index and size to the model's Observable call. The view gets the whole GoodsListResponse without
 * a separate page index.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.GoodsListResponse;

import io.reactivex.Observable;

//积分兑换商城
public interface ITicketExchangeMallContract  {
    interface View extends IView{
        /**
         * No page index is passed, so the view must track which page it asked for.
         */
        void success(GoodsListResponse response);
    }
    interface Presenter extends IPresenter<View>{
        void getGoodsList(int pageIndex,int pageSize);
    }
    interface Model extends IModel{
         Observable<BaseBean<GoodsListResponse>> getGoodsList(int pageIndex,int pageSize);
    }
}
