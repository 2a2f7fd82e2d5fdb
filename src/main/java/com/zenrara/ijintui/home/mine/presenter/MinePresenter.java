/*
 * Links the screen's view to a MineModel made in createModel. On fun1AndFun2 it reads both menu
 * lists from the inherited model and passes them to the inherited view, first list then second, on
 * the caller's thread.
 */
package com.zenrara.ijintui.home.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;

import com.zenrara.ijintui.home.mine.contract.IMineContract;
import com.zenrara.ijintui.home.mine.model.MineModel;

public class MinePresenter extends BasePresenter<IMineContract.View, IMineContract.Model> implements IMineContract.Presenter {

    public MinePresenter() {
    }
    @Override
    protected IMineContract.Model createModel() {
        return new MineModel();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void fun1AndFun2() {
        view.setFun1Adapter(model.getFun1List());
        view.setFun2Adapter(model.getFun2List());
    }

}
