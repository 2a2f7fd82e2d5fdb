/*
 * Loads a paged focus list and cancels one focus by id. getMyFocusList goes through goRequest and
 * tells the view of failure on a non-200 code or a transport error. cancelFocus schedules its own
 * request on the IO scheduler and observes on the main thread, and only toasts when it fails.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IMyFocusContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.MyFocusModel;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.FocusListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyFocusPresenter extends BasePresenter<IMyFocusContract.MyFocusView, IMyFocusContract.MyFocusModel> implements IMyFocusContract.MyFocusPresenter {
    @Override
    protected IMyFocusContract.MyFocusModel createModel() {
        return new MyFocusModel();
    }

    @Override
    public void getMyFocusList(int limit, int page) {
        // Runs on the IO scheduler and delivers on the main thread, until the screen is destroyed.
        // Parameters are in (limit, page) order.
        goRequest(model.getMyFocusList(limit, page), new RequestCallBack<BaseBean<FocusListBean>>() {
                    @Override
                    public void onSuccess(BaseBean<FocusListBean> bean) {
                        if (bean.getCode() == 200){
                            // Passes the total row count, as FocusMePresenter does: the view
                            // compares it with the rows it holds.
                            view.getMyFocusListSuccess(bean.getData().getList(),bean.getData().getTotal());
                        }else {
                            // Tells the view about the failure before toasting, matching the
                            // transport-failure path below.
                            view.getMyFocusListFail();
                            T.show(bean.getMsg());
                        }
                    }


                    @Override
                    public void onFail(String message) {
                        view.getMyFocusListFail();
                        T.show(message);
                    }
                });
    }

    @Override
    public void cancelFocus(String id) {
        // No progress is shown for this request.
        model.cancelFocus(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getCode() == 200){
                            // Echoes back the id this call was made with, which the anonymous
                            // callback captures, so each response is matched to its own id even
                            // when several cancels overlap.
                            view.cancelFocusSuccess(id);
                        }else {
                            T.show(bean.getMsg());
                        }
                    }

                    // A failed cancel leaves the view untouched, so whatever it shows for that id
                    // stays as it was.
                    @Override
                    public void onFail(String message) {
                        T.show(message);
                    }
                });
    }
}
