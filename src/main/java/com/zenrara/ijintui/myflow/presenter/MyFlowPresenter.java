/*
 * Flow screen presenter with no logic of its own; its only override returns a new MyFlowModel from
 * createModel for the base presenter.
 */
package com.zenrara.ijintui.myflow.presenter;

import base.project.baseproject.basemvp.BasePresenter;

import com.zenrara.ijintui.myflow.contract.IMyFlowContract;
import com.zenrara.ijintui.myflow.model.MyFlowModel;

public class MyFlowPresenter extends BasePresenter<IMyFlowContract.View, IMyFlowContract.Model>
        implements IMyFlowContract.Presenter {

    @Override
    protected IMyFlowContract.Model createModel() {
        return new MyFlowModel();
    }
}
