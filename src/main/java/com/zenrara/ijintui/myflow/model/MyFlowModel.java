/*
 * Flow screen model with empty hooks, so disposables handed to it are neither stored nor cleared.
 */
package com.zenrara.ijintui.myflow.model;

import com.zenrara.ijintui.myflow.contract.IMyFlowContract;

import io.reactivex.disposables.Disposable;

public class MyFlowModel implements IMyFlowContract.Model {

    @Override
    public void clearPool() {

    }

    @Override
    public void addDisposable(Disposable disposable) {

    }
}
