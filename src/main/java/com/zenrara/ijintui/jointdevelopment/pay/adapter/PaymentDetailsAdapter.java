/*
 * Binds the rows of a goods checkout screen through BRVAH's multi-item adapter. There are three
 * row kinds: a goods summary with an optional countdown, a balance row with three mutually
 * exclusive payment checkboxes, and a receiver form. Checkbox listeners write a pay code with
 * setCheckPos, and text watchers copy each edit into the item's PaymentDetailsBody. The chosen
 * method and receiver fields therefore live on the items and not only in the views.
 */
package com.zenrara.ijintui.jointdevelopment.pay.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.pay.model.entity.PaymentDetailItem;

import java.util.List;

public class PaymentDetailsAdapter extends BaseMultiItemQuickAdapter<PaymentDetailItem, BaseViewHolder> {


    /**
     * Each addItemType pairs a PaymentDetailItem type constant with its row layout, and convert
     * switches on the same constants. A new row kind needs both a layout here and a case there.
     */
    public PaymentDetailsAdapter(List data) {
        super(data);
        addItemType(PaymentDetailItem.GOODDETAIL, R.layout.activity_payment_details_gooddetail);
        addItemType(PaymentDetailItem.BALANCE, R.layout.activity_payment_details_balance);
        addItemType(PaymentDetailItem.CONSIGNEE, R.layout.activity_payment_details_consignee);
    }

    /**
     * The watcher attached on the last bind is kept in the view tag and removed before the new one
     * is added, so each EditText carries one watcher of ours. Recycled views are rebound to other
     * items, and without this old watchers would keep writing edits into the item the view showed
     * before.
     */
    private static void setWatcher(EditText editText, TextWatcher watcher) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentDetailItem item) {
        switch (helper.getItemViewType()) {
            case PaymentDetailItem.GOODDETAIL://订单详情
                if (item.getGoodsDetailResponse() != null) {
                    Glide.with(mContext).load(item.getGoodsDetailResponse().getGoodsPic()).into((ImageView) helper.getView(R.id.image));
                    helper.setText(R.id.name, item.getGoodsDetailResponse().getGoodsName());
                    helper.setText(R.id.jieshao, item.getGoodsDetailResponse().getLevel() + "级以上铁友+" + item.getGoodsDetailResponse().getTicket() + "车票+" + item.getGoodsDetailResponse().getPrice() + "元人民币");
                    CountdownView countView = helper.getView(R.id.count_view);
                    // getLimitTime is compared with System.currentTimeMillis, so it is an epoch
                    // time in milliseconds. A limit 90000 ms ahead starts the countdown at 90000
                    // ms (1:30), while a null or past limit hides the view with GONE.
                    if (item.getGoodsDetailResponse() != null &&
                            item.getGoodsDetailResponse().getLimitTime() != null
                            && item.getGoodsDetailResponse().getLimitTime() > System.currentTimeMillis()) {
                        countView.start(item.getGoodsDetailResponse().getLimitTime() - System.currentTimeMillis());
                        countView.setVisibility(View.VISIBLE);
                    } else {
                        countView.setVisibility(View.GONE);
                    }
                }

                break;
            case PaymentDetailItem.BALANCE:

                // A null or empty balance leaves the layout's existing text in place instead of
                // printing an empty amount.
                if (!TextUtils.isEmpty(item.getBalance())) {
                    helper.setText(R.id.balance, String.format("当前余额：%s", item.getBalance()));
                }
                // CompoundButton keeps a single change listener, so the listeners set on each bind
                // replace those bound to the previous item.
                final CheckBox balance_check = helper.getView(R.id.balance_check);
                final CheckBox alipay_check = helper.getView(R.id.alipay_check);
                final CheckBox wx_check = helper.getView(R.id.wx_check);
                // 1 = Alipay, 2 = WeChat, 3 = balance, 0 = none selected
                balance_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        alipay_check.setChecked(false);
                        wx_check.setChecked(false);
                    }
                    // The other boxes are unchecked before the code is written. Unchecking one
                    // that was on fires its own listener, which sets 0, and this line then
                    // overwrites that with 3. Writing first would leave 0 after every switch of
                    // method. Unticking the current box by hand writes 0, so no selection is a
                    // reachable state.
                    item.setCheckPos(isChecked ? 3 : 0);
                });

                alipay_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        balance_check.setChecked(false);
                        wx_check.setChecked(false);
                    }
                    item.setCheckPos(isChecked ? 1 : 0);
                });
                wx_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        balance_check.setChecked(false);
                        alipay_check.setChecked(false);
                    }
                    item.setCheckPos(isChecked ? 2 : 0);
                });
                break;
            case PaymentDetailItem.CONSIGNEE:
                EditText receiverName = helper.getView(R.id.receiverName);
                EditText receiverMobile = helper.getView(R.id.receiverMobile);
                EditText receiverAddress = helper.getView(R.id.receiverAddress);
                // The watchers are attached before the fields are filled below, so those setText
                // calls fire afterTextChanged and write the same values straight back into the
                // body.
                setWatcher(receiverName, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The body is changed in place and then set again on the item. It is read
                        // on every keystroke, so the item must already hold a body when the user
                        // types.
                        item.getPaymentDetailsBody().setReceiverName(s.toString());
                        item.setPaymentDetailsBody(item.getPaymentDetailsBody());
                    }
                });
                setWatcher(receiverMobile, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.getPaymentDetailsBody().setReceiverMobile(s.toString());
                        item.setPaymentDetailsBody(item.getPaymentDetailsBody());
                    }
                });
                setWatcher(receiverAddress, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.getPaymentDetailsBody().setReceiverAddress(s.toString());
                        item.setPaymentDetailsBody(item.getPaymentDetailsBody());
                    }
                });

                if (item.getPaymentDetailsBody() != null) {
                    receiverName.setText(item.getPaymentDetailsBody().getReceiverName());
                    receiverMobile.setText(item.getPaymentDetailsBody().getReceiverMobile());
                    receiverAddress.setText(item.getPaymentDetailsBody().getReceiverAddress());
                }

                break;
        }
    }

}
