/*
 * MVP contract for check-in: the presenter drives a View that accepts a CheckInBean through
 * setAdapter, and Model adds nothing to IModel.
 */
package com.zenrara.ijintui.checkin.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.checkin.CheckInBean;

public interface ICheckInContract {
    interface Model extends IModel {

    }

    interface View extends IView {
        void setAdapter(CheckInBean time);

    }

    interface Presenter extends IPresenter<View> {

    }
}
