/*
 * Content detail model created by ContentDtlPresenter; it supplies IModel's addDisposable and
 * clearPool with empty bodies.
 */
package com.zenrara.ijintui.content.model;

import com.zenrara.ijintui.content.contract.IContentDtlContract;

import io.reactivex.disposables.Disposable;

public class ContentDtlModel implements IContentDtlContract.Model {
    @Override
    public void addDisposable(Disposable disposable) {
        //TODO 添加订阅任务
    }

    @Override
    public void clearPool() {
        //TODO　清空订阅任务池
    }
}
