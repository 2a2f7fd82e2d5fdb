/*
 * Groups the View, Model and Presenter interfaces of one MVP screen; the View is the only one that
 * adds a method.
 */
package com.zenrara.ijintui.dt.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.dt.DtBean;

public interface IDongTaiContract {
    interface View extends IView {

        /**
         * The implementing activity treats a null bean as a request to refill the grid with
         * placeholder rows.
         */
        void setAdapter(DtBean bean);
    }

    interface Model extends IModel {

    }

    interface Presenter extends IPresenter<View> {

    }

}
