/*
 * MVP contract for the flow screen. Only the view adds a method, setAdapter, which takes a
 * FlowBean. The presenter and model stay empty.
 */
package com.zenrara.ijintui.myflow.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.myflow.FlowBean;

public interface IMyFlowContract {

    interface View extends IView {
        void setAdapter(FlowBean flowBean);
    }

    interface Presenter extends IPresenter<View> {

    }

    interface Model extends IModel {

    }
}
