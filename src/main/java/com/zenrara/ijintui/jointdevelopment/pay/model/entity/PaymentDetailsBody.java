/*
 * Carries the order fields filled in before payment: goods id, payment type and receiver name,
 * mobile and address, all as nullable strings. It passes them between Android components as a
 * Parcelable.
 */
package com.zenrara.ijintui.jointdevelopment.pay.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentDetailsBody implements Parcelable {

    private String goodsId;

    /**
     * Kept as a String, while the model's createOrder takes paymentType as an int, so a caller
     * must convert it before creating an order.
     */
    private String paymentType;


    private String receiverName;


    private String receiverMobile;


    private String receiverAddress;


    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsId);
        dest.writeString(this.paymentType);
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverMobile);
        dest.writeString(this.receiverAddress);
    }

    public PaymentDetailsBody() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them. writeString and readString
     * round-trip null, so unset fields stay null.
     */
    protected PaymentDetailsBody(Parcel in) {
        this.goodsId = in.readString();
        this.paymentType = in.readString();
        this.receiverName = in.readString();
        this.receiverMobile = in.readString();
        this.receiverAddress = in.readString();
    }

    public static final Creator<PaymentDetailsBody> CREATOR = new Creator<PaymentDetailsBody>() {
        @Override
        public PaymentDetailsBody createFromParcel(Parcel source) {
            return new PaymentDetailsBody(source);
        }

        @Override
        public PaymentDetailsBody[] newArray(int size) {
            return new PaymentDetailsBody[size];
        }
    };
}
