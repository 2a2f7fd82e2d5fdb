/*
 * Model for the news screen; both pool methods have empty bodies, so nothing is kept or cleared.
 */
package com.zenrara.ijintui.home.news.model;

import com.zenrara.ijintui.home.news.contract.IZiXunContract;

import io.reactivex.disposables.Disposable;

public class ZiXunModel implements IZiXunContract.Model {
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
