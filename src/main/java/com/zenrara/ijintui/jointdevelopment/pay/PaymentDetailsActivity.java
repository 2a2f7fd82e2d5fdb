/*
 * Payment details screen for one goods item, which the launching intent passes under the key
 * "data". It builds a three-row list (goods detail, balance and payment choice, consignee
 * details), shows the price and requests the user's balance. Tapping go checks that a payment
 * option is chosen and that the consignee fields are filled, then asks the presenter to create an
 * order. successCreateOrder builds a BeeCloud payment request for Alipay or WeChat, and its async
 * callback posts result codes to handlerPay, which reports the outcome. Rows 1 and 2 are read back
 * by index, so initView fixes their positions.
 */
package com.zenrara.ijintui.jointdevelopment.pay;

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
import cn.beecloud.async.BCCallback;
import cn.beecloud.async.BCResult;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

import com.google.gson.Gson;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.GoodsDetailResponse;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.UserAccountResponse;
import com.zenrara.ijintui.jointdevelopment.pay.adapter.PaymentDetailsAdapter;
import com.zenrara.ijintui.jointdevelopment.pay.contract.IPaymentDetailsContract;
import com.zenrara.ijintui.jointdevelopment.pay.model.entity.OutTradeNoResponse;
import com.zenrara.ijintui.jointdevelopment.pay.model.entity.PaymentDetailItem;
import com.zenrara.ijintui.jointdevelopment.pay.model.entity.PaymentDetailsBody;
import com.zenrara.ijintui.jointdevelopment.pay.presenter.PaymentDetailsPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PaymentDetailsActivity extends BaseMvpActivity<IPaymentDetailsContract.View, IPaymentDetailsContract.Presenter> implements IPaymentDetailsContract.View {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    @BindView(R.id.money)
    TextView money;

    private List<PaymentDetailItem> list;
    private PaymentDetailsAdapter paymentDetailsAdapter;
    /**
     * The balance row is kept as a field so that successUserAccount can update it without
     * searching the list.
     */
    private PaymentDetailItem paymentDetailItemb;
    private GoodsDetailResponse goodsDetailResponse;

    /*******观点**********/
    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_payment_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_toolbar_title_text.setText("支付详情");
        // This runs before the intent check, so it happens even when no goods data arrives.
        BCPay.initWechatPay(this, "YOUR_WECHAT_APP_ID");
        goodsDetailResponse = getIntent().getParcelableExtra("data");
        // Returning here leaves list and paymentDetailsAdapter unset and skips the balance
        // request.
        if (goodsDetailResponse == null) {
            return;
        }
        list = new ArrayList<>();
        // The order of these rows matters: 0 is the goods detail, 1 is the balance and payment
        // choice, and 2 is the consignee. onClick and successUserAccount use these indices.
        PaymentDetailItem paymentDetailItema = new PaymentDetailItem();
        paymentDetailItema.setValue(PaymentDetailItem.GOODDETAIL);
        paymentDetailItema.setGoodsDetailResponse(goodsDetailResponse);
        list.add(paymentDetailItema);

        paymentDetailItemb = new PaymentDetailItem();
        paymentDetailItemb.setValue(PaymentDetailItem.BALANCE);
        list.add(paymentDetailItemb);

        PaymentDetailItem paymentDetailItemc = new PaymentDetailItem();
        paymentDetailItemc.setValue(PaymentDetailItem.CONSIGNEE);
        // The consignee row starts with an empty body, so the checks in onClick fail until the
        // user fills it in.
        paymentDetailItemc.setPaymentDetailsBody(new PaymentDetailsBody());
        list.add(paymentDetailItemc);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        paymentDetailsAdapter = new PaymentDetailsAdapter(list);
        recyclerView.setAdapter(paymentDetailsAdapter);

        // The price string is shown after a yuan sign, so "25.00" becomes "¥25.00".
        money.setText(String.format("¥%s",goodsDetailResponse.getPrice()));
       //获取余额
        presenter.getUserAccount();
    }

    /*******presenter***********/
    @Override
    public IPaymentDetailsContract.Presenter createPresenter() {
        return new PaymentDetailsPresenter();
    }

    @Override
    public IPaymentDetailsContract.View createView() {
        return this;
    }

    /*********事件**********/
    @OnClick({R.id.iv_toolbar_go_back, R.id.go})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_toolbar_go_back:
                finish();
                break;
            case R.id.go:
                PaymentDetailItem paymentDetailItem = paymentDetailsAdapter.getItem(1);
                if (paymentDetailItem == null) {
                    return;
                }

                // A checkPos of 0 means no payment method has been chosen.
                if (paymentDetailItem.getCheckPos() == 0) {
                    showMessage("请选择支付方式");
                    return;
                }

                PaymentDetailItem paymentDetailItemBody = paymentDetailsAdapter.getItem(2);
                // The consignee checks run in this order: name, mobile, address. The first empty
                // field shows its message and stops the order.
                if (TextUtils.isEmpty(paymentDetailItemBody.getPaymentDetailsBody().getReceiverName())) {
                    showMessage("请选择收件人姓名");
                    return;
                }
                if (TextUtils.isEmpty(paymentDetailItemBody.getPaymentDetailsBody().getReceiverMobile())) {
                    showMessage("请选择收件人手机号码");
                    return;
                }
                if (TextUtils.isEmpty(paymentDetailItemBody.getPaymentDetailsBody().getReceiverAddress())) {
                    showMessage("请选择收件人地址");
                    return;
                }
                // The goods id, the chosen position and the three consignee values are passed just
                // as they were checked. The presenter replies through the view callbacks below.
                presenter.createOrder(goodsDetailResponse.getGoodsId(), paymentDetailItem.getCheckPos(), paymentDetailItemBody.getPaymentDetailsBody().getReceiverName(),paymentDetailItemBody.getPaymentDetailsBody().getReceiverMobile(),paymentDetailItemBody.getPaymentDetailsBody().getReceiverAddress());

                break;
        }
    }

    /********请求归调*********/
    @Override
    public void successBalancePay() {
        T.show("兑换成功");
        finish();
    }

    @Override
    public void successUserAccount(UserAccountResponse userAccountResponse) {
        // The balance is stored on row 1, and only that row is redrawn.
        paymentDetailItemb.setBalance(userAccountResponse.getBalance());
        paymentDetailsAdapter.notifyItemChanged(1);
    }

    @Override
    public void successCreateOrder(OutTradeNoResponse outTradeNoResponse, int channelType) {
        BCPay.PayParams payParams = new BCPay.PayParams();
        // 1: 支付宝, 2: 微信
        if (channelType == 1) {
            payParams.channelType = BCReqParams.BCChannelTypes.ALI_APP;
        } else if (channelType == 2) {
            payParams.channelType = BCReqParams.BCChannelTypes.WX_APP;
        }
        // The bill title is limited to 16 characters, so a 20-character name keeps only its first
        // 16.
        if (goodsDetailResponse.getGoodsName().length() > 16) {
            payParams.billTitle = goodsDetailResponse.getGoodsName().substring(0, 16);
        } else {
            payParams.billTitle = goodsDetailResponse.getGoodsName();
        }
        Log.i("yl---", "商品描述---: "+payParams.billTitle);
        // 以分为单位
        payParams.billTotalFee = (int) Math.round(Double.parseDouble(  goodsDetailResponse.getPrice() )*100);
        // The bill number is the server's out trade number, so the payment is tied to the order
        // that was just created.
        payParams.billNum = outTradeNoResponse.getOutTradeNo();
        BCPay.getInstance(activity).reqPaymentAsync(
                payParams,
                new BCCallback() {
                    @Override
                    public void done(final BCResult bcResult) {
                        // The result strings SUCCESS, CANCEL and FAIL are sent to handlerPay as
                        // codes 0, 1 and 2, and the Handler shows the result. Any other string is
                        // ignored.
                        final BCPayResult bcPayResult = (BCPayResult) bcResult;
                        Log.e("bcResult", new Gson().toJson(bcResult));
                        switch (bcPayResult.getResult()) {
                            case "SUCCESS":
                                handlerPay.sendEmptyMessage(0);
                                break;
                            case "CANCEL":
                                handlerPay.sendEmptyMessage(1);
                                break;
                            case "FAIL":
                                handlerPay.sendEmptyMessage(2);
                                break;
                            default:
                                break;
                        }
                    }

                }
        );
    }

    /**
     * The Handler is created while the activity is built, with no Looper argument, so messages run
     * on the thread that built the activity. Success closes the screen; cancel and failure only
     * show a toast and leave it open.
     */
    Handler handlerPay = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    T.show("兑换成功");
                    finish();
                    break;
                case 1:
                    T.show("取消兑换");
                    break;
                case 2:
                    T.show("兑换失败");
                    break;
            }
        }
    };
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);
    //按当前时间生成订单号
    private static String genBillNum() {
        return simpleDateFormat.format(new Date());
    }
}
