/*
 * Groups the message screen's MVP view, presenter and model interfaces, none of which adds
 * anything to its base.
 */
package com.zenrara.ijintui.message.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

public interface IMessageContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }

    interface Model extends IModel {

    }
}
