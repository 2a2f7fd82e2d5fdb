/*
 * Fetches one notice by id and hands it to the view. The model's request runs on an IO thread and
 * its result comes back on the Android main thread. A response code other than 200 becomes a toast
 * of the server message instead of view data.
 */
package com.zenrara.ijintui.jointdevelopment.home.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.home.contract.IPushMessageContract;
import com.zenrara.ijintui.jointdevelopment.home.model.PushMessageModel;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.NoticeByIdIResponse;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PushMessagePresenter extends BasePresenter<IPushMessageContract.IPushMessageView, IPushMessageContract.IPushMessageModel> implements IPushMessageContract.IPushMessagePresenter {

    @Override
    protected IPushMessageContract.IPushMessageModel createModel() {
        return new PushMessageModel();}

    @Override
    public void getNoticeById(String noticeId) {
        // Subscribing starts the request. subscribeOn keeps the network work off the main thread,
        // and observeOn brings both callbacks back to the main thread, which the view calls below
        // need.
        model.getNoticeById(noticeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<NoticeByIdIResponse>>() {
                    @Override
                    public void onSuccess(BaseBean<NoticeByIdIResponse>  bean) {
                        view.hideQuickDialog();
                        // A response that arrives can still carry a failing server code. For
                        // example, a code of 500 toasts the message and view.success is never
                        // called.
                        if (bean.getCode()!= 200) {
                            T.show(bean.getMsg());
                        }else {
                            view.success(bean.getData());
                        }
                    }
                    @Override
                    public void onFail(String msg) {
                        // On a request failure the error text is shown, the dialog is dismissed
                        // and the view receives nothing.
                        T.show(msg);
                      view.hideQuickDialog();
                    }
                });

    }
}
