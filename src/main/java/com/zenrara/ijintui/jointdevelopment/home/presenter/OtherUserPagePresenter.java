/*
 * Fetches another user's profile and follows that user, passing each model request with a
 * RequestCallBack to the inherited goRequest. A reply with code 200 reaches the view through
 * getOtherUserInfoSuccess or focusSuccess. Any other code, and any failure, hands the message to
 * T.show instead. Neither method touches a dialog.
 */
package com.zenrara.ijintui.jointdevelopment.home.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.home.contract.IOtherUserPageContract;
import com.zenrara.ijintui.jointdevelopment.home.model.OtherUserPageModel;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity.OtherUserBean;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

public class OtherUserPagePresenter extends BasePresenter<IOtherUserPageContract.IOtherUserPageView, IOtherUserPageContract.IOtherUserPageModel> implements IOtherUserPageContract.IOtherUserPagePresenter{
    @Override
    protected IOtherUserPageContract.IOtherUserPageModel createModel() {
        // Returns a new OtherUserPageModel per call.
        return new OtherUserPageModel();
    }

    @Override
    public void getOtherUserInfo(String userId) {
        // No subscribeOn or observeOn appears here, unlike the other presenters; which threads run
        // the request and the callback depends on goRequest.
        goRequest(model.getOtherInfo(userId), new RequestCallBack<BaseBean<OtherUserBean>>() {
            @Override
            public void onSuccess(BaseBean<OtherUserBean> otherUserBeanBaseBean) {
                if (otherUserBeanBaseBean.getCode() == 200) {
                    // On 200 the OtherUserBean goes to the view as returned, without a null check.
                    view.getOtherUserInfoSuccess(otherUserBeanBaseBean.getData());
                }else {
                    T.show(otherUserBeanBaseBean.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                T.show(errorMsg);
            }
        });
    }

    @Override
    public void focusUser(String userId) {
        // userId goes to the model unchanged; focusSuccess carries no data, and any code other
        // than 200 only produces the server message.
        goRequest(model.focusUser(userId), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getCode() == 200) {
                    view.focusSuccess();
                }else {
                    T.show(baseBean.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                T.show(errorMsg);
            }
        });
    }
}
