/*
 * Shows system messages as a paged list with pull-to-refresh and load-more. getData requests page
 * curPage of count items. A successful answer stores the server's total, and getSystemMsgSuccess
 * replaces the list on page 1 and appends on later pages. onLoadMore advances the page only while
 * fewer than total messages are loaded. Failed page requests move curPage back so a retry asks for
 * the same page again.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseListBean;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.SystemMsgAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.SystemMsgBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;


import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 *
 */
public class SystemMsgActivity extends BBaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.tv_toolbar_title_text)
    TextView title;
    @BindView(R.id.rv_my_focus)
    RecyclerView rv;
    @BindView(R.id.srl_my_focus)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter and reused across pages.
     */
    List<SystemMsgBean> msgBeans;
    private SystemMsgAdapter adapter;
    /**
     * curPage is 1-based, count is the page size, and total is the server's message count that
     * decides when paging stops.
     */
    private int curPage = 1;
    private int count = 10;
    private int total;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_focus;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        title.setText("系统消息");
        msgBeans = new ArrayList<>();
        setView();
        getData();
    }

    private void setView() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        // Load-more stays off while the list is shorter than the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(this);//刷新监听
        refreshLayout.setOnLoadMoreListener(this);//加载更多监听

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemMsgAdapter(R.layout.item_system_msg, msgBeans);
        rv.setAdapter(adapter);
    }

    private void getData() {
        // goRequest drops the answer once the screen is destroyed and its layout unbound.
        goRequest(RetrofitUtil.getApiService(MineService.class).getSystemMsgList(curPage, count),
                new RequestCallBack<BaseListBean<SystemMsgBean>>() {
                    @Override
                    public void onSuccess(BaseListBean<SystemMsgBean> bean) {
                        // The load-more indicator is closed on both the success and the failure
                        // paths.
                        refreshLayout.finishLoadMore();
                        // Only code 200 is treated as success. Other codes show the server message
                        // and roll back the page.
                        if (bean.getCode() == 200) {
                            total = bean.getData().getTotal();
                            getSystemMsgSuccess(bean.getData().getList());
                        } else {
                            // Undoes the increment from onLoadMore, never going below page 1. For
                            // example, a failed page 3 sets curPage to 2, so the next load-more
                            // asks for 3 again.
                            if (curPage > 1) curPage--;
                            T.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        if (curPage > 1) curPage--;
                        refreshLayout.finishLoadMore();
                        T.show(error);
                    }
                });
    }

    private void getSystemMsgSuccess(List<SystemMsgBean> list) {
        // Page 1 replaces the list, for a refresh or the first load, and later pages append to it.
        if (curPage == 1) msgBeans.clear();
        msgBeans.addAll(list);
        adapter.setNewData(msgBeans);
    }

    @OnClick({R.id.iv_toolbar_go_back})
    public void click(View v) {
        if (v.getId() == R.id.iv_toolbar_go_back) {
            finish();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, with total 25 and count 10, pages 1 to 3 bring 10, 10 and 5 rows. Then 25
        // is not less than 25, so no more data is shown.
        if (msgBeans.size() < total) {
            curPage++;
            // The indicator closes when the response arrives, so no further page is asked for
            // meanwhile.
            getData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        curPage = 1;
        getData();
        // The indicator closes right away, before page 1 has answered.
        refreshLayout.finishRefresh();
    }
}
