/*
 * MVP contract for the content detail screen; its Model, View and Presenter add nothing beyond
 * IModel, IView and IPresenter.
 */
package com.zenrara.ijintui.content.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

public interface IContentDtlContract {
    interface Model extends IModel {

    }

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }
}
