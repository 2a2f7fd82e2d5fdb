/*
 * Fetches the details of one item by goods id through the inherited goRequest. When the code is
 * 200, the GoodsDetailResponse goes to view.successGood. Any other code, and any failed request,
 * passes the message to T.show and makes no view call.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.ITicketExchangeContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.TicketExchangeModel;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.GoodsDetailResponse;

public class TicketExchangePresenter extends BasePresenter<ITicketExchangeContract.View, ITicketExchangeContract.Model> implements ITicketExchangeContract.Presenter {

    @Override
    protected ITicketExchangeContract.Model createModel() {
        return new TicketExchangeModel();
    }


    /*
     * 商品详情
     * */
    @Override
    public void getGoodsDetail(String goodsId) {
        // The goodsId goes to the model as given, with no empty or null check here.
        goRequest(model.getGoodsDetail(goodsId), new RequestCallBack<BaseBean<GoodsDetailResponse>>() {
            @Override
            public void onSuccess(BaseBean<GoodsDetailResponse> entity) {
                // The early return keeps successGood off non-200 replies. For example, code 404
                // only passes its message to T.show and stops there.
                if (entity.getCode()!=200){
                    T.show(entity.getMsg());
                    return;
                }
                view.successGood(entity.getData());
            }

            @Override
            public void onFail(String error) {
                T.show(error);
            }
        });
    }



}
