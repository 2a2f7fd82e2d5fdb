/*
 * Lists, page by page, the dynamics that another user has commented on; the user's id comes from
 * the fragment's "uid" argument. initView creates the list, wires the recycler and the load-more
 * footer in setView, then requests page 1. getUserDynamic fetches a page off the main thread and
 * passes it to getDynamicSuccess on the main thread, which replaces or extends the shared dynamics
 * list. curPage, total and dynamics are shared by the loader, onLoadMore and the click handlers,
 * and a successful like resets paging to page 1.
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

public class CommentDynamicFragment extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.rv_other_user_fragment)
    RecyclerView rv;
    @BindView(R.id.srl_other_user_fragment)
    SmartRefreshLayout refreshLayout;
    private String uid; //用户id
    /**
     * This is a 1-based page index. onLoadMore raises it before a request, and a failed request
     * lowers it again so that the same page is asked for on the next scroll.
     */
    private int curPage = 1;
    /**
     * Page size sent with every request.
     */
    private int showCount = 10;
    /**
     * Item count reported by the server; onLoadMore compares the number of loaded items against
     * it.
     */
    private int total;
    private DynamicListCommonAdapter adapter;
    /**
     * The same list object is passed to the adapter and to setNewData, and the click handlers
     * index it by adapter position.
     */
    private List<DynamicCommonItemEntity> dynamics;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_user;
    }

    @Override
    protected void initView(View aty, Bundle savedInstanceState) {
        // Requires an arguments bundle; a fragment created without one fails here.
        uid = getArguments().getString("uid");
        // Must be created before setView, because the adapter is built around this list.
        dynamics = new ArrayList<>();
        setView();
        // Must run after setView, because the first response calls into the adapter.
        initData();
    }

    private void initData() {
        getUserDynamic();
    }

    private void getUserDynamic() {
        // The request runs on the io scheduler and the callbacks on the main thread, so the
        // callbacks can touch views directly.
        RetrofitUtil.getApiService(HomeService.class)
                .getUserCommentDynamic(uid, curPage, showCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<DynamicCommonListBean>>() {
                    @Override
                    public void onSuccess(BaseBean<DynamicCommonListBean> baseBean) {
                        // The footer stops when the page answers; the layout is unbound once
                        // the fragment is destroyed.
                        if (refreshLayout != null) refreshLayout.finishLoadMore();
                        if (baseBean.getCode() == 200) {
                            total = baseBean.getData().getTotal();
                            getDynamicSuccess(baseBean.getData());
                        } else {
                            // Any code other than 200 counts as a failure and undoes the page
                            // increment from onLoadMore; page 1 is never lowered.
                            if (curPage > 1) curPage--;
                            T.show(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        if (curPage > 1) curPage--;
                        if (refreshLayout != null) refreshLayout.finishLoadMore();
                        T.show(error);
                    }
                });
    }

    /**
     * 用户评论动态列表请求成功
     *
     * @param loadDynamic 动态列表
     */
    private void getDynamicSuccess(DynamicCommonListBean loadDynamic) {
        // Page 1 replaces the list and later pages append to it. For example, with total 23 and
        // page size 10, pages 1 to 3 leave 10, 20 and 23 items.
        total = loadDynamic.getTotal();
        if (curPage == 1) {
            dynamics.clear();
        }
        // An empty page adds nothing, but the adapter is still refreshed.
        if (!Utils.isEmpty(loadDynamic.getList()) && loadDynamic.getList().size() != 0) {
            dynamics.addAll(loadDynamic.getList());
        }
        adapter.setNewData(dynamics);
    }

    /**
     * 设置刷新控制器相关和recyclerview相关
     */
    private void setView() {
        // Pull-to-refresh is off; new data comes only from the load-more footer or after a like.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        // A list shorter than the screen does not trigger load-more.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DynamicListCommonAdapter(dynamics);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
                intent.putExtra("dynamicId", dynamics.get(position).getArticleBO().getArticleId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View childView, int position) {
                // Each child view id in a row maps to one action; ids not listed here are ignored.
                switch (childView.getId()) {

                    case R.id.civ_item_dynamic_list_user_photo: //头像
                        DynamicListChildJump.goOtherUser(getActivity(), dynamics.get(position).getArticleBO().getUid());
                        break;
                    case R.id.tv_item_dynamic_list_user_level:  //等级
                        DynamicListChildJump.goMemberLevel(getActivity(), dynamics.get(position).getArticleBO().getUid());
                        break;
                    case R.id.iv_item_dynamic_list_report_icon: //举报
                        Intent intent = new Intent(getActivity(), DynamicReportActivity.class);
                        intent.putExtra("dynamicId", dynamics.get(position).getArticleBO().getArticleId());
                        startActivity(intent);
                        break;
                    case R.id.tv_item_dynamic_list_likes_count: //点赞
                        // Users who are not logged in are sent to the login screen instead of
                        // liking.
                        if (LoginUtil.isLogin()) {
                            showProgress("数据请求...");
                            // Passes whether the item is already liked (isZan equal to 1). The
                            // progress dialog is hidden only in the success callback.
                            CommonMethod.giveLike(dynamics.get(position).getArticleBO().getArticleId(), dynamics.get(position).getIsZan() == 1, getActivity(), new CommonMethod.IGiveLikeCallback() {
                                @Override
                                public void giveLikeSuccessCallback() {
                                    hideQuickDialog();
                                    // Reloading from page 1 clears the list, so after a like only
                                    // the first page is shown again, with like states fresh from
                                    // the server.
                                    curPage = 1;
                                    getUserDynamic();
                                }
                            });
                        } else {
                            LoginUtil.goToLogin(getActivity());
                        }
                        break;
                    case R.id.ll_play_voice_layout: //播放
                        // The icon inside the tapped layout is handed to PlayVoiceUtil together
                        // with the audio address.
                        ImageView iv = childView.findViewById(R.id.iv_play_voice_layout_icon);
                        PlayVoiceUtil.playVoice(dynamics.get(position).getArticleBO().getAudioUrl(), iv);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * On success it reloads from page 1, the same way the like handler in setView does.
     */
    private void giveLike(String dynamicId) {
        DoGiveLike.giveLike(dynamicId, getActivity(), new DoGiveLike.IGiveLikeCallback() {
            @Override
            public void giveLikeSuccess() {
                curPage = 1;
                getUserDynamic();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // More pages exist while fewer items are held than total. For example, 20 held of 23
        // requests page 3, while 23 of 23 shows the no-more-data footer.
        if (dynamics.size() < total) {
            // Raised before the request; the failure paths in getUserDynamic lower it again.
            curPage++;
            getUserDynamic();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

}
