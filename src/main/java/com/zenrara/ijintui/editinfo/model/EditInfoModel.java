/*
 * Model whose two disposable hooks have empty bodies, so it tracks nothing and clears nothing.
 */
package com.zenrara.ijintui.editinfo.model;

import com.zenrara.ijintui.editinfo.contract.EditInfoContract;

import io.reactivex.disposables.Disposable;

public class EditInfoModel implements EditInfoContract.Model {

    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
