/*
 * Loads one page of withdrawal records for the view. createModel supplies the
 * WithDrawalsRecordModel that BasePresenter keeps as model. getCashList passes the model's request
 * for that page to goRequest together with a callback. The callback hands the data to the view
 * only when the server's code is 200; any other code, or a failed request, ends in T.show with the
 * message, and the view gets nothing.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IWithDrawalsRecordContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.WithDrawalsRecordModel;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.WithDrawalsRecordResponse;

/**
 * 提现记录 presenter: one page of the withdrawal records.
 */
public class WithDrawalsRecordPresenter extends BasePresenter<IWithDrawalsRecordContract.View, IWithDrawalsRecordContract.Model> implements IWithDrawalsRecordContract.Presenter {

    @Override
    protected IWithDrawalsRecordContract.Model createModel() {
        return new WithDrawalsRecordModel();
    }

    @Override
    public void getCashList(int page, int pageSize) {
        // page and pageSize go to the model unchanged; the presenter keeps no paging state, so the
        // caller tracks which page comes next.
        goRequest(model.getCashList(page, pageSize), new RequestCallBack<BaseBean<WithDrawalsRecordResponse>>() {
            @Override
            public void onSuccess(BaseBean<WithDrawalsRecordResponse> entity) {
                if (entity.getCode() != 200) {
                    T.show(entity.getMsg());
                    return;
                }
                view.successCashList(entity.getData());
            }

            @Override
            public void onFail(String error) {
                T.show(error);
            }
        });
    }
}
