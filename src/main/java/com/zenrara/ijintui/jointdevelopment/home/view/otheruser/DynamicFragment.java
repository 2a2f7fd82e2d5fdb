/*
 * Shows the posts of one user, whose id comes from the "uid" argument, as a paged list that grows
 * only through load-more, since pull-to-refresh is turned off. initView builds the layout and
 * adapter in setView before the first request, so the adapter exists when a page arrives.
 * getUserDynamic fetches page curPage on an IO thread and delivers the reply on the main thread.
 * getDynamicSuccess replaces the list on page 1 and appends later pages, and onLoadMore advances
 * curPage while fewer than total items are loaded. The shared dynamics list backs the adapter and
 * is what the click handlers index by position.
 */
package com.zenrara.ijintui.jointdevelopment.home.view.otheruser;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import base.project.baseproject.fragment.BaseFragment;
import base.project.baseproject.utils.T;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicDetailActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicReportActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.adapter.DynamicListCommonAdapter;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.DynamicCommonItemEntity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.DynamicCommonListBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.DoGiveLike;
import com.zenrara.ijintui.jointdevelopment.utils.DynamicListChildJump;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.zenrara.ijintui.jointdevelopment.utils.record.PlayVoiceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示用户发布的动态
 */

public class DynamicFragment extends BaseFragment implements OnLoadMoreListener{
    /**
     * Assigned by DynamicFragment_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.rv_other_user_fragment)
    RecyclerView rv;
    @BindView(R.id.srl_other_user_fragment)
    SmartRefreshLayout refreshLayout;

    private String uid;
    /**
     * Backing list given to the adapter; positions from the click listeners index into it, so it
     * must match what is shown.
     */
    private List<DynamicCommonItemEntity> dynamics;
    private DynamicListCommonAdapter adapter;
    /**
     * 1-based page number of the next request; it is stepped back after a failed later page, so
     * the next load-more retries that same page.
     */
    private int curPage = 1;
    private int showCount = 10;
    /**
     * Item count reported by the server, compared with dynamics.size() to decide whether another
     * page exists.
     */
    private int total;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Throws if the fragment was created without an arguments bundle; a missing "uid" key
        // gives null.
        uid = getArguments().getString("uid");
        dynamics = new ArrayList<>();
        // Must run before initData, because the success path calls adapter.setNewData and needs
        // the adapter built here.
        setView();
        initData();
    }

    private void initData() {
        getUserDynamic();
    }

    /*
    * 获取用户发布的动态
    * */
    private void getUserDynamic() {
        RetrofitUtil.getApiService(HomeService.class)
                .getUserDynamic(uid, curPage, showCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<DynamicCommonListBean>>() {
                    @Override
                    public void onSuccess(BaseBean<DynamicCommonListBean> bean) {
                        // The footer stops when the page answers; the layout is unbound once
                        // the fragment is destroyed.
                        if (refreshLayout != null) refreshLayout.finishLoadMore();
                        // Any code other than 200 counts as failure: the page counter is rolled
                        // back, never below 1, and the server message is shown.
                        if (bean.getCode() == 200) {
                            total = bean.getData().getTotal();
                            getDynamicSuccess(bean.getData());
                        } else {
                            // Example: load-more raised curPage from 2 to 3 and page 3 failed; it
                            // goes back to 2, so the next load-more asks for page 3 again.
                            if (curPage > 1) curPage--;
                            T.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        if (curPage > 1) curPage--;
                        if (refreshLayout != null) refreshLayout.finishLoadMore();
                        T.show(message);
                    }
                });
    }

    private void getDynamicSuccess(DynamicCommonListBean bean) {
        total = bean.getTotal();
        // Page 1 means a fresh load, including the reload after a like, so earlier items are
        // dropped instead of duplicated.
        if (curPage == 1) {
            dynamics.clear();
        }
        // A page the check treats as empty adds nothing, but the adapter is still refreshed below.
        if (!Utils.isEmpty(bean.getList()) && bean.getList().size() != 0) {
            dynamics.addAll(bean.getList());
        }

        // dynamics is the same list handed to the adapter in setView.
        adapter.setNewData(dynamics);
    }

    private void setView() {
        // Only load-more is enabled; setEnableLoadMoreWhenContentNotFull(false) keeps the footer
        // from firing when the first page does not fill the screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DynamicListCommonAdapter(dynamics);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
                // The post id is read from the item at the clicked position in dynamics.
                intent.putExtra("dynamicId", dynamics.get(position).getArticleBO().getArticleId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each case is a clickable child view of the item layout; ids not listed here do
                // nothing.
                switch (view.getId()) {
                    case R.id.civ_item_dynamic_list_user_photo://查看头像
                        DynamicListChildJump.goOtherUser(getActivity(), dynamics.get(position).getArticleBO().getUid());
                        break;
                    case R.id.tv_item_dynamic_list_user_level://查看等级
                        DynamicListChildJump.goMemberLevel(getActivity(), dynamics.get(position).getArticleBO().getUid());
                        break;
                    case R.id.iv_item_dynamic_list_report_icon://举报
                        Intent intent = new Intent(getActivity(), DynamicReportActivity.class);
                        intent.putExtra("dynamicId", dynamics.get(position).getArticleBO().getArticleId());
                        startActivity(intent);
                        break;
                    case R.id.tv_item_dynamic_list_likes_count://点赞
                        // Liking needs a login; without one the login screen opens instead.
                        if (LoginUtil.isLogin()) {
                            showProgress("数据请求...");
                            // The second argument tells giveLike whether the post is already liked
                            // (isZan equal to 1). On success the progress dialog closes and page 1
                            // is fetched again; a successful reply clears the list, so only the
                            // first page shows afterwards, with like states taken from the server.
                            CommonMethod.giveLike(dynamics.get(position).getArticleBO().getArticleId(),
                                    dynamics.get(position).getIsZan() == 1,
                                    getActivity(), new CommonMethod.IGiveLikeCallback() {
                                        @Override
                                        public void giveLikeSuccessCallback() {
                                            hideQuickDialog();
                                            curPage = 1;
                                            getUserDynamic();
                                        }
                                    });
                        } else {
                            LoginUtil.goToLogin(getActivity());
                        }
                        break;
                    case R.id.ll_play_voice_layout:
                        // The icon is looked up inside the clicked child so PlayVoiceUtil can
                        // update that row's icon.
                        ImageView voiceIcon = (ImageView) view.findViewById(R.id.iv_play_voice_layout_icon);
                        PlayVoiceUtil.playVoice(dynamics.get(position).getArticleBO().getAudioUrl(), voiceIcon);
                        break;
                }
            }
        });
    }

    /*
    点赞
    * */
    private void giveLike(String articleId) {
        // Same reload-from-page-1 pattern as the like button, going through DoGiveLike.
        DoGiveLike.giveLike(articleId, getActivity(), new DoGiveLike.IGiveLikeCallback() {
            @Override
            public void giveLikeSuccess() {
                curPage = 1;
                getUserDynamic();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_user;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // More pages exist while fewer than total items are loaded. The footer is closed when the
        // page answers.
        if (dynamics.size() < total) {
            // Example with showCount 10 and total 23: after pages 1 and 2 the list holds 20, so
            // page 3 is requested; once it holds 23, the footer shows that there is no more data.
            curPage++;
            getUserDynamic();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
