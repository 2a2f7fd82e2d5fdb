/*
 * Connects the home screen to HomeModel. Each public method takes an observable from the model,
 * subscribes on the io scheduler and observes on the Android main thread, then handles the reply
 * in a RequestCallBack. In every callback a code of 200 sends the data, or a bare success signal,
 * to a matching view method. Any other code passes the server message to T.show, and onFail passes
 * the error text there too. view and model are inherited from BasePresenter, and the list and user
 * requests also call view.hideQuickDialog.
 */
package com.zenrara.ijintui.jointdevelopment.home.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.home.contract.IHomeContract;
import com.zenrara.ijintui.jointdevelopment.home.model.HomeModel;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationListItem;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.AppUpdateBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.RedPacketConfigBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomePresenter extends BasePresenter<IHomeContract.View, IHomeContract.Model> implements IHomeContract.Presenter{
    @Override
    protected IHomeContract.Model createModel() {
        return new HomeModel();
    }

    @Override
    public void getStationList() {
        // Within this class, only this request calls showProgress; both of its callbacks call
        // hideQuickDialog before anything else.
        view.showProgress("加载中");
        model.getStationList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<List<StationListItem>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<StationListItem>> listBaseBean) {
                        // Called before the code check, so a non-200 reply also reaches
                        // hideQuickDialog.
                        view.hideQuickDialog();
                        // Any code other than 200, for example 500, sends the message to T.show
                        // and nothing to the view, so view.success only ever receives data from a
                        // 200 reply.
                        if (listBaseBean.getCode() != 200) {
                            T.show(listBaseBean.getMsg());
                        }else {
                            // The list goes to the view as returned, with no null or empty check,
                            // unlike getAdList.
                            view.success(listBaseBean.getData());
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
    public void getArticleTopList(int currentPage, int pageSize) {
        // currentPage and pageSize go to the model unchanged. No progress is shown first, yet both
        // callbacks still call hideQuickDialog.
        model.getArticleTopList(currentPage, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<ArticleTopListResponse>>() {
                    @Override
                    public void onSuccess(BaseBean<ArticleTopListResponse> stringBaseBean) {
                        view.hideQuickDialog();
                        if (stringBaseBean.getCode() != 200) {
                            T.show(stringBaseBean.getMsg());
                        }else {
                            view.successTop(stringBaseBean.getData());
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
    public void getArticleLikeList(int currentPage, int pageSize) {
        // Follows the same flow as getArticleTopList but asks the model for the like list. The
        // result also goes to view.successTop, so the view receives both lists through one method
        // and cannot tell them apart from the call alone.
        model.getArticleLikeList(currentPage, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<ArticleTopListResponse>>() {
                    @Override
                    public void onSuccess(BaseBean<ArticleTopListResponse> stringBaseBean) {
                        view.hideQuickDialog();
                        if (stringBaseBean.getCode() != 200) {
                            T.show(stringBaseBean.getMsg());
                        }else {
                            view.successTop(stringBaseBean.getData());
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
    public void getAdList() {
        // Asks the model for ads with the fixed argument "6"; the caller supplies no parameters.
        model.getAdList("6").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<List<AdListItem>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<AdListItem>> listBaseBean) {
                        view.hideQuickDialog();
                        if (listBaseBean.getCode() != 200) {
                            T.show(listBaseBean.getMsg());
                        }else {
                            // Only a non-null, non-empty list reaches successAdList. A 200 reply
                            // with zero ads, or with null data, produces no view call and no
                            // message.
                            if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                                view.successAdList(listBaseBean.getData());
                            }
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
    public void getUserInfo() {
        // On a 200 reply, the UserBean from getData goes to successUserInfo exactly as returned.
        model.getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<UserBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserBean> userBeanBaseBean) {
                        view.hideQuickDialog();
                        if (userBeanBaseBean.getCode() != 200) {
                            T.show(userBeanBaseBean.getMsg());
                        }else {
                            view.successUserInfo(userBeanBaseBean.getData());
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
    public void giveLike(String articleId) {
        // articleId is sent to the model as given. Neither callback calls hideQuickDialog, unlike
        // the list and user requests above.
        model.giveLike(articleId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Tests for 200 first, the reverse of the list methods, with the same
                        // effect: 200 goes to giveLikeSuccess, and every other code goes to
                        // T.show.
                        if (baseBean.getCode() == 200) {
                            view.giveLikeSuccess();
                        }else {
                            T.show(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // A failed request only reaches T.show; the view gets no call, so it sees
                        // nothing change.
                        T.show(errorMsg);
                    }
                });
    }

    @Override
    public void getRedPacketConfig() {
        // Follows the giveLike pattern: no dialog calls, data from a 200 reply goes to
        // getPacketConfigSuccess, and everything else goes to T.show.
        model.getRedPacketConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<RedPacketConfigBean>>() {
                    @Override
                    public void onSuccess(BaseBean<RedPacketConfigBean> redPacketConfigBeanBaseBean) {
                        if (redPacketConfigBeanBaseBean.getCode() == 200) {
                            view.getPacketConfigSuccess(redPacketConfigBeanBaseBean.getData());
                        }else {
                            T.show(redPacketConfigBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        T.show(errorMsg);
                    }
                });
    }

    @Override
    public void getAppUpdateInfo() {
        // Same pattern as getRedPacketConfig; getAppUpdateInfoSuccess receives getData as
        // returned, without a null check.
        model.getAppUpdateInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<AppUpdateBean>>() {
                    @Override
                    public void onSuccess(BaseBean<AppUpdateBean> appUpdateBeanBaseBean) {
                        if (appUpdateBeanBaseBean.getCode() == 200) {
                            view.getAppUpdateInfoSuccess(appUpdateBeanBaseBean.getData());
                        }else {
                            T.show(appUpdateBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        T.show(errorMsg);
                    }
                });
    }
}
