/*
 * Shows one topic as a header row holding ads and topic details, followed by a paged list of the
 * topic's articles. From the list the user can like, report, play audio, open authors or stations,
 * and join the topic. initView reads topicId from the intent, seeds the adapter with one header
 * item, then fires the ad, detail and first-page article requests. The presenter's replies then
 * fill the shared header item or replace or append article rows. The page field is shared by
 * pull-to-refresh, load-more and the like callback, and successArticleByStationId reads it to
 * choose between replacing and appending.
 */
package com.zenrara.ijintui.jointdevelopment.topic.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicDetailActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicPublishAudioActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicPublishImgTextActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicPublishVideoActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicReportActivity;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItemResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.home.view.OtherUserPageActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.StationDetailsActivity;
import com.zenrara.ijintui.jointdevelopment.information.InfoPublishActivity;
import com.zenrara.ijintui.jointdevelopment.topic.adapter.TopicDetailAdapter;
import com.zenrara.ijintui.jointdevelopment.topic.contract.ITopicDetailContract;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.TopicDetailItem;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.TopicResponseListTopicEntity;
import com.zenrara.ijintui.jointdevelopment.topic.presenter.TopicDetailPresenter;
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.DoGiveLike;
import com.zenrara.ijintui.jointdevelopment.utils.DynamicListChildJump;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;
import com.zenrara.ijintui.jointdevelopment.utils.PublishDialog;
import com.zenrara.ijintui.jointdevelopment.utils.record.PlayVoiceUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门话题
 */
public class TopicDetailActivity extends BaseMvpActivity<ITopicDetailContract.View, ITopicDetailContract.Presenter> implements ITopicDetailContract.View {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    private TopicDetailAdapter topicDetailAdapter;
    private List<TopicDetailItem> list;
    /**
     * The single header row; ad and detail replies mutate it in place, and page-1 article reloads
     * put this same object back at position 0.
     */
    private TopicDetailItem topicDetailItem;
    String topicId;
    /**
     * 1-based page number of the latest article request; successArticleByStationId reads it to
     * decide between replacing and appending.
     */
    int page = 1;

    /**
     * Read from the "pos" extra with default 0 and only handed to the adapter.
     */
    private int pos;

    @Override
    protected void initView(final Bundle savedInstanceState) {
        tv_toolbar_title_text.setText("热门话题");
        topicId = getIntent().getStringExtra("topicId");
        pos = getIntent().getIntExtra("pos", 0);

        // Without a topicId nothing else is set up: no adapter, no requests and no listeners.
        if (TextUtils.isEmpty(topicId)) return;

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // The list starts with just the header so the header renders before any reply arrives.
        list = new ArrayList<>();
        topicDetailItem = new TopicDetailItem();
        topicDetailItem.setValue(TopicDetailItem.FIRST);
        list.add(topicDetailItem);

        topicDetailAdapter = new TopicDetailAdapter(list, pos);
        recyclerView.setAdapter(topicDetailAdapter);

        // The three requests are independent; header replies redraw only position 0, and a page-1
        // article reply re-adds the same header first, so the header survives any arrival order.
        presenter.getAdList();
        presenter.getTopicDetail(topicId);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Increments before requesting, so the first load-more asks for page 2 with 20
                // items per page.
                page++;
                presenter.getArticleByStationId(topicId, page, 20);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh resets to page 1, which makes the reply rebuild the list from the header
                // down.
                page = 1;
                presenter.getArticleByStationId(topicId, page, 20);
            }
        });

        presenter.getArticleByStationId(topicId, page, 20);


        TopicDetailActivity activity = this;
        topicDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // Article-row children read the article from the item, while the joinin button reads
            // the header's topic entity instead.
            TopicDetailItem item = ((TopicDetailItem) adapter.getItem(position));
            switch (view.getId()) {
                case R.id.stationName:
                    intent.setClass(context, StationDetailsActivity.class);
                    intent.putExtra("id", item.getArticleTopListItemResponse().getArticleBO().getStationId());
                    startActivity(intent);
                    break;
                case R.id.photo_image:
                    intent.setClass(context, OtherUserPageActivity.class);
                    intent.putExtra("uid", item.getArticleTopListItemResponse().getArticleBO().getUid());
                    startActivity(intent);
                    break;
                case R.id.level:
                    DynamicListChildJump.goMemberLevel(activity, item.getArticleTopListItemResponse().getArticleBO().getUid());
                    break;
                case R.id.ll_my_dynamic_play_voice_item:
                    //弹出播放声音动画
                    ImageView view1 = view.findViewById(R.id.iv_my_dynamic_voice_icon);
                    PlayVoiceUtil.playVoice(item.getArticleTopListItemResponse().getArticleBO().getAudioUrl(), view1);
                    break;
                case R.id.likes:
                    if (LoginUtil.isLogin()) {
                        activity.showProgress("数据请求...");
                        // The current like state is passed as isZan == 1; after success the list
                        // is reloaded from page 1 so the like state and count are read again.
                        CommonMethod.giveLike(item.getArticleTopListItemResponse().getArticleBO().getArticleId(), item.getArticleTopListItemResponse().getIsZan() == 1, activity, new CommonMethod.IGiveLikeCallback() {
                            @Override
                            public void giveLikeSuccessCallback() {
                                activity.hideQuickDialog();
                                // This is the same page field the next line reads, so the request
                                // is for page 1 and replaces the whole list.
                                activity.page = 1;
                                presenter.getArticleByStationId(topicId, page, 20);
                            }
                        });
                    } else {
                        LoginUtil.goToLogin(activity);
                    }
                    break;
                case R.id.report:
                    intent.putExtra("dynamicId", item.getArticleTopListItemResponse().getArticleBO().getArticleId());
                    intent.setClass(activity, DynamicReportActivity.class);
                    startActivity(intent);
                    break;
                case R.id.joinin:
                    // With isJoin 0, a logged-in user sends the join request and a guest is sent
                    // to login; any other value calls joinInSuccess directly, reloading the header
                    // and opening the posting dialog without a new join.
                    if (item.getTopicResponseListTopicEntity().getIsJoin() == 0) {
                        if (LoginUtil.isLogin()) {
                            joinInTopic(item.getTopicResponseListTopicEntity().getTopicId());
                        } else {
                            LoginUtil.goToLogin(activity);
                        }
                    } else {
                        joinInSuccess();
                    }
                    break;
            }
        });
        // Row clicks only act on items whose value is 2 and that hold an article, opening its
        // detail by article id; the header and other rows do nothing.
        topicDetailAdapter.setOnItemClickListener((adapter, view, position) -> {

            TopicDetailItem item = ((TopicDetailItem) adapter.getItem(position));
            Intent intent = new Intent();
            switch (item.getValue()) {
                case 2:
                    if (item.getArticleTopListItemResponse() != null) {
                        intent.setClass(activity, DynamicDetailActivity.class);
                        intent.putExtra("dynamicId", item.getArticleTopListItemResponse().getArticleBO().getArticleId());
                        startActivity(intent);
                    }
                    break;
            }
        });

    }

    private void giveLike(String dynamicId) {
        DoGiveLike.giveLike(dynamicId, this, new DoGiveLike.IGiveLikeCallback() {
            @Override
            public void giveLikeSuccess() {
                page = 1;
                presenter.getArticleByStationId(topicId, page, 20);
            }
        });
    }

    private void joinInTopic(String topicId) {
        presenter.joinInTopic(topicId);
    }

    @Override
    public ITopicDetailContract.Presenter createPresenter() {
        // Returns the presenter that this activity's contract calls are routed to.
        return new TopicDetailPresenter();
    }

    @Override
    public ITopicDetailContract.View createView() {
        return this;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_topic_detail;
    }

    @OnClick({R.id.iv_toolbar_go_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;
        }
    }

    @Override
    public void success(List<AdListItem> adListItems) {
        if (adListItems == null || adListItems.size() == 0) return;
        topicDetailItem.setListItems(adListItems);
        topicDetailAdapter.notifyItemChanged(0);
    }

    @Override
    public void successDetail(TopicResponseListTopicEntity topicResponseListTopicEntity) {
        if (topicResponseListTopicEntity != null) {
            topicDetailItem.setTopicResponseListTopicEntity(topicResponseListTopicEntity);
            topicDetailAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void successArticleByStationId(ArticleTopListResponse articleTopListResponse) {
        // All three indicator calls run on every reply, including empty ones, so the spinners stop
        // and an earlier no-more-data state is cleared before it may be set again below.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.resetNoMoreData();

        List<TopicDetailItem> list = new ArrayList<>();
        // A null or empty article list changes nothing, even on page 1, so a refresh that returns
        // no articles keeps the old rows.
        if (articleTopListResponse != null && articleTopListResponse.getList() != null && articleTopListResponse.getList().size() > 0) {

            // Page 1 puts the header back at index 0 and replaces all rows, e.g. 20 articles give
            // 21 rows; later pages append only article rows, so a second page of 20 gives 41.
            if (page == 1) {
                list.add(topicDetailItem);
                for (ArticleTopListItemResponse article : articleTopListResponse.getList()) {
                    TopicDetailItem item = new TopicDetailItem();
                    item.setValue(TopicDetailItem.SECOND);
                    item.setArticleTopListItemResponse(article);
                    list.add(item);
                }
                topicDetailAdapter.setNewData(list);
            } else {
                for (ArticleTopListItemResponse article : articleTopListResponse.getList()) {
                    TopicDetailItem item = new TopicDetailItem();
                    item.setValue(TopicDetailItem.SECOND);
                    item.setArticleTopListItemResponse(article);
                    list.add(item);
                }
                topicDetailAdapter.addData(list);
            }
        }
        // isLastPage is checked whether or not the page had items, so load-more is switched off
        // once the reply reports the end.
        if (articleTopListResponse != null && articleTopListResponse.isLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void joinInSuccess() {
        presenter.getAdList();
        presenter.getTopicDetail(topicId);
        PublishDialog.showPostDialog(this, new PublishDialog.IItemClickListener() {
            @Override
            public void postTextImg() {
                Intent intent = new Intent();
                intent.setClass(context, DynamicPublishImgTextActivity.class);
                // Every post type is started with postType 2; the three media editors also receive
                // topicId, and the information editor does not.
                intent.putExtra("postType", 2);
                intent.putExtra("topicId", topicId);
                startActivity(intent);
            }

            @Override
            public void postVideo() {
                Intent intent = new Intent();
                intent.setClass(context, DynamicPublishVideoActivity.class);
                intent.putExtra("postType", 2);
                intent.putExtra("topicId", topicId);
                startActivity(intent);
            }

            @Override
            public void postAudio() {
                Intent intent = new Intent();
                intent.setClass(context, DynamicPublishAudioActivity.class);
                intent.putExtra("postType", 2);
                intent.putExtra("topicId", topicId);
                startActivity(intent);
            }

            @Override
            public void postInformation() {
                Intent intent = new Intent();
                intent.setClass(context, InfoPublishActivity.class);
                intent.putExtra("postType", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() reports it handled the press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every Jzvd video whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FULLSCREEN_ORIENTATION is a static field shared by all Jzvd players, so it is set to
        // portrait again on each resume.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
