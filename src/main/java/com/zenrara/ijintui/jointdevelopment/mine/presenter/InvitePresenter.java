/*
 * Drives the invite view: it fetches the invite record, a paged list of invites, the user's info,
 * the invite configuration and a code, and posts tuiInfo. Five of the six requests go through
 * goRequest, while setTuiInfo applies subscribeOn(io) and observeOn(mainThread) itself. Every
 * callback follows one rule: a 200 code hands its data (or the whole bean, for setTuiInfo and
 * getCode) to the matching view method, any other code toasts the server's msg, and a transport
 * failure toasts the message. No path tells the view that a request failed, so the view only hears
 * about successes.
 */
package com.zenrara.ijintui.jointdevelopment.mine.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IInviteContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.InviteModel;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteConfigBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InvitePresenter extends BasePresenter<IInviteContract.View, IInviteContract.Model> implements IInviteContract.Presenter {
    @Override
    protected IInviteContract.Model createModel() {
        return new InviteModel();
    }

    @Override
    public void getInvite() {
        goRequest(model.getInvite(), new RequestCallBack<BaseBean<InviteBean>>() {
            @Override
            public void onSuccess(BaseBean<InviteBean> bean) {
                // The test is written as != 200 first, unlike the other presenters, but the
                // outcome is the same: only 200 reaches the view.
                if (bean.getCode() != 200) {
                    T.show(bean.getMsg());
                } else {
                    view.successInvite(bean.getData());
                }
            }

            @Override
            public void onFail(String message) {
                T.show(message);
            }
        });
    }

    @Override
    public void getInvites(int page, int limit) {
        // page and limit go to the model unchanged and in the same order, and the returned
        // InviteListBean is handed to the view without unpacking its list.
        goRequest(model.getInvites(page, limit), new RequestCallBack<BaseBean<InviteListBean>>() {
            @Override
            public void onSuccess(BaseBean<InviteListBean> bean) {
                if (bean.getCode() != 200) {
                    T.show(bean.getMsg());
                } else {
                    view.successInvites(bean.getData());
                }
            }

            @Override
            public void onFail(String message) {
                T.show(message);
            }
        });
    }

    @Override
    public void getUserInfo() {
        goRequest(model.getUserInfo(), new RequestCallBack<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> bean) {

                if (bean.getCode() != 200) {
                    T.show(bean.getMsg());
                } else {
                    // The view method names are spelled succeess here and must stay that way to
                    // match the contract interface this class implements.
                    view.succeessUserInfo(bean.getData());
                }
            }

            @Override
            public void onFail(String message) {
                T.show(message);
            }
        });
    }

    @Override
    public void setTuiInfo(String tuiInfo) {
        // Subscribes with its own schedulers rather than through goRequest; the raw BaseBean is
        // passed to the view whole because this response has no typed data.
        model.setTuiInfo(tuiInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            view.succeessSetTuiInfo(bean);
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
    public void getInviteConfig() {
        goRequest(model.getInviteConfig(), new RequestCallBack<BaseBean<InviteConfigBean>>() {
            @Override
            public void onSuccess(BaseBean<InviteConfigBean> bean) {
                if (bean.getCode() != 200) {
                    T.show(bean.getMsg());
                } else {
                    view.successInviteConfig(bean.getData());
                }
            }

            @Override
            public void onFail(String message) {
                T.show(message);
            }
        });
    }

    @Override
    public void getCode() {
        goRequest(model.getCode(), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

                if (bean.getCode() != 200) {
                    T.show(bean.getMsg());
                } else {
                    // Passes the whole raw bean, so the view must read any payload from it itself.
                    view.succeessGetCode(bean);
                }
            }

            @Override
            public void onFail(String message) {
                T.show(message);
            }
        });
    }
}
