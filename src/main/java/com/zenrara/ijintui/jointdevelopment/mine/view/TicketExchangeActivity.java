/*
 * Shows the exchange screen for one goods item, identified by the "goodId" intent extra. initView
 * creates the single-row-type list and asks the presenter for the goods detail. successGood turns
 * the answer into two rows that share the same response and may start a countdown to the item's
 * limit time. The exchange button reads that response back from row 0 and hands it to
 * PaymentDetailsActivity. onDestroy stops the countdown.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.TicketExchangeAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.ITicketExchangeContract;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.GoodsDetailResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TicketExchangeItem;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.TicketExchangePresenter;
import com.zenrara.ijintui.jointdevelopment.pay.PaymentDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class TicketExchangeActivity extends BaseMvpActivity<ITicketExchangeContract.View, ITicketExchangeContract.Presenter> implements ITicketExchangeContract.View {

    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private List<TicketExchangeItem> list;
    private TicketExchangeAdapter ticketExchangeAdapter;
    @BindView(R.id.count_view)
    CountdownView count_view;


    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ticket_exchange;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_toolbar_title_text.setText("车票兑换");

        // A missing or empty id returns before the adapter, list and request are set up, so
        // ticketExchangeAdapter stays null and the exchange click returns at its null check.
        if (TextUtils.isEmpty(getIntent().getStringExtra("goodId"))) {
            return;
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        list = new ArrayList<>();
        ticketExchangeAdapter = new TicketExchangeAdapter(list);
        recyclerView.setAdapter(ticketExchangeAdapter);

        presenter.getGoodsDetail(getIntent().getStringExtra("goodId"));

    }

    @OnClick({R.id.iv_toolbar_go_back, R.id.exchange})
    public void onClick(View v) {
        // One intent is built for every click, but only the exchange branch fills and starts it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;
            case R.id.exchange:
                // nothing to exchange until the goods detail has been loaded
                if (ticketExchangeAdapter == null || ticketExchangeAdapter.getItem(0) == null) {
                    return;
                }
                GoodsDetailResponse goodsDetailResponse = ticketExchangeAdapter.getItem(0).getGoodsDetailResponse();
                if(null == goodsDetailResponse){
                    return;
                }
                intent.putExtra("data",goodsDetailResponse);
                intent.setClass(TicketExchangeActivity.this, PaymentDetailsActivity.class);
                // The payment screen gets the same "data" extra that TicketExchangeMallActivity
                // builds by hand, and its result comes back with request code 100.
                startActivityForResult(intent,100);
                break;
        }
    }

    @Override
    public ITicketExchangeContract.Presenter createPresenter() {
        return new TicketExchangePresenter();
    }


    @Override
    public ITicketExchangeContract.View createView() {
        return this;
    }

    @Override
    public void successGood(GoodsDetailResponse response) {
        // A response without a goods id adds no rows, so row 0 stays absent and the exchange
        // button does nothing.
        if (null == response || TextUtils.isEmpty(response.getGoodsId())) {
            return;
        }
        // limitTime is compared with the current epoch milliseconds. For example, a limit 90,000
        // ms ahead starts a 90-second countdown, while a null or past limit leaves the countdown
        // idle.
        if(response.getLimitTime() != null && response.getLimitTime() > System.currentTimeMillis()){
            count_view.start(response.getLimitTime() - System.currentTimeMillis());
        }
        // Both rows carry the same response and differ only in value (1 and 2). The exchange click
        // relies on row 0 holding this response.
        TicketExchangeItem ticketExchangeItem = new TicketExchangeItem();
        ticketExchangeItem.setValue(1);
        ticketExchangeItem.setGoodsDetailResponse(response);
        // Rows are appended without clearing, so each call to successGood adds two more.
        list.add(ticketExchangeItem);

        TicketExchangeItem ticketExchangeItem2 = new TicketExchangeItem();
        ticketExchangeItem2.setValue(2);
        ticketExchangeItem2.setGoodsDetailResponse(response);
        list.add(ticketExchangeItem2);

        ticketExchangeAdapter.setNewData(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // allShowZero sets the display to zero before stop halts the timer, so nothing ticks after
        // the screen is gone.
        if(count_view != null){
            count_view.allShowZero();
            count_view.stop();
        }
    }
}
