/*
 * Loads data for the topic list screen: ads, a page of topics and the current day's topic. Unlike
 * the detail presenter, each method subscribes to the model's observable directly. The request
 * runs on the io scheduler and results arrive on the Android main thread, where the callbacks may
 * update the view. Every callback hides the quick dialog on success and failure, treats any code
 * other than 200 as an error passed to T.show, and forwards data to the view only on 200.
 */
package com.zenrara.ijintui.jointdevelopment.topic.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.topic.contract.ITopicContract;
import com.zenrara.ijintui.jointdevelopment.topic.model.TopicModel;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.HistoryTopicResponse;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.NowDayTopicResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TopicPresenter extends BasePresenter<ITopicContract.View, ITopicContract.Model>
        implements ITopicContract.Presenter {
    @Override
    protected ITopicContract.Model createModel() {
        return new TopicModel();
    }

    @Override
    public void getAdList() {
        // Ads use the same fixed argument "9" as the detail screen; a null or empty list never
        // reaches view.success, so the view keeps whatever it showed before.
        model.getAdList("9")
                .subscribeOn(Schedulers.io()) //订阅通知事件的线程
                .observeOn(AndroidSchedulers.mainThread()) //接受通知的线程
                .subscribe(new RequestCallBack<BaseBean<List<AdListItem>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<AdListItem>> o) {
                        view.hideQuickDialog();
                        if (o.getCode() != 200) {
                            T.show(o.getMsg());
                        } else {
                            if (o.getData() != null && o.getData().size() > 0) {
                                view.success(o.getData());
                            }
                        }
                    }

                    // The failure path hides the dialog just as the success path does, so neither
                    // outcome leaves it on screen.
                    @Override
                    public void onFail(String errorMsg) {
                        T.show(errorMsg);
                        view.hideQuickDialog();
                    }
                });
    }

    @Override
    public void getTopic(int page, int pageSize) {
        // The presenter keeps no paging state; page and pageSize go straight to the model, so the
        // view must remember which page it asked for.
        model.getTopic(page, pageSize)
                .subscribeOn(Schedulers.io()) //订阅通知事件的线程
                .observeOn(AndroidSchedulers.mainThread()) //接受通知的线程
                .subscribe(new RequestCallBack<BaseBean<HistoryTopicResponse>>() {
                    @Override
                    public void onSuccess(BaseBean<HistoryTopicResponse> o) {
                        view.hideQuickDialog();
                        if (o.getCode() != 200) {
                            T.show(o.getMsg());
                        } else {
                            // On a 200 reply the data is forwarded even when null, so successTopic
                            // must cope with a null response.
                            view.successTopic(o.getData());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        T.show(errorMsg);
                        view.hideQuickDialog();
                    }
                });
    }

    @Override
    public void getNowDayTopic() {
        // Takes no paging arguments and delivers a single NowDayTopicResponse to
        // successNowDayTopic.
        model.getNowDayTopic()
                .subscribeOn(Schedulers.io()) //订阅通知事件的线程
                .observeOn(AndroidSchedulers.mainThread()) //接受通知的线程
                .subscribe(new RequestCallBack<BaseBean<NowDayTopicResponse>>() {
                    @Override
                    public void onSuccess(BaseBean<NowDayTopicResponse> o) {
                        view.hideQuickDialog();
                        if (o.getCode() != 200) {
                            T.show(o.getMsg());
                        } else {
                            // As with getTopic, a 200 reply with null data is still handed to the
                            // view unchanged.
                            view.successNowDayTopic(o.getData());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        T.show(errorMsg);
                        view.hideQuickDialog();
                    }
                });
    }
}
