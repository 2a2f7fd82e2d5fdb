/*
 * Loads one page of goods for the exchange mall and gives the GoodsListResponse to the view. The
 * request subscribes on the io scheduler and its callbacks run on the Android main thread, so
 * view.success is called on the main thread. A non-200 code returns early after T.show, and a
 * failed request also goes to T.show, so view.success is reached only with code 200.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.ITicketExchangeMallContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.TicketExchangeMallModel;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.GoodsListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TicketExchangeMallPresenter extends BasePresenter<ITicketExchangeMallContract.View, ITicketExchangeMallContract.Model> implements ITicketExchangeMallContract.Presenter {

    @Override
    protected ITicketExchangeMallContract.Model createModel() {
        return new TicketExchangeMallModel();
    }

    @Override
    public void getGoodsList( int page, int size) {
        // page and size pass through unchanged. No paging state is kept here, so the caller tracks
        // which page to ask for next.
        model.getGoodsList(page, size).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<GoodsListResponse>>() {
                    @Override
                    public void onSuccess(BaseBean<GoodsListResponse> entity) {
                        // The early return keeps view.success off any non-200 reply. For example,
                        // a reply with code 500 only passes its message to T.show and stops.
                        if (entity.getCode() != 200) {
                            T.show(entity.getMsg());
                            return;
                        }
                        view.success(entity.getData());
                    }

                    @Override
                    public void onFail(String error) {
                            T.show(error);
                    }
                });
    }

}
