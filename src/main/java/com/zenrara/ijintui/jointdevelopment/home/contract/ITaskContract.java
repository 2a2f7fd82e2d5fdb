/*
 * Defines the task screen contract. It loads the task list and an ad list, and each result reaches
 * View through its own success callback.
 */
package com.zenrara.ijintui.jointdevelopment.home.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TaskItem;

import io.reactivex.Observable;

import java.util.List;

public interface ITaskContract {
    interface Model extends IModel {
        /**
         * TaskModel gets this from UserService. The ads come from HomeService.
         */
        Observable<BaseBean<List<TaskItem>>> getTask();

        Observable<BaseBean<List<AdListItem>>> getAdList();

    }

    interface View extends IView {
        void successTask(List<TaskItem> result);

        /**
         * Spelled successAdlist, the same as in ISingInContract.View.
         */
        void successAdlist(List<AdListItem> result);

    }

    interface Presenter extends IPresenter<View> {
        void getTask();

        void getAdList();
    }
}
