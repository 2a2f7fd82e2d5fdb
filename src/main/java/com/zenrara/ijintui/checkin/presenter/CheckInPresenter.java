/*
 * Check-in presenter whose only own code is createModel, which returns a new CheckInModel;
 * everything else is inherited from BasePresenter.
 */
package com.zenrara.ijintui.checkin.presenter;

import base.project.baseproject.basemvp.BasePresenter;

import com.zenrara.ijintui.checkin.contract.ICheckInContract;
import com.zenrara.ijintui.checkin.model.CheckInModel;

public class CheckInPresenter extends BasePresenter<ICheckInContract.View, ICheckInContract.Model> implements ICheckInContract.Presenter {

    @Override
    protected ICheckInContract.Model createModel() {
        return new CheckInModel();
    }
}
