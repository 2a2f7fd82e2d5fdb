/*
 * Pairs an IMyTidingsContract view with a new MyTidingsModel from createModel and adds no requests
 * of its own beyond what BasePresenter provides.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;

import com.zenrara.ijintui.jointdevelopment.mine.contract.IMyTidingsContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.MyTidingsModel;

public class MyTidingsPresenter extends BasePresenter<IMyTidingsContract.View, IMyTidingsContract.Model> implements IMyTidingsContract.Presenter {
    @Override
    protected IMyTidingsContract.Model createModel() {
        return new MyTidingsModel();
    }
}
