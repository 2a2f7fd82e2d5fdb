/*
 * Feeds the task screen with two independent lists, banner ads and tasks, each fetched through
 * goRequest. Both callbacks dismiss the quick dialog and turn a non-200 response code into a toast
 * of the server message. Otherwise they pass the list to the view, and a request failure shows its
 * text and leaves the view unchanged.
 */
package com.zenrara.ijintui.jointdevelopment.home.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.home.contract.ITaskContract;
import com.zenrara.ijintui.jointdevelopment.home.model.TaskModel;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TaskItem;

import java.util.List;

public class TaskPresenter extends BasePresenter<ITaskContract.View, ITaskContract.Model>implements ITaskContract.Presenter{
    @Override
    protected ITaskContract.Model createModel() {
        return new TaskModel();
    }


    @Override
    public void getAdList() {
        // This is the same ad request pattern as in the sign-in presenter. The view receives the
        // list only when the code is exactly 200.
        goRequest(model.getAdList(), new RequestCallBack<BaseBean<List<AdListItem>>>() {
            @Override
            public void onSuccess(BaseBean<List<AdListItem>> bean) {
                view.hideQuickDialog();
                if (bean.getCode()!= 200) {
                    T.show(bean.getMsg());
                }else {
                    view.successAdlist(bean.getData());
                }
            }

            @Override
            public void onFail(String msg) {
                T.show(msg);
                view.hideQuickDialog();
            }
        });
    }

    @Override
    public void getTask() {
        // TaskItem comes from the mine package. The whole task list arrives in one call, with no
        // page arguments.
        goRequest(model.getTask(), new RequestCallBack<BaseBean<List<TaskItem>>>() {
            @Override
            public void onSuccess(BaseBean<List<TaskItem>>  bean) {
                view.hideQuickDialog();
                if (bean.getCode()!= 200) {
                    T.show(bean.getMsg());
                }else {
                    view.successTask(bean.getData());
                }
            }
            @Override
            public void onFail(String msg) {
                // The failure text is toasted as given, and the task list on screen is not
                // cleared.
                T.show(msg);
                view.hideQuickDialog();
            }
        });
    }
}
