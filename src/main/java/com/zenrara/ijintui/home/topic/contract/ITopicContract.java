/*
 * Declares the types the topic screen's fragment, presenter and model implement; only View adds a
 * method, setAdapter.
 */
package com.zenrara.ijintui.home.topic.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.home.topic.HomeTopicBean;

public interface ITopicContract {
    interface View extends IView{
        /**
         * TopicFragment refills its list with placeholders when this receives null.
         */
        void setAdapter(HomeTopicBean data);
    }
    interface Presenter extends IPresenter<View>{

    }
    interface Model extends IModel{

    }
}
