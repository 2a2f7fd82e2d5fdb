/*
 * Pairs an ILifeContact view with a new LifeModel from createModel and defines no requests of its
 * own beyond what BasePresenter provides.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;

import com.zenrara.ijintui.jointdevelopment.mine.contract.ILifeContact;
import com.zenrara.ijintui.jointdevelopment.mine.model.LifeModel;

public class LifePresenter extends BasePresenter<ILifeContact.View, ILifeContact.Model> implements ILifeContact.Presenter {
    @Override
    protected ILifeContact.Model createModel() {
        return new LifeModel();
    }
}
