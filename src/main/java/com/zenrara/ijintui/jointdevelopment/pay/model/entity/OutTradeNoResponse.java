/*
 * Holds the out-trade number returned when an order or recharge is created, and lets it travel
 * between Android components as a Parcelable.
 */
package com.zenrara.ijintui.jointdevelopment.pay.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OutTradeNoResponse implements Parcelable {

    private String outTradeNo;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.outTradeNo);
    }

    public OutTradeNoResponse() {
    }

    protected OutTradeNoResponse(Parcel in) {
        this.outTradeNo = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR so instances and arrays can be rebuilt from a Parcel.
     */
    public static final Creator<OutTradeNoResponse> CREATOR = new Creator<OutTradeNoResponse>() {
        @Override
        public OutTradeNoResponse createFromParcel(Parcel source) {
            return new OutTradeNoResponse(source);
        }

        @Override
        public OutTradeNoResponse[] newArray(int size) {
            return new OutTradeNoResponse[size];
        }
    };
}
