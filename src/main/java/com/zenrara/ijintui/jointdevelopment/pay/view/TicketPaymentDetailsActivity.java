/*
 * Shows a payment-details screen for the ticket recharge item passed in the launching intent under
 * "data", and takes the user from picking a payment channel to paying. initView builds a three-row
 * list (goods detail, balance, consignee) for the adapter and asks the presenter for the user's
 * account, and successUserAccount then writes the balance into the second row. The pay button
 * reads the chosen channel from that row and asks the presenter to create a recharge order.
 * successCreateRecharge turns the returned trade number into a BeeCloud payment request, and its
 * callback posts a result code to handlerTicketPay. Both successBalancePay and a gateway SUCCESS
 * close the screen with RESULT_OK.
 */
package com.zenrara.ijintui.jointdevelopment.pay.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import cn.beecloud.BCPay;
import cn.beecloud.async.BCResult;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TicketRechargeList;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;
import com.zenrara.ijintui.jointdevelopment.pay.adapter.TicketPaymentDetailsAdapter;
import com.zenrara.ijintui.jointdevelopment.pay.contract.ITicketPaymentDetailsContract;
import com.zenrara.ijintui.jointdevelopment.pay.model.entity.OutTradeNoResponse;
import com.zenrara.ijintui.jointdevelopment.pay.model.entity.TicketPaymentDetailItem;
import com.zenrara.ijintui.jointdevelopment.pay.presenter.TicketPaymentDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class TicketPaymentDetailsActivity extends BaseMvpActivity<ITicketPaymentDetailsContract.View, ITicketPaymentDetailsContract.Presenter> implements ITicketPaymentDetailsContract.View {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    @BindView(R.id.money)
    TextView money;

    /**
     * The row order is fixed by initView: index 1 is the balance row, which onClick reads and
     * successUserAccount refreshes by position.
     */
    private List<TicketPaymentDetailItem> list;

    private TicketRechargeList ticketRechargeList;

    private TicketPaymentDetailsAdapter ticketPaymentDetailsAdapter;

    /**
     * Keeps a direct reference to the balance row so successUserAccount can set the balance
     * without searching the list.
     */
    private TicketPaymentDetailItem ticketPaymentDetailItemb;



    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_payment_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_toolbar_title_text.setText("支付详情");
        ticketRechargeList = getIntent().getParcelableExtra("data");
        // WeChat pay is set up before the null check, so it runs even when no recharge item was
        // passed.
        BCPay.initWechatPay(this, "YOUR_WECHAT_APP_ID");
        // Without the "data" extra, the list and adapter are never created and no account request
        // is sent.
        if (ticketRechargeList == null){
            return;
        }
        list = new ArrayList<>();
        TicketPaymentDetailItem ticketPaymentDetailItem = new TicketPaymentDetailItem();
        ticketPaymentDetailItem.setValue(TicketPaymentDetailItem.GOODDETAIL);
        ticketPaymentDetailItem.setTicketRechargeList(ticketRechargeList);
        list.add(ticketPaymentDetailItem);
        ticketPaymentDetailItemb = new TicketPaymentDetailItem();
        ticketPaymentDetailItemb.setValue(TicketPaymentDetailItem.BALANCE);
        list.add(ticketPaymentDetailItemb);
        TicketPaymentDetailItem ticketPaymentDetailItem1 = new TicketPaymentDetailItem();
        ticketPaymentDetailItem1.setValue(TicketPaymentDetailItem.CONSIGNEE);
        list.add(ticketPaymentDetailItem1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ticketPaymentDetailsAdapter = new TicketPaymentDetailsAdapter(list);
        recyclerView.setAdapter(ticketPaymentDetailsAdapter);
        // The price string is shown unchanged after the yuan sign, e.g. "12.5" becomes "¥12.5".
        money.setText(String.format("¥%s", ticketRechargeList.getPrice()));
        presenter.getUserAccount();
    }
    @OnClick({R.id.iv_toolbar_go_back
    ,R.id.go
    })
    public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_toolbar_go_back:
                    finish();
                    break;
                case R.id.go:
                    // The selected payment method is stored as checkPos on the balance row at
                    // position 1, and a checkPos of 0 is treated as no choice made.
                    TicketPaymentDetailItem ticketPaymentDetailItem = ticketPaymentDetailsAdapter.getItem(1);
                    if(ticketPaymentDetailItem == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(ticketRechargeList.getPrice())){
                        return;
                    }
                    if(ticketPaymentDetailItem.getCheckPos() == 0) {
                        ToastUtils.showShort("请选择支付方式");
                        return;
                    }
                    // The recharge id goes out with checkPos; successCreateRecharge reads a
                    // clickPos of 1 as Alipay and 2 as WeChat.
                    presenter.createRecharge(ticketRechargeList.getId(), ticketPaymentDetailItem.getCheckPos());
                    break;
            }
    }
    @Override
    public ITicketPaymentDetailsContract.Presenter createPresenter() {
        return new TicketPaymentDetailsPresenter();
    }

    @Override
    public ITicketPaymentDetailsContract.View createView() {
        return this;
    }

    @Override
    public void successBalancePay() {
            setResult(RESULT_OK);
            finish();
    }

    @Override
    public void successUserAccount(UserAccountResponse mUserAccountResponse) {
        // Position 1 is the same row as ticketPaymentDetailItemb, so notifyItemChanged(1) redraws
        // just the balance row.
        ticketPaymentDetailItemb.setBalance(mUserAccountResponse.getBalance());
        ticketPaymentDetailsAdapter.notifyItemChanged(1);
    }

    /**
     * Builds and sends the gateway request; the amount is in fen, so the price string is parsed,
     * multiplied by 100 and rounded, e.g. "12.34" gives 1234 even if the product comes out as
     * 1233.9999.
     */
    @Override
    public void successCreateRecharge(OutTradeNoResponse outTradeNoResponse, int clickPos) {
                BCPay.PayParams payParams = new BCPay.PayParams();
                // A clickPos other than 1 or 2 leaves channelType unset.
                if(clickPos == 1) {
                    // 支付通道类型
                    payParams.channelType = BCReqParams.BCChannelTypes.ALI_APP;
                }else  if(clickPos == 2){
                    payParams.channelType = BCReqParams.BCChannelTypes.WX_APP;
                }
                // The bill number is the trade number from the presenter's response, which links
                // the gateway payment to the recharge order.
                payParams.billTitle = ticketRechargeList.getTitle();

                // 支付金额，单位：分
                payParams.billTotalFee = (int) Math.round(Double.parseDouble(ticketRechargeList.getPrice()) * 100);

                // 商户自定义订单号
                payParams.billNum = outTradeNoResponse.getOutTradeNo();

                // 调用支付，返回支付结果
                BCPay.getInstance(this).reqPaymentAsync(
                        payParams,
                        (BCResult bcResult) -> {
                                // Logs the whole result as JSON under the tag "bcResult" before it
                                // is handled.
                                Log.e("bcResult", new Gson().toJson(bcResult));
                                BCPayResult bcPayResult = (BCPayResult) bcResult;
                                // Maps the gateway result to handler codes: SUCCESS to 0, CANCEL
                                // to 1 and FAIL to 2. Any other result string sends nothing.
                                switch (bcPayResult.getResult()) {
                                    case "SUCCESS":
                                        // Posting through the handler moves finish and the toasts
                                        // onto the thread the handler was built on, instead of
                                        // running them inside the callback.
                                        TicketPaymentDetailsActivity.this.handlerTicketPay.sendEmptyMessage(0);
                                        break;
                                    case "FAIL":
                                        TicketPaymentDetailsActivity.this.handlerTicketPay.sendEmptyMessage(2);
                                        break;
                                    case "CANCEL":
                                        TicketPaymentDetailsActivity.this.handlerTicketPay.sendEmptyMessage(1);
                                        break;
                                }
                        });
    }
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * activity. Code 0 closes with RESULT_OK, while 1 (cancelled) and 2 (failed) show a message
     * and keep the screen open.
     */
    Handler handlerTicketPay = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // RESULT_OK tells the calling screen that the recharge succeeded, the same
                    // signal successBalancePay sends.
                    TicketPaymentDetailsActivity.this.setResult(RESULT_OK);
                    finish();
                    break;
                case 1:
                    T.show("取消充值");
                    break;
                case 2:
                    T.show("充值失败");
                    break;
            }
        }
    };

}
