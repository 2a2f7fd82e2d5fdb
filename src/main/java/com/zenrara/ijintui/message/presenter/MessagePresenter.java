/*
 * Presenter for the message screen with no logic of its own; its only override hands the base
 * presenter a fresh MessageModel from createModel.
 */
package com.zenrara.ijintui.message.presenter;

import base.project.baseproject.basemvp.BasePresenter;

import com.zenrara.ijintui.message.contract.IMessageContract;
import com.zenrara.ijintui.message.model.MessageModel;

public class MessagePresenter extends BasePresenter<IMessageContract.View, IMessageContract.Model>
        implements IMessageContract.Presenter {

    @Override
    protected IMessageContract.Model createModel() {
        return new MessageModel();
    }
}
