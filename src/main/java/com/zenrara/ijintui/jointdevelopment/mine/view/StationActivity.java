/*
 * Shows a station list whose first row is a banner holding ads and whose later rows each wrap one
 * station from the presenter. initView reads the "isMe" extra, which in this code only picks the
 * toolbar title. It then builds the adapter over the shared list, adds the banner row and asks the
 * presenter for ads and stations. The presenter answers through successAd, which fills the banner,
 * and suceeStation, which appends station rows. Tapping a row opens the station's detail screen.
 * Tapping its duihuan child asks the presenter to cancel, and cancelSuccess then rebuilds the list
 * and asks for both again.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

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
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.view.StationDetailsActivity;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.StationAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IStationContact;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MyStationItem;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.StationItem;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.StationPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 车站
 *
 */
public class StationActivity extends BaseMvpActivity<IStationContact.View, IStationContact.Presenter> implements IStationContact.View{

    /**
     * Not private, because StationActivity_ViewBinding assigns these fields directly from another
     * class in the same package.
     */
    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * The adapter is built over this same list object, so changes to it show once the adapter is
     * notified.
     */
    private StationAdapter stationAdapter;
    private List<StationItem> list;
    /**
     * The banner row. It is kept in a field so successAd can fill it and cancelSuccess can put it
     * back at position 0.
     */
    private StationItem stationItem;
    //是否是我的车站
    private boolean isMe=false;

    @Override
    public IStationContact.Presenter createPresenter() {
        return new StationPresenter();
    }

    @Override
    public IStationContact.View createView() {
        return this;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_station;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra counts as false, which gives the "热门车站" title.
        isMe=getIntent().getBooleanExtra("isMe",false);
        tv_toolbar_title_text.setText(isMe?"我的车站":"热门车站");
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        list=new ArrayList<>();
		stationAdapter=new StationAdapter(list);
		stationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StationItem clicked= (StationItem)adapter.getItem(position);
                // Only the banner row has no MyStationItem, so taps on it are ignored.
                if (clicked.getMyStationItem()==null)
                    return;
                String id= clicked.getMyStationItem().getStationId();
                Intent intent=new Intent(StationActivity.this, StationDetailsActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
		stationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StationItem station= (StationItem) adapter.getItem(position);
                if (view.getId()==R.id.duihuan){
                    // The presenter's answer arrives in cancelSuccess, which reloads everything.
                    presenter.cancelGetPlace(station.getMyStationItem().getStationId());
                }
            }
        });
		recyclerView.setAdapter(stationAdapter);
        // Added before any request is made, so the banner is always at index 0, the index
        // successAd redraws, whichever answer comes first.
        stationItem=new StationItem();
        stationItem.setValue(StationItem.BANNEAR);
        list.add(stationItem);
        // Both callbacks only close their indicator after 1000 ms. Pulling neither reloads nor
        // pages the data.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(1000);
            }
        });
        presenter.getAdList();
        presenter.getMyStation();
    }

    @Override
    public void suceeStation(List<MyStationItem> itemList) {
        // The indicators are closed before the empty check, so an empty answer still stops them.
        // Marking no more data disables further load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
        if (itemList==null||itemList.size()==0)
            return;
        // Appends after the rows already present. For example, 3 stations after the banner give 4
        // rows.
        for (MyStationItem item:itemList){
            StationItem stationItem=new StationItem();
            stationItem.setValue(StationItem.SECOND);
            stationItem.setMyStationItem(item);
            list.add(stationItem);
        }
        stationAdapter.setNewData(list);
    }

    @Override
    public void successAd(List<AdListItem> itemList) {
        if (itemList==null||itemList.size()==0)
            return;
        // The ads are stored on the existing banner row, and only position 0 is redrawn.
        stationItem.setListItems(itemList);
        stationAdapter.notifyItemChanged(0);
    }

    @Override
    public void cancelSuccess() {
        // The list is cut back to the reused banner row before reloading. Old station rows
        // disappear at once, while the banner keeps its old ads until successAd replaces them.
        list.clear();
        list.add(stationItem);
        stationAdapter.notifyDataSetChanged();
        presenter.getAdList();
        presenter.getMyStation();
    }

    @OnClick({R.id.iv_toolbar_go_back})
    public void onClick(View v){
        if (v.getId()==R.id.iv_toolbar_go_back){
            finish();
        }
    }
}
