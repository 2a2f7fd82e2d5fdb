/*
 * Declares the View, Presenter and Model types that ZiXunFragment, ZiXunPresenter and ZiXunModel
 * implement for the news screen.
 */
package com.zenrara.ijintui.home.news.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

public interface IZiXunContract {

    interface View extends IView{

    }

    interface Presenter extends IPresenter<View>{

    }

    interface Model extends IModel{

    }
}
