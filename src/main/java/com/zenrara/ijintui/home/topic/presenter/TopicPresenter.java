/*
 * Presenter for the topic screen; BasePresenter is typed by the contract's View and Model, and
 * createModel supplies a new TopicModel.
 */
package com.zenrara.ijintui.home.topic.presenter;

import base.project.baseproject.basemvp.BasePresenter;

import com.zenrara.ijintui.home.topic.contract.ITopicContract;
import com.zenrara.ijintui.home.topic.model.TopicModel;

public class TopicPresenter extends BasePresenter<ITopicContract.View, ITopicContract.Model> implements ITopicContract.Presenter{

    @Override
    protected ITopicContract.Model createModel() {
        return new TopicModel();
    }
}
