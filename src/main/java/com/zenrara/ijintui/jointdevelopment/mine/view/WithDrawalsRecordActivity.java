/*
 * Shows the withdrawal history as a paged list with pull-to-refresh and load-more. The page field
 * is shared state: refresh resets it to 1, load-more increments it, and each request asks the
 * presenter for 20 rows of that page. successCashList reads the same page value to decide whether
 * to replace the list or append to it. It marks the end of the list when the response reports its
 * last page.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.WithDrawalsRecordAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IWithDrawalsRecordContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.WithDrawalsRecordResponse;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.WithDrawalsRecordPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class WithDrawalsRecordActivity extends BaseMvpActivity<IWithDrawalsRecordContract.View, IWithDrawalsRecordContract.Presenter>
        implements IWithDrawalsRecordContract.View {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private WithDrawalsRecordAdapter withDrawalsRecordAdapter;
    /**
     * One-based page index; successCashList reads it back, so it must still match the page of the
     * response being handled.
     */
    private int page = 1;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_with_drawals_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        withDrawalsRecordAdapter = new WithDrawalsRecordAdapter(R.layout.activity_with_drawals_record_item);

        recyclerView.setAdapter(withDrawalsRecordAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request, so the first load-more after the initial load
                // asks for page 2.
                page++;
                presenter.getCashList(page, 20);
                // The 2000 ms delay ends the footer animation even if no response comes;
                // successCashList ends it earlier when data arrives.
                refreshlayout.finishLoadMore(2000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset to 1 so successCashList replaces the list instead of appending to it.
                page = 1;
                presenter.getCashList(page, 20);
                refreshlayout.finishRefresh(2000);
            }
        });

        presenter.getCashList(page, 20);
    }

    @Override
    public IWithDrawalsRecordContract.Presenter createPresenter() {
        return new WithDrawalsRecordPresenter();
    }

    @Override
    public IWithDrawalsRecordContract.View createView() {
        return this;
    }

    @Override
    public void successCashList(WithDrawalsRecordResponse withDrawalsRecordResponse) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Clears any earlier no-more-data state, so after a refresh the list can load more again.
        refreshLayout.resetNoMoreData();
        if (withDrawalsRecordResponse != null) {
            if (withDrawalsRecordResponse.getList() != null &&
                    withDrawalsRecordResponse.getList().size() > 0) {
                // For example, on refresh page is 1 and the adapter gets a fresh list; after two
                // load-mores page is 3 and the rows are appended.
                if (page == 1) {
                    withDrawalsRecordAdapter.setNewData(withDrawalsRecordResponse.getList());
                } else {
                    withDrawalsRecordAdapter.addData(withDrawalsRecordResponse.getList());
                }

                // Runs after the data is added and overrides the reset above for this response.
                if (withDrawalsRecordResponse.isLastPage()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
}
