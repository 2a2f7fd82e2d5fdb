/*
 * Carries one goods entry and can be passed between screens as a Parcelable. Six string fields go
 * through writeString, while limitTime, a nullable Long, goes through writeValue/readValue so that
 * "no limit" survives the trip. writeToParcel and the Parcel constructor must keep the same order.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods entry of the ticket mall (goods/getGoodsList): the required level, ticket and price (strings),
 * and limitTime, the end of the offer in epoch milliseconds (null: no limit).
 */
public class GoodsListGoodsItem implements Parcelable {
    private String goodsId;
    private String goodsName;
    private String goodsPic;
    private String level;
    private String ticket;
    private String price;
    /**
     * Boxed so that null (no limit) stays distinct from 0.
     */
    private Long limitTime;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getLevel() {
        return level;
    }

    public String getTicket() {
        return ticket;
    }

    public String getPrice() {
        return price;
    }

    public Long getLimitTime() {
        return limitTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The Parcel constructor reads the fields back in this same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsPic);
        dest.writeString(this.level);
        dest.writeString(this.ticket);
        dest.writeString(this.price);
        // writeValue records a type tag with the value, so null is written and read back as null,
        // which writeLong could not express.
        dest.writeValue(this.limitTime);
    }

    public GoodsListGoodsItem() {
    }

    protected GoodsListGoodsItem(Parcel in) {
        // Same order as writeToParcel: six strings, then the tagged limitTime.
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.goodsPic = in.readString();
        this.level = in.readString();
        this.ticket = in.readString();
        this.price = in.readString();
        // readValue returns a Long or null, so the cast never unboxes.
        this.limitTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Parcel looks up this static CREATOR to rebuild items and arrays.
     */
    public static final Creator<GoodsListGoodsItem> CREATOR = new Creator<GoodsListGoodsItem>() {
        @Override
        public GoodsListGoodsItem createFromParcel(Parcel source) {
            return new GoodsListGoodsItem(source);
        }

        @Override
        public GoodsListGoodsItem[] newArray(int size) {
            return new GoodsListGoodsItem[size];
        }
    };
}
