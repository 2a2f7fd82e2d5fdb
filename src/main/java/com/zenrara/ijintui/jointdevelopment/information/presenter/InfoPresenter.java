/*
 * Turns each request from the information view into a model call handed to goRequest, with a
 * callback that sorts the reply. A reply whose code is 200 goes to the matching view method. Any
 * other code, or a failed request, shows its message in a toast through T.show and leaves the view
 * as it is. getInfoCommentList is the one call that also tells the view of a failure, in both
 * cases.
 */
package com.zenrara.ijintui.jointdevelopment.information.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.information.contract.IInformationContract;
import com.zenrara.ijintui.jointdevelopment.information.model.InfoModel;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.CommentListBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoBean;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoCateBean;

import java.util.List;

/**
 * 资讯 presenter: categories, one article at a time, likes, comments and follows.
 * Arguments go on to the model in the order the view passes them.
 */
public class InfoPresenter extends BasePresenter<IInformationContract.IInfoView, IInformationContract.IInfoModel> implements IInformationContract.IInfoPresenter {

    /**
     * Builds a new InfoModel each time it runs; the request methods below reach the model only
     * through the inherited model field.
     */
    @Override
    protected IInformationContract.IInfoModel createModel() {
        return new InfoModel();
    }

    @Override
    public void getInformationCate() {
        // The category list from a 200 reply goes to the view as it is; unlike getInformation, no
        // null check stands in front of it.
        goRequest(model.getInformationCate(), new RequestCallBack<BaseBean<List<InfoCateBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<InfoCateBean>> bean) {
                if (bean.getCode() == 200) {
                    view.getInfoCateSuccess(bean.getData());
                } else {
                    // A code other than 200 is a failure the server reported: the server's own
                    // message is toasted and the view is not called.
                    T.show(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                T.show(msg);
            }
        });
    }

    @Override
    public void getInformation(String cateIds, String infoId, int skipType) {
        // cateIds, infoId and skipType are passed to the model untouched; this method reads none
        // of them.
        goRequest(model.getInformation(cateIds, infoId, skipType), new RequestCallBack<BaseBean<InfoBean>>() {
            @Override
            public void onSuccess(BaseBean<InfoBean> bean) {
                if (bean.getCode() == 200) {
                    // No article before/after the current one: the view keeps what it shows.
                    if (bean.getData() != null) {
                        view.getInfoSuccess(bean.getData());
                    }
                } else {
                    T.show(bean.getMsg());
                }
            }

            // A failed request only toasts; the view gets no call, so whatever article it shows
            // stays.
            @Override
            public void onFail(String msg) {
                T.show(msg);
            }
        });
    }

    @Override
    public void giveLike(String infoId) {
        // No data from the reply is used here: a code of 200 is enough to tell the view that the
        // like went through.
        goRequest(model.giveLike(infoId), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.giveLikeSuccess();
                } else {
                    T.show(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                T.show(msg);
            }
        });
    }

    @Override
    public void getInfoCommentList(String infoId, int pageNum, int pageSize) {
        // pageNum and pageSize pass through unchanged; the page numbers are kept by the view, not
        // here.
        goRequest(model.getInfoCommentList(infoId, pageNum, pageSize), new RequestCallBack<BaseBean<CommentListBean>>() {
            @Override
            public void onSuccess(BaseBean<CommentListBean> bean) {
                if (bean.getCode() == 200) {
                    // The view compares its list size with this total to know when all are loaded.
                    view.getCommentListSuccess(bean.getData().getList(), bean.getData().getTotal());
                } else {
                    // The view hears of the failure before the toast, here for a non-200 reply and
                    // below for a failed request, so it learns the page did not come.
                    view.getCommentListFail();
                    T.show(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.getCommentListFail();
                T.show(msg);
            }
        });
    }

    @Override
    public void publishComment(String topicId, int topicType, String content) {
        // topicId and topicType name what is commented on. The view hears only that the comment
        // was posted, and does not receive the new comment.
        goRequest(model.publishComment(topicId, topicType, content), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.postCommentSuccess();
                } else {
                    T.show(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                T.show(msg);
            }
        });
    }

    @Override
    public void focusUser(String userId) {
        // focusSuccess gets no argument: the view is told only that the follow went through, not
        // which user it was.
        goRequest(model.focusUser(userId), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.focusSuccess();
                } else {
                    T.show(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                T.show(msg);
            }
        });
    }

    @Override
    public void updateInfoCate(String cateIds) {
        // The view's updateInfoCate reaches the model as updateCate, with the ids string
        // unchanged.
        goRequest(model.updateCate(cateIds), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.updateCateSuccess();
                } else {
                    T.show(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                T.show(msg);
            }
        });
    }
}
