/*
 * Loads withdrawal records one page at a time through UserAccountService. It forwards the page
 * number and size unchanged and returns the Observable for the caller.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.UserAccountService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IWithDrawalsRecordContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.WithDrawalsRecordResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 提现记录 模块 model
 */
public class WithDrawalsRecordModel implements IWithDrawalsRecordContract.Model {



    @Override
    public Observable<BaseBean<WithDrawalsRecordResponse>> getCashList(int pageNum, int pageSize) {
        // Paging values are not checked here, so zero or negative numbers reach the server as they
        // are.
        return RetrofitUtil.getApiService(UserAccountService.class)
                .getCashList(pageNum, pageSize);
    }

    /**
     * No-op, as is clearPool below.
     */
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }

}
