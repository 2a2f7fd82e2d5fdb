/*
 * Drives the sign-in screen through four independent requests: banner ads, the cash figure,
 * signing in at a station and a page of that station's articles. Each one goes through goRequest
 * with a callback that dismisses the quick dialog and, when the response code is not 200, toasts
 * the server message. Otherwise the callback hands the payload to the matching view method. None
 * of these methods opens a progress dialog first, and they share no state, so they can be called
 * in any order.
 */
package com.zenrara.ijintui.jointdevelopment.home.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.home.contract.ISingInContract;
import com.zenrara.ijintui.jointdevelopment.home.model.SingInnodel;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.SignCashResponse;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;

import java.util.List;

public class SingInPresenter extends BasePresenter<ISingInContract.View, ISingInContract.Model>implements ISingInContract.Presenter{

    @Override
    protected ISingInContract.Model createModel() {
        return new SingInnodel();
    }



    @Override
    public void getAdList() {
        goRequest(model.getAdList(), new RequestCallBack<BaseBean<List<AdListItem>>>() {
            @Override
            public void onSuccess(BaseBean<List<AdListItem>> bean) {
                view.hideQuickDialog();
                // Only an exact 200 counts as success, so any other code, including other 2xx
                // values, ends as a toast with no list for the view.
                if (bean.getCode()!= 200) {
                    T.show(bean.getMsg());
                }else {
                    view.successAdlist(bean.getData());
                }
            }

            @Override
            public void onFail(String msg) {
                T.show(msg);
                view.hideQuickDialog();
            }
        });
    }

    @Override
    public void getCash() {
        // The cash payload goes to view.success, the generic success method, not to a specially
        // named one.
        goRequest(model.getCash(), new RequestCallBack<BaseBean<SignCashResponse>>() {
            @Override
            public void onSuccess(BaseBean<SignCashResponse>  bean) {
                view.hideQuickDialog();
                if (bean.getCode()!= 200) {
                    T.show(bean.getMsg());
                }else {
                    view.success(bean.getData());
                }
            }
            @Override
            public void onFail(String msg) {
                T.show(msg);
                view.hideQuickDialog();
            }
        });
    }

    @Override
    public void sign(String stationId) {
        // The raw BaseBean type is used because only its code and message are read; signing in
        // passes no payload to the view.
        goRequest(model.sign(stationId), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                view.hideQuickDialog();
                if (bean.getCode()!= 200) {
                    T.show(bean.getMsg());
                }else {
                    // On code 200 the confirmation toast (sign-in successful) is shown here before
                    // the view is notified, so the success message comes from the presenter rather
                    // than the view.
                    T.show("签到成功");
                    view.signInSuccess();
                }
            }

            @Override
            public void onFail(String msg) {
                T.show(msg);
                view.hideQuickDialog();
            }
        });
    }

    @Override
    public void getArticleByStationId(String stationId, int page, int page_size) {
        // page and page_size go to the model unchanged. No range check is made here, so the caller
        // decides where paging starts and how large a page is.
        goRequest(model.getArticleByStationId(stationId,page,page_size), new RequestCallBack<BaseBean<ArticleTopListResponse>>() {
            @Override
            public void onSuccess(BaseBean<ArticleTopListResponse> bean) {
                view.hideQuickDialog();
                if (bean.getCode()!= 200) {
                    T.show(bean.getMsg());
                }else {
                    view.successArticle(bean.getData());
                }
            }

            @Override
            public void onFail(String msg) {
                T.show(msg);
                view.hideQuickDialog();
            }
        });
    }
}
