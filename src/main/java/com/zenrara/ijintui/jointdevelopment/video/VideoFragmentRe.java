/*
 * Shows a paged, pull-to-refresh list of videos and handles taps on each item. initView creates
 * the list and asks the presenter for page 1, then wires the refresh layout and the adapter. The
 * presenter answers through getVideoSuccess or getVideoFail, which keep curPage, totalSize and the
 * shared videoBeans list in step. Pull-down resets to page 1, load-more asks for the next page
 * until the list holds totalSize items, and a successful like reloads page 1. Video players are
 * released when the fragment is paused or hidden.
 */
package com.zenrara.ijintui.jointdevelopment.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.project.baseproject.fragment.BaseMvpFragment;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicDetailActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicReportActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.OtherUserPageActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.StationDetailsActivity;
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.DynamicListChildJump;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.zenrara.ijintui.jointdevelopment.video.adapter.VideoAdapter;
import com.zenrara.ijintui.jointdevelopment.video.contract.IVideoContract;
import com.zenrara.ijintui.jointdevelopment.video.model.entity.VideoBean;
import com.zenrara.ijintui.jointdevelopment.video.presenter.VideoPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoFragmentRe extends BaseMvpFragment<IVideoContract.IVideoView, IVideoContract.IVideoPresenter> implements IVideoContract.IVideoView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.tv_toolbar_title_text)
    TextView tvTitle;
    @BindView(R.id.iv_toolbar_go_back)
    ImageView ivBack;

    @BindView(R.id.rv_video_re)
    RecyclerView recyclerView;
    @BindView(R.id.srl_video_re)
    SmartRefreshLayout refreshLayout;

    /**
     * curPage starts at 1 and is the page last asked for; showCount is the page size, and
     * totalSize is the item count the server last reported.
     */
    private int curPage = 1;
    private int showCount = 10;
    private int totalSize = 0;

    /**
     * The same list object goes to the adapter at creation and on each setNewData, so positions
     * from click callbacks index videoBeans directly.
     */
    private List<VideoBean> videoBeans;
    private VideoAdapter adapter;

    private int clickPosition;
    private VideoBean clickBean;

    @Override
    public IVideoContract.IVideoView createView() {
        return this;
    }

    @Override
    public IVideoContract.IVideoPresenter createPresenter() {
        return new VideoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_re;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initData();
        setView();
    }

    private void initData() {
        videoBeans = new ArrayList<>();
        // initView calls this before setView, so the adapter that getVideoSuccess uses is created
        // after the first request is sent.
        presenter.getVideoList(curPage, showCount);

    }

    private void setView() {
        tvTitle.setText("视频");
        ivBack.setVisibility(View.GONE);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Load-more is not offered while the items do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        setRecyclerView();

    }

    private void setRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideoAdapter(R.layout.item_video_re_list, videoBeans);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String artId = videoBeans.get(position).getArticleBO().getArticleId();
                Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
                intent.putExtra("dynamicId", artId);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child tap records the item and its position before branching on which view
                // was hit.
                clickBean = videoBeans.get(position);
                clickPosition = position;
                String articleId = videoBeans.get(position).getArticleBO().getArticleId();
                switch (view.getId()) {
                    case R.id.civ_video_user_photo:
                        Intent intent = new Intent(getActivity(), OtherUserPageActivity.class);
                        intent.putExtra("uid", videoBeans.get(position).getArticleBO().getUid());
                        startActivity(intent);
                        break;
                    case R.id.tv_video_user_level: //会员等级
                        DynamicListChildJump.goMemberLevel(getActivity(), videoBeans.get(position).getArticleBO().getUid());
                        break;
                    case R.id.tv_video_station_name://职位名称 进入岗位详情
                        Intent jobIntent = new Intent(getActivity(), StationDetailsActivity.class);
                        jobIntent.putExtra("id", videoBeans.get(position).getArticleBO().getStationId());
                        startActivity(jobIntent);
                        break;
                    case R.id.iv_video_report_icon: //举报
                        // Reporting needs a logged-in user; otherwise the login screen opens
                        // instead.
                        if (LoginUtil.isLogin()) {
                            Intent intent1 = new Intent(getActivity(), DynamicReportActivity.class);
                            intent1.putExtra("dynamicId", articleId);
                            startActivity(intent1);
                        } else {
                            LoginUtil.goToLogin(getActivity());
                        }

                        break;
                    case R.id.tv_video_likes_count://进行点赞
                        // The progress dialog is shown only for logged-in users, but giveLike is
                        // called either way, with the item's current like state (isZan == 1)
                        // passed along. On success the dialog is hidden and page 1 is reloaded.
                        if (LoginUtil.isLogin()) showProgress("数据请求...");
                        CommonMethod.giveLike(articleId, clickBean.getIsZan() == 1, getActivity(), new CommonMethod.IGiveLikeCallback() {
                            @Override
                            public void giveLikeSuccessCallback() {
                                hideQuickDialog();
                                giveLikeSuccess();
                            }
                        });

                        break;
                }
            }
        });
        // Both callbacks are empty, so rows being attached or detached has no effect on playback.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }


    private void giveLike(String articleId) {
        presenter.giveLike(articleId);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With 25 items in total and 10 per page, pages 1 to 3 bring the list to 10, 20 and 25.
        // The next pull finds 25 not below 25 and shows the no-more-data footer instead of asking
        // for page 4.
        if (videoBeans.size() < totalSize) {
            curPage++;
            // The indicator stays until the page answers, so no further page is asked for
            // meanwhile.
            presenter.getVideoList(curPage, showCount);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1, and getVideoSuccess clears the list when that page arrives.
        // finishRefresh is called right after the request, not when the answer comes.
        curPage = 1;
        presenter.getVideoList(curPage, showCount);

        refreshLayout.finishRefresh();

    }

    @Override
    public void getVideoSuccess(List<VideoBean> beans, int totalCount) {
        // Stops the load-more indicator for whichever page answers.
        refreshLayout.finishLoadMore();
        totalSize = totalCount;
        // Page 1 replaces the list and later pages append, so a refresh or a like drops items
        // loaded from later pages.
        if (curPage == 1) {
            videoBeans.clear();
        }
        // When Utils.isEmpty rejects the page or it has no items, nothing is appended, though
        // totalSize is still updated.
        if (!Utils.isEmpty(beans) && beans.size() != 0) {
            videoBeans.addAll(beans);
        }

        // The empty-state view is set only when no items remain after the merge.
        if (videoBeans.size() == 0) {
            View mView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_del, null);
            adapter.setEmptyView(mView);
        }
        adapter.setNewData(videoBeans);

    }

    @Override
    public void getVideoFail() {
        // The page that did not come is asked for again by the next load-more.
        if (curPage > 1) curPage--;
        refreshLayout.finishLoadMore();
    }

    @Override
    public void giveLikeSuccess() {
        // A like resets to page 1 and reloads, so the list shows the like state returned by the
        // server.
        curPage = 1;
        presenter.getVideoList(curPage, showCount);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Jzvd.releaseAllVideos stops any player whenever the fragment is hidden or paused.
            Jzvd.releaseAllVideos();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // FULLSCREEN_ORIENTATION is static on Jzvd, so the portrait setting is reapplied on each
        // resume, whatever another screen set.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
