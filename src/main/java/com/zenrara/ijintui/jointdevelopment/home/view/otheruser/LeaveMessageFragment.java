/*
 * Shows the messages left for one user, whose id comes from the "uid" argument, as a list that
 * grows only through load-more. It pages the same way as DynamicFragment: getUserDynamic requests
 * page curPage of getUserMessage, getDynamicSuccess replaces the list on page 1 and appends later
 * pages, and onLoadMore asks for another page while fewer than total messages are loaded. Items
 * here have no click handling.
 */
package com.zenrara.ijintui.jointdevelopment.home.view.otheruser;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import base.project.baseproject.fragment.BaseFragment;
import base.project.baseproject.utils.T;

import butterknife.BindView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.adapter.MessageAdapter;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity.MessageBean;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity.MessageListEntity;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.HomeService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LeaveMessageFragment  extends BaseFragment  implements OnLoadMoreListener {
    @BindView(R.id.rv_other_user_fragment)
    RecyclerView rv;
    @BindView(R.id.srl_other_user_fragment)
    SmartRefreshLayout refreshLayout;

    private String uid;
    private List<MessageBean> messages;
    private MessageAdapter adapter;
    /**
     * 1-based page of the next request; stepped back on failure so that load-more retries it.
     */
    private int curPage = 1;
    private int showCount = 10;
    /**
     * Message count from the server, set on each successful page and read by onLoadMore.
     */
    private int total;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Needs an arguments bundle; if getArguments() returns null this line throws.
        uid = getArguments().getString("uid");
        messages = new ArrayList<>();
        // setView builds the adapter before the request from initData can reach getDynamicSuccess.
        setView();
        initData();
    }

    private void initData() {
        getUserDynamic();
    }

    /*
    * 获取用户留言
    * */
    private void getUserDynamic() {

        RetrofitUtil.getApiService(HomeService.class)
                .getUserMessage(uid, curPage, showCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean<MessageListEntity>>() {
                    @Override
                    public void onSuccess(BaseBean<MessageListEntity> bean) {
                        // The footer stops when the page answers; the layout is unbound once
                        // the fragment is destroyed.
                        if (refreshLayout != null) refreshLayout.finishLoadMore();
                        // A code other than 200 rolls the page back, never below 1, and shows the
                        // server message.
                        if (bean.getCode() == 200) {
                            total = bean.getData().getTotal();
                            getDynamicSuccess(bean.getData().getList(), bean.getData().getTotal());

                        } else {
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

    private void getDynamicSuccess(List<MessageBean> list, int total) {
        this.total = total;
        // Page 1 replaces the list and later pages append; for example, page 2 adds messages 11 to
        // 20.
        if (curPage == 1) {
            messages.clear();
        }
        // A page the check treats as empty adds nothing, though the adapter is still refreshed.
        if (!Utils.isEmpty(list) && list.size() != 0) {
            messages.addAll(list);
        }

        adapter.setNewData(messages);
    }

    private void setView() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the row layout and the same messages list this fragment fills.
        adapter = new MessageAdapter(R.layout.activity_private_letter_item_item, messages);
        rv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_user;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With total 15 and 10 per page: after page 1 the list holds 10, so page 2 is requested;
        // at 15 the footer reports no more data. Otherwise the footer is closed in the request
        // callbacks.
        if (messages.size() < total) {
            curPage++;
            getUserDynamic();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
