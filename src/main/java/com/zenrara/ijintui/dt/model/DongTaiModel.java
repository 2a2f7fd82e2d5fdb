/*
 * Model whose two disposable hooks have empty bodies, so it keeps no state and releases nothing.
 */
package com.zenrara.ijintui.dt.model;

import com.zenrara.ijintui.dt.contract.IDongTaiContract;

import io.reactivex.disposables.Disposable;

public class DongTaiModel implements IDongTaiContract.Model {


    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
