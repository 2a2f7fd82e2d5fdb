/*
 * Connects the publish-information screen to InfoPublishModel. getInfoCategory loads the category
 * choices, and publishInfo sends a finished post; each goes through goRequest and a
 * RequestCallBack. A non-200 code and an onFail both end in view.fail with a message. The view
 * thus has one error path, and its success methods need no extra checks.
 */
package com.zenrara.ijintui.jointdevelopment.information.presenter;

import base.project.baseproject.basemvp.BasePresenter;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.information.contract.IInfoPublishContract;
import com.zenrara.ijintui.jointdevelopment.information.model.InfoPublishModel;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoCateBean;

import java.util.List;

/**
 * 发布资讯 presenter: the category list and the publish request. Failures go to the view's fail,
 * which also closes the progress dialog.
 */
public class InfoPublishPresenter extends BasePresenter<IInfoPublishContract.IPublishInfoView, IInfoPublishContract.IPublishInfoModel> implements IInfoPublishContract.IPublishInfoPresenter {

    @Override
    protected IInfoPublishContract.IPublishInfoModel createModel() {
        return new InfoPublishModel();
    }

    @Override
    public void getInfoCategory() {
        goRequest(model.getInfoCategory(), new RequestCallBack<BaseBean<List<InfoCateBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<InfoCateBean>> bean) {
                if (bean.getCode() == 200) {
                    // The list goes to the view as parsed. A 200 answer without data passes null.
                    view.getInfoCategorySuccess(bean.getData());
                } else {
                    view.fail(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.fail(msg);
            }
        });
    }

    /**
     * The view passes (cateId, title, photo urls, content, link); they go on in that order.
     */
    @Override
    public void publishInfo(String cateId, String title, String photos, String content, String linkUrl) {
        // Success carries no data, so publishSuccess is called with nothing from the answer.
        goRequest(model.publishInfo(cateId, title, photos, content, linkUrl), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.publishSuccess();
                } else {
                    // The server's msg goes to the view as is, even when it is null.
                    view.fail(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.fail(msg);
            }
        });
    }
}
