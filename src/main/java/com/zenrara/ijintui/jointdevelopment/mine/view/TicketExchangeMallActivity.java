/*
 * Shows a paged goods list with pull-to-refresh and load-more. page and the presenter's
 * getGoodsList(page, 20) drive the loading. success either rebuilds the list on page 1, with an
 * optional banner row followed by goods rows, or appends goods rows for later pages. It also
 * decides when load-more ends. Tapping a row opens TicketExchangeActivity with the goods id, while
 * the row's exchange button builds a GoodsDetailResponse from the list item and goes straight to
 * PaymentDetailsActivity.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.TicketExchangeMallAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.ITicketExchangeMallContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.GoodsDetailResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.GoodsListGoodsItem;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.GoodsListResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TicketExchangeMallItem;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.TicketExchangeMallPresenter;
import com.zenrara.ijintui.jointdevelopment.pay.PaymentDetailsActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TicketExchangeMallActivity extends BaseMvpActivity<ITicketExchangeMallContract.View, ITicketExchangeMallContract.Presenter> implements ITicketExchangeMallContract.View {

    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * The page number starts at 1. Refresh sets it back to 1 and load-more raises it, and success
     * reads it to choose between replacing and appending rows.
     */
    private int page = 1;
    private List<TicketExchangeMallItem> list;
    private TicketExchangeMallAdapter ticketExchangeMallAdapter;


    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ticket_exchange_mall;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_toolbar_title_text.setText("车票兑换商城");
        right.setImageResource(R.mipmap.task_share);
        // The share icon is assigned but then hidden, so the right toolbar slot shows nothing.
        right.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        list = new ArrayList<>();
        ticketExchangeMallAdapter = new TicketExchangeMallAdapter(list);
        recyclerView.setAdapter(ticketExchangeMallAdapter);

        ticketExchangeMallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TicketExchangeMallItem item = (TicketExchangeMallItem) adapter.getItem(position);
                // Only rows whose value is 2 open the detail screen, which reads the id from the
                // "goodId" extra. Taps on other rows do nothing.
                if (item.getValue() == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("goodId",item.getGoodsListGoodsItem().getGoodsId());
                    intent.setClass(TicketExchangeMallActivity.this, TicketExchangeActivity.class);
                    startActivity(intent);
                }
            }
        });

        ticketExchangeMallAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TicketExchangeMallItem item = (TicketExchangeMallItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.duihuan:
                            // The list item's fields are copied into a new GoodsDetailResponse, so
                            // PaymentDetailsActivity gets the same "data" extra type it receives
                            // from TicketExchangeActivity, without a detail request.
                            GoodsListGoodsItem goodsListGoodsItem = item.getGoodsListGoodsItem();
                            GoodsDetailResponse goodsDetailResponse = new GoodsDetailResponse();
                            goodsDetailResponse.setGoodsName(goodsListGoodsItem.getGoodsName());
                            goodsDetailResponse.setGoodsId(goodsListGoodsItem.getGoodsId());
                            goodsDetailResponse.setGoodsPic(goodsListGoodsItem.getGoodsPic());
                            goodsDetailResponse.setLevel(goodsListGoodsItem.getLevel());
                            goodsDetailResponse.setPrice(goodsListGoodsItem.getPrice());
                            goodsDetailResponse.setTicket(goodsListGoodsItem.getTicket());
                            goodsDetailResponse.setLimitTime(goodsListGoodsItem.getLimitTime());
                            Intent intent = new Intent(TicketExchangeMallActivity.this, PaymentDetailsActivity.class);
                            intent.putExtra("data",goodsDetailResponse);
                            startActivity(intent);
                        break;
                }
            }
        });

        // The first page is requested at once, before the refresh listener exists.
        presenter.getGoodsList(page, 20);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, so success sees a value other than 1 and
                // appends.
                page++;
                presenter.getGoodsList(page, 20);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getGoodsList(page, 20);
            }
        });


    }


    @OnClick(R.id.iv_toolbar_go_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;
        }
    }

    @Override
    public ITicketExchangeMallContract.Presenter createPresenter() {
        return new TicketExchangeMallPresenter();
    }


    @Override
    public ITicketExchangeMallContract.View createView() {
        return this;
    }

    @Override
    public void success(GoodsListResponse response) {
        // Both indicators are finished whatever started the load. resetNoMoreData clears an
        // earlier end state so the size checks below can set it again.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
        if (page == 1) {
            list.clear();
            // A banner row is added only when the ad list is non-empty, and it always sits at
            // position 0.
            if (null != response.getAdList() && response.getAdList().size() > 0) {
                TicketExchangeMallItem itemTop = new TicketExchangeMallItem();
                itemTop.setValue(TicketExchangeMallItem.BANNEAR);
                itemTop.setAdList(response.getAdList());
                list.add(itemTop);
            }
            // Once getGoodsList() is non-null, its getList() is read without a null check.
            if (null != response.getGoodsList() && response.getGoodsList().getList().size() > 0) {
                for (GoodsListGoodsItem goodsListGoodsItem : response.getGoodsList().getList()) {
                    TicketExchangeMallItem itemNew = new TicketExchangeMallItem();
                    itemNew.setValue(TicketExchangeMallItem.SECOND);
                    itemNew.setGoodsListGoodsItem(goodsListGoodsItem);
                    list.add(itemNew);
                }
            }
            // The banner row counts here. For example, a banner plus 19 goods gives 20 rows, which
            // keeps load-more on, while 19 goods without a banner end it.
            if(list.size() < 20){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            ticketExchangeMallAdapter.setNewData(list);
        } else {
            // Later pages are collected separately and appended with addData, so rows already
            // shown stay in place.
            List<TicketExchangeMallItem> itemNews = new ArrayList<>();
            if (null != response.getGoodsList() && response.getGoodsList().getList().size() > 0) {
                for (GoodsListGoodsItem goodsListGoodsItem : response.getGoodsList().getList()) {
                    TicketExchangeMallItem itemNew = new TicketExchangeMallItem();
                    itemNew.setValue(TicketExchangeMallItem.SECOND);
                    itemNew.setGoodsListGoodsItem(goodsListGoodsItem);
                    itemNews.add(itemNew);
                }
            }
            ticketExchangeMallAdapter.addData(itemNews);
            // A page with fewer than 20 goods, such as 7, ends load-more. Exactly 20 keeps it on,
            // so the next, empty page is the one that ends it.
            if(itemNews.size() < 20){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
