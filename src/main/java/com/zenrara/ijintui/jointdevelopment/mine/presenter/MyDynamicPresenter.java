/*
 * Loads the dynamic list for a given month and page and deletes single entries, both through
 * goRequest. Loading reports failure to the view on either a non-200 code or a transport error,
 * and deleting wraps its request between showProgress and hideQuickDialog.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.DynamicCommonListBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IMyDynamicContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.MyDynamicModel;

public class MyDynamicPresenter extends BasePresenter<IMyDynamicContract.IMyDynamicView, IMyDynamicContract.IMyDynamicModel> implements IMyDynamicContract.IMyDynamicPresenter {
    @Override
    protected IMyDynamicContract.IMyDynamicModel createModel() {
        return new MyDynamicModel();
    }

    @Override
    public void getMyDynamicList(int month, int page) {
        goRequest(model.getDynamicList(month, page), new RequestCallBack<BaseBean<DynamicCommonListBean>>() {
            @Override
            public void onSuccess(BaseBean<DynamicCommonListBean> bean) {
                if (bean.getCode() == 200) {
                    // The second argument is getPages, not getTotal as the focus presenters pass,
                    // so the view receives a page count here.
                    view.getDynamicSuccess(bean.getData().getList(), bean.getData().getPages());
                } else {
                    view.getDynamicFail();
                    T.show(bean.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                view.getDynamicFail();
                T.show(message);
            }
        });
    }

    @Override
    public void deleteDynamic(String trendId) {
        // Shown before the request starts, so the dialog is up while goRequest waits.
        view.showProgress("发送请求...");
        goRequest(model.deleteDynamic(trendId), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.deleteSuccess();
                } else {
                    T.show(bean.getMsg());
                }
                // On success hideQuickDialog runs after either branch, while on failure it runs
                // first, so it is called once in both callbacks.
                view.hideQuickDialog();
            }

            @Override
            public void onFail(String message) {
                view.hideQuickDialog();
                T.show(message);
            }
        });
    }
}
