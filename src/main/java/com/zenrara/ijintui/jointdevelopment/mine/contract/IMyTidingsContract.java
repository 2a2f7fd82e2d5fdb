/*
 * Empty MVP triple that only ties the view type to the presenter's generic parameter.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

//我的留言
public interface IMyTidingsContract {
    interface View extends IView{}
    interface Presenter extends IPresenter<View>{}
    interface Model extends IModel{}
}
