package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IFocusMeContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.FocusMeModel;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.FocusListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the list of users focusing on the current user. It loads pages of that list and
 * shields a user, passing results to the view.
 */
public class FocusMePresenter extends BasePresenter<IFocusMeContract.IFocusMeView, IFocusMeContract.IFocusMeModel> implements IFocusMeContract.IFocusMePresenter {


    @Override
    protected IFocusMeContract.IFocusMeModel createModel() {
        return new FocusMeModel();
    }

    @Override
    public void getFocusMeList(int limit, int page) {
        // The work runs on the IO scheduler and the result is delivered on the Android main
        // thread, until the screen is destroyed, so the view callbacks below may touch UI directly.
        goRequest(model.getFocusMeList(limit, page), new RequestCallBack<BaseBean<FocusListBean>>() {
                    @Override
                    public void onSuccess(BaseBean<FocusListBean> bean) {
                        // Only code 200 counts as success. On any other code the server's msg is
                        // toasted and the view is told the page failed.
                        if (bean.getCode() == 200) {
                            // Assumes data is non-null whenever code is 200. The view receives the
                            // total item count, not a page count.
                            view.getFocusMeSuccess(bean.getData().getList(), bean.getData().getTotal());
                        } else {
                            view.getFocusMeFail();
                            T.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        view.getFocusMeFail();
                        T.show(message);
                    }
                });
    }

    @Override
    public void shieldUser(String targetId) {
        // On success the view is only told that the shield succeeded. No list refresh happens
        // here.
        model.shieldUser(targetId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.shieldSuccess();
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
