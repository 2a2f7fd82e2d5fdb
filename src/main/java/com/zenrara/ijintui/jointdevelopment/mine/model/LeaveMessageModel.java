/*
 * Model for a message thread with another user. Both calls go through a UserService proxy: one
 * reads a page of that user's messages and one posts a reply. The model has no fields and returns
 * each Observable exactly as the proxy produces it.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model;

import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.UserService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.ILeaveMessageContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MessageListBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class LeaveMessageModel implements ILeaveMessageContract.ILeaveMessageModel {
    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void clearPool() {

    }

    @Override
    public Observable<BaseBean<MessageListBean>> getMessageList(String targetUserId, int page, int pageSize) {
        return RetrofitUtil.getApiService(UserService.class).getUserMessageList(targetUserId,page,pageSize);
    }

    @Override
    public Observable<BaseBean> replyMsg(String targetId, String msg) {
        // Maps the reply to UserService.leaveMsg with targetId and msg. The response is an untyped
        // BaseBean.
        return RetrofitUtil.getApiService(UserService.class).leaveMsg(targetId,msg);
    }
}
