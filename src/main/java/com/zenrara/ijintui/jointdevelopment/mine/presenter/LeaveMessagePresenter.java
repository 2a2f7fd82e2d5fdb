/*
 * Fetches the message thread for a messageId page by page and posts a reply to it, with each call
 * scheduling its own request on the IO scheduler and observing on the Android main thread. The
 * view gets the list and total on a 200 code, and leaveMsgSuccess after a reply is accepted; any
 * other code or transport failure only toasts, with no failure callback.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.ILeaveMessageContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.LeaveMessageModel;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MessageListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LeaveMessagePresenter extends BasePresenter<ILeaveMessageContract.ILeaveMessageView, ILeaveMessageContract.ILeaveMessageModel> implements ILeaveMessageContract.ILeaveMessagePresenter {
    @Override
    protected ILeaveMessageContract.ILeaveMessageModel createModel() {
        return new LeaveMessageModel();
    }


    @Override
    public void getMessageList(String messageId, int limit, int page) {
        // Arguments pass through in (messageId, limit, page) order, so a caller that swaps limit
        // and page asks for the wrong slice.
        model.getMessageList(messageId, limit, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<MessageListBean>>() {
                    @Override
                    public void onSuccess(BaseBean<MessageListBean> bean) {
                        if (bean.getCode() == 200) {
                            // Unpacks data into its list and total; data is dereferenced without a
                            // null check, so a 200 response must carry it.
                            view.getMessageSuccess(bean.getData().getList(), bean.getData().getTotal());
                        } else {
                            T.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        T.show(message);
                    }
                });
    }

    @Override
    public void replyMsg(String messageId, String content) {
        model.replyMsg(messageId, content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            // leaveMsgSuccess gets no payload, so the view has to reload or append
                            // the reply itself if it wants to show it.
                            view.leaveMsgSuccess();
                        } else {
                            T.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        T.show(message);
                    }
                });
    }
}
