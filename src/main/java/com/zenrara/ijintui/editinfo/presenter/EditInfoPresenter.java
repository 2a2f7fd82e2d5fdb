/*
 * Presenter that adds no behaviour beyond BasePresenter; its only override, createModel, returns a
 * new EditInfoModel each time it is called.
 */
package com.zenrara.ijintui.editinfo.presenter;

import base.project.baseproject.basemvp.BasePresenter;

import com.zenrara.ijintui.editinfo.contract.EditInfoContract;
import com.zenrara.ijintui.editinfo.model.EditInfoModel;

public class EditInfoPresenter extends BasePresenter<EditInfoContract.View, EditInfoContract.Model>
        implements EditInfoContract.Presenter {

    @Override
    protected EditInfoContract.Model createModel() {
        return new EditInfoModel();
    }
}
