/*
 * Model for the topic screen; both pool methods have empty bodies, so no disposable is kept.
 */
package com.zenrara.ijintui.home.topic.model;

import com.zenrara.ijintui.home.topic.contract.ITopicContract;

import io.reactivex.disposables.Disposable;

public class TopicModel implements ITopicContract.Model {
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
