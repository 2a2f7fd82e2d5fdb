/*
 * Model for the check-in screen, created by CheckInPresenter.createModel; it supplies IModel's
 * addDisposable and clearPool with empty bodies.
 */
package com.zenrara.ijintui.checkin.model;

import com.zenrara.ijintui.checkin.contract.ICheckInContract;

import io.reactivex.disposables.Disposable;

public class CheckInModel implements ICheckInContract.Model {
    @Override
    public void addDisposable(Disposable disposable) {
        //TODO 添加订阅任务
    }

    @Override
    public void clearPool() {
        //TODO　清空订阅任务池
    }
}
