/*
 * Declares the view, presenter and model roles for this screen: the presenter pulls two ActionItem
 * lists from the model and hands each one to the view, which binds it into a list.
 */
package com.zenrara.ijintui.home.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.beans.ActionItem;

import java.util.List;

public interface IMineContract {

    interface View extends IView {
        /**
         * 设置Fun1Adapter
        * */
        void setFun1Adapter(List<ActionItem> list);

        void setFun2Adapter(List<ActionItem> list);
    }

    interface Presenter extends IPresenter<View> {
        void fun1AndFun2();

        void loadData();
    }

    interface Model extends IModel {
        List<ActionItem> getFun1List();

        List<ActionItem> getFun2List();
    }

}
