/*
 * Binds the rows of a ticket top-up screen with BRVAH's multi-item adapter. The rows are a
 * coloured summary of ticket count and price, the same three-way payment choice as the goods
 * checkout, and an agreement notice with a tappable link. The payment row stores its pick on the
 * TicketPaymentDetailItem through setCheckPos: 1 for Alipay, 2 for WeChat, 3 for balance and 0 for
 * none.
 */
package com.zenrara.ijintui.jointdevelopment.pay.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.pay.model.entity.TicketPaymentDetailItem;
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.IClickableSpan;
import com.zenrara.ijintui.jointdevelopment.utils.StringFormatUtil;

import java.util.List;

public class TicketPaymentDetailsAdapter extends BaseMultiItemQuickAdapter<TicketPaymentDetailItem, BaseViewHolder> {


    public TicketPaymentDetailsAdapter(List data) {
        super(data);
        addItemType(TicketPaymentDetailItem.GOODDETAIL, R.layout.activity_ticket_payment_details_gooddetail);
        // The balance row reuses the goods checkout layout, so its view ids must stay in step for
        // both adapters.
        addItemType(TicketPaymentDetailItem.BALANCE, R.layout.activity_payment_details_balance);
        addItemType(TicketPaymentDetailItem.CONSIGNEE, R.layout.activity_ticket_payment_details_consignee);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TicketPaymentDetailItem item) {
        switch (helper.getItemViewType()) {
            case TicketPaymentDetailItem.GOODDETAIL://订单详情
                if (item.getTicketRechargeList() != null) {
                    // Html.fromHtml turns the font tags into spans. The fixed text gets one
                    // colour, and the ticket count and price get a second so both values stand
                    // out.
                    helper.setText(R.id.detail, Html.fromHtml("<font color='#333333'>产品详情：充值 </font><font color='#EF792F'>" + item.getTicketRechargeList().getTicket() + "</font><font color='#333333'> 车票，支付金额 </font><font color='#EF792F'>" + item.getTicketRechargeList().getPrice() + "</font><font color='#333333'> 元 </font>"));

                }

                break;
            case TicketPaymentDetailItem.BALANCE:

                if (!TextUtils.isEmpty(item.getBalance())) {
                    helper.setText(R.id.balance, String.format("当前余额：%s", item.getBalance()));
                }
                final CheckBox balance_check = helper.getView(R.id.balance_check);
                final CheckBox alipay_check = helper.getView(R.id.alipay_check);
                final CheckBox wx_check = helper.getView(R.id.wx_check);
                // 1 = Alipay, 2 = WeChat, 3 = balance, 0 = none selected
                balance_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            alipay_check.setChecked(false);
                            wx_check.setChecked(false);
                        }
                        // Order matters here. Unchecking a box that was on runs its listener,
                        // which sets 0, and the write here comes after and wins. Picking balance
                        // while Alipay is on therefore ends with 3, not 0.
                        item.setCheckPos(isChecked ? 3 : 0);
                    }
                });

                alipay_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            balance_check.setChecked(false);
                            wx_check.setChecked(false);
                        }
                        item.setCheckPos(isChecked ? 1 : 0);
                    }
                });
                wx_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            balance_check.setChecked(false);
                            alipay_check.setChecked(false);
                        }
                        item.setCheckPos(isChecked ? 2 : 0);
                    }
                });

                break;
            case TicketPaymentDetailItem.CONSIGNEE:
                TextView xieyi = helper.getView(R.id.xieyi);
                // StringFormatUtil receives the full notice, the agreement title that appears
                // inside it and a colour resource. fillColor is called before its result is shown.
                StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext, "车票是虚拟产品，只限在本站使用，可以用微信或是支付宝充值，充值后的金额在个人账户中显示，车票一旦充值不退不换，只限在本站规定的栏目使用。选择任何金额充值，表示默认同意并遵守本站《充值服务协议》内容。", "《充值服务协议》", R.color.color04).fillColor();
                xieyi.setText(stringFormatUtil.getResult());
                // A TextView passes no taps to clickable spans without LinkMovementMethod, so the
                // agreement link would not respond.
                xieyi.setMovementMethod(LinkMovementMethod.getInstance());
                // The click handler opens the recharge agreement through
                // CommonMethod.goToAgreement with the adapter context.
                stringFormatUtil.setiClickableSpan(new IClickableSpan() {
                    @Override
                    public void onclick() {
                        CommonMethod.goToAgreement(mContext, "充值协议", "sys");
                    }
                });
                break;
        }
    }

}
