/*
 * MVP contract for a message thread with one user. The presenter can post a reply or load a page
 * of messages, both keyed by userId. The model returns Observables. The view is told of a
 * successful reply, or gets a page of MessageItemEntity with its page index.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

import base.project.baseproject.basemvp.IModel;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MessageItemEntity;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MessageListBean;

import io.reactivex.Observable;

import java.util.List;

public interface ILeaveMessageContract {
    interface ILeaveMessagePresenter extends IPresenter<ILeaveMessageView> {
        void replyMsg(String userId, String content);
        void getMessageList(String userId, int pageIndex, int pageSize);
    }

    interface ILeaveMessageModel extends IModel {
        /**
         * Untyped BaseBean; leaveMsgSuccess passes nothing on, so the view reloads or updates from
         * its own state.
         */
        Observable<BaseBean> replyMsg(String userId, String content);
        Observable<BaseBean<MessageListBean>> getMessageList(String userId, int pageIndex, int pageSize);
    }

    interface ILeaveMessageView extends IView {
        void leaveMsgSuccess();
        void getMessageSuccess(List<MessageItemEntity> data, int pageIndex);
    }
}
