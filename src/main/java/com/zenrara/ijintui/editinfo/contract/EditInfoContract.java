/*
 * Declares empty View, Model and Presenter interfaces for the edit-info screen, each only
 * inheriting the base MVP contracts.
 */
package com.zenrara.ijintui.editinfo.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

public interface EditInfoContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

    interface Presenter extends IPresenter<EditInfoContract.View> {

    }

}
