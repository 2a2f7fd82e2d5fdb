/*
 * Model for the message screen whose hooks are empty, so disposables passed in are neither kept
 * nor cleared.
 */
package com.zenrara.ijintui.message.model;

import com.zenrara.ijintui.message.contract.IMessageContract;

import io.reactivex.disposables.Disposable;

public class MessageModel implements IMessageContract.Model {


    @Override
    public void clearPool() {

    }

    @Override
    public void addDisposable(Disposable disposable) {

    }
}
