/*
 * Shows a scrolling list of stations topped by one banner header row that holds ad items, with
 * both loaded through the presenter. initView builds the header row, wires the adapter and the
 * refresh layout, then asks the presenter for ads and stations. successAdList fills the shared
 * header object in place and redraws row 0, while success rebuilds every station row on top of the
 * header. Tapping a station row opens its details by id, and tapping a row's duihuan child sends a
 * focus request whose success reloads both ads and stations.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.home.adapter.MoreStationAdapter;
import com.zenrara.ijintui.jointdevelopment.home.contract.IMoreStationContract;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.MoreStationItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationListItem;
import com.zenrara.ijintui.jointdevelopment.home.presenter.MoreStationPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MoreStationActivity extends BaseMvpActivity<IMoreStationContract.View, IMoreStationContract.Presenter> implements IMoreStationContract.View {

    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private MoreStationAdapter moreStationAdapter;
    /**
     * Holds only the header row and is never added to after initView, so each success() builds on
     * a copy of just the header and replaces earlier station rows rather than appending to them.
     */
    private List<MoreStationItem> list;
    /**
     * The header row object. successAdList changes it and then redraws position 0, which works
     * because it is always the first item of every list handed to the adapter.
     */
    private MoreStationItem moreStationItem;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_more_station;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_toolbar_title_text.setText("热门车站");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        list = new ArrayList<>();
        moreStationItem = new MoreStationItem();
        // Marks this row as the banner type, which sets it apart from the SECOND-type station rows
        // built in success().
        moreStationItem.setValue(MoreStationItem.BANNEAR);
        list.add(moreStationItem);
        moreStationAdapter = new MoreStationAdapter(list);
        // Taps on rows without a station item, such as the header, are ignored. Only value-2 rows
        // built in success() are given one.
        moreStationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because only MoreStationItem objects are ever put into the
                // adapter's data.
                MoreStationItem item = (MoreStationItem) adapter.getItem(position);
                if (item.getStationListItem() == null) {
                    return;
                }
                String stationId = item.getStationListItem().getStationId();
                Intent intent = new Intent(MoreStationActivity.this, StationDetailsActivity.class);
                intent.putExtra("id", stationId);
                startActivity(intent);
            }
        });
        moreStationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MoreStationItem item = (MoreStationItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.duihuan:
                        // Sends the id of this row's station; the presenter answers through
                        // focusStationSuccess, which reloads the page.
                        presenter.focusStation(item.getStationListItem().getStationId());
                        break;
                }
            }
        });
        recyclerView.setAdapter(moreStationAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more requests no data and only stops the footer spinner after 1000 ms.
                refreshlayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads stations only; the ad header keeps its current items.
                presenter.getStation();
            }
        });
        // The two replies can arrive in either order. Ads change the header object in place, and
        // stations are rebuilt around that same object, so row 0 stays the header either way.
        presenter.getAdList();
        presenter.getStation();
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
    public IMoreStationContract.Presenter createPresenter() {
        return new MoreStationPresenter();
    }

    @Override
    public IMoreStationContract.View createView() {
        return this;
    }

    @Override
    public void successAdList(List<AdListItem> list) {
        // A null or empty ad list leaves the header with whatever items it already had.
        if (list == null || list.size() == 0)
            return;
        moreStationItem.setListItems(list);
        moreStationAdapter.notifyItemChanged(0);
    }

    @Override
    public void success(List<StationListItem> list) {
        // All indicators are stopped before the empty check, so the spinners end even when no
        // stations come back; the list is also marked as having no more data.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
        // An empty reply leaves the adapter untouched, so stations shown before stay on screen.
        if (list == null || list.size() == 0) {
            return;
        }
        // For example, 3 stations give 4 rows: the header at position 0 and the stations at
        // positions 1 to 3.
        List<MoreStationItem> newList = new ArrayList<>();
        newList.addAll(this.list);
        for (StationListItem item : list) {
            MoreStationItem moreStationItem1 = new MoreStationItem();
            moreStationItem1.setValue(MoreStationItem.SECOND);
            moreStationItem1.setStationListItem(item);
            newList.add(moreStationItem1);
        }
        moreStationAdapter.setNewData(newList);
    }

    @Override
    public void focusStationSuccess() {
        // Both lists are reloaded so the rows reflect the changed focus state.
        presenter.getAdList();
        presenter.getStation();
    }
}
