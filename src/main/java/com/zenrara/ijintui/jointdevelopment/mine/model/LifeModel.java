/*
 * Model for the life screen contract. It makes no requests, and its only members are the two
 * disposable hooks, whose bodies are empty.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.mine.contract.ILifeContact;

import io.reactivex.disposables.Disposable;

public class LifeModel implements ILifeContact.Model {
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
