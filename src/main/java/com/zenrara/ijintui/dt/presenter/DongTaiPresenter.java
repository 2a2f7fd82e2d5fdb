/*
 * Presenter that adds no logic beyond BasePresenter; it only overrides createModel to supply a new
 * DongTaiModel on each call.
 */
package com.zenrara.ijintui.dt.presenter;

import base.project.baseproject.basemvp.BasePresenter;

import com.zenrara.ijintui.dt.contract.IDongTaiContract;
import com.zenrara.ijintui.dt.model.DongTaiModel;

public class DongTaiPresenter extends BasePresenter<IDongTaiContract.View, IDongTaiContract.Model>
implements IDongTaiContract.Presenter {
    @Override
    protected IDongTaiContract.Model createModel() {
        return new DongTaiModel();
    }
}
