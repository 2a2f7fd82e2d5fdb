/*
 * Describes one row of the payment details list. value is reported as the MultiItemEntity item
 * type, and the row carries whatever payload its type needs: goods detail, a balance string or the
 * order body.
 */
package com.zenrara.ijintui.jointdevelopment.pay.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.GoodsDetailResponse;

import java.io.Serializable;

public class PaymentDetailItem implements Serializable, MultiItemEntity {
    /**
     * The item type values are 1, 2 and 4, with 3 skipped, so type checks should compare against
     * these constants rather than assume a contiguous range.
     */
    public final static int GOODDETAIL = 1;
    public final static int BALANCE = 2;
    public final static int CONSIGNEE = 4;
    /**
     * Starts at 1 until setCheckPos changes it, and no range is enforced here.
     */
    private int checkPos = 1;
    private String balance;
    private GoodsDetailResponse goodsDetailResponse;
    private int value;
    private PaymentDetailsBody paymentDetailsBody;

    /**
     * Returns the same field as getValue, so setValue also changes the row's item type.
     */
    @Override
    public int getItemType() {
        return value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public GoodsDetailResponse getGoodsDetailResponse() {
        return goodsDetailResponse;
    }

    public void setGoodsDetailResponse(GoodsDetailResponse goodsDetailResponse) {
        this.goodsDetailResponse = goodsDetailResponse;
    }

    public int getCheckPos() {
        return checkPos;
    }

    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
    }

    public PaymentDetailsBody getPaymentDetailsBody() {
        return paymentDetailsBody;
    }

    public void setPaymentDetailsBody(PaymentDetailsBody paymentDetailsBody) {
        this.paymentDetailsBody = paymentDetailsBody;
    }
}
