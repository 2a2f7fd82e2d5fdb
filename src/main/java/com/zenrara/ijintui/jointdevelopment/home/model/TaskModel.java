/*
 * Implements the task screen Model. The task list comes from UserService and ads come from
 * HomeService. Both return the service Observable unchanged.
 */
package com.zenrara.ijintui.jointdevelopment.home.model;

import com.zenrara.ijintui.jointdevelopment.home.contract.ITaskContract;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.UserService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TaskItem;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TaskModel implements ITaskContract.Model {
    @Override
    public Observable<BaseBean<List<TaskItem>>> getTask() {
        // Sends no arguments, so which tasks come back is decided by the server.
        return RetrofitUtil.getApiService(UserService.class).getTask();
    }

    @Override
    public Observable<BaseBean<List<AdListItem>>> getAdList() {
        // The position literal "7" and a null second argument match SingInnodel.getAdList exactly.
        return RetrofitUtil.getApiService(HomeService.class).getAdList("7", null);
    }

    /**
     * Both this method and clearPool are empty, so disposables passed here are not kept.
     */
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }
}
