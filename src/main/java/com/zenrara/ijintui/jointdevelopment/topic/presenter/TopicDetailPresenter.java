/*
 * Drives the topic detail screen's network calls: each public method asks TopicDetailModel for a
 * request, passes it to the inherited goRequest with a callback, and routes the reply to the
 * inherited view. Every callback hides the view's quick dialog first, on both success and failure.
 * It then treats any code other than 200 as an error whose message goes to T.show, so the view
 * only receives data on a 200 reply.
 */
package com.zenrara.ijintui.jointdevelopment.topic.presenter;

import base.project.baseproject.basemvp.BasePresenter;
import base.project.baseproject.utils.T;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.topic.contract.ITopicDetailContract;
import com.zenrara.ijintui.jointdevelopment.topic.model.TopicDetailModel;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.TopicResponseListTopicEntity;

import java.util.List;

public class TopicDetailPresenter extends BasePresenter<ITopicDetailContract.View, ITopicDetailContract.Model>
        implements ITopicDetailContract.Presenter {
    @Override
    protected ITopicDetailContract.Model createModel() {
        return new TopicDetailModel();
    }

    @Override
    public void getAdList() {
        // Requests the ad list with the fixed argument "9"; the view is called only when the reply
        // is 200 and holds at least one item, so a null or empty list leaves the header unchanged.
        goRequest(model.getAdList("9"), new RequestCallBack<BaseBean<List<AdListItem>>>() {
            @Override
            public void onSuccess(BaseBean<List<AdListItem>> o) {
                view.hideQuickDialog();
                // A reply that arrived but carries a non-200 code is reported through its message
                // rather than passed on.
                if (o.getCode() != 200) {
                    T.show(o.getMsg());
                } else {
                    if (o.getData() != null && o.getData().size() > 0) {
                        view.success(o.getData());
                    }
                }
            }

            // Hides the dialog after reporting the message, mirroring onSuccess, so no outcome
            // leaves it shown.
            @Override
            public void onFail(String errorMsg) {
                T.show(errorMsg);
                view.hideQuickDialog();
            }
        });
    }

    @Override
    public void getTopicDetail(String topicId) {
        goRequest(model.getTopicDetail(topicId), new RequestCallBack<BaseBean<TopicResponseListTopicEntity>>() {
            @Override
            public void onSuccess(BaseBean<TopicResponseListTopicEntity> o) {
                view.hideQuickDialog();
                if (o.getCode() != 200) {
                    T.show(o.getMsg());
                } else {
                    // Unlike the ad list, the detail is passed on even when data is null;
                    // successDetail in the activity does its own null check.
                    view.successDetail(o.getData());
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
    public void getArticleByStationId(String topicId, int page, int pageSize) {
        // Loads one page of the topic's articles; page and pageSize go through unchanged, so the
        // caller owns the page counter.
        goRequest(model.getArticleByStationId(topicId, page, pageSize), new RequestCallBack<BaseBean<ArticleTopListResponse>>() {
            @Override
            public void onSuccess(BaseBean<ArticleTopListResponse> o) {
                view.hideQuickDialog();
                if (o.getCode() != 200) {
                    T.show(o.getMsg());
                } else {
                    // Null data also reaches the view here, and successArticleByStationId still
                    // uses the call to close the refresh and load-more indicators.
                    view.successArticleByStationId(o.getData());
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
    public void joinInTopic(String topicId) {
        // Uses a raw BaseBean because only the code and message are read; on 200 the view's
        // joinInSuccess reloads the header and opens the posting dialog.
        goRequest(model.joinInTopic(topicId), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                view.hideQuickDialog();
                if (o.getCode() != 200) {
                    T.show(o.getMsg());
                } else {
                    view.joinInSuccess();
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
