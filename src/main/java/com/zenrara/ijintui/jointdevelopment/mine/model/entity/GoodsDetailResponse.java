/*
 * Carries one goods item's details and moves them across Android components as a Parcelable. Most
 * fields are Strings, so numeric-looking values such as price, ticket and the counts stay text and
 * need parsing before any arithmetic; limitTime alone is a nullable Long. writeToParcel writes the
 * thirteen fields in declaration order and the Parcel constructor reads them back in that same
 * order. Adding or moving a field therefore means changing both methods together.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品详情 response
 */

public class GoodsDetailResponse implements Parcelable {

    /**
     * goodsId : 0
     * goodsName : 拳
     * level : NONE
     * limitTime : 276835907
     * goodsPic : 索
     * goodsImgs : 决
     * ticket : 来
     * limitCount : 有
     * buyCount : 导
     * price : 问
     * description : 金
     * createTime : 海
     * status : 本
     */

    private String goodsId;
    private String goodsName;
    /**
     * Plain text here, since no enum restricts the accepted values.
     */
    private String level;
    /**
     * Boxed so that an absent value stays null instead of becoming 0.
     */
    private Long limitTime;
    private String goodsPic;
    /**
     * One String rather than a list, and no splitting happens in this class.
     */
    private String goodsImgs;
    private String ticket;
    /**
     * Kept as text, so comparing it with buyCount requires parsing both values first.
     */
    private String limitCount;
    private String buyCount;
    /**
     * Stored as a String, so no rounding or currency handling occurs in this class.
     */
    private String price;
    private String description;
    private String createTime;
    /**
     * Free text with no fixed set of values enforced here.
     */
    private String status;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Long getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(Long limitTime) {
        this.limitTime = limitTime;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getGoodsImgs() {
        return goodsImgs;
    }

    public void setGoodsImgs(String goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(String limitCount) {
        this.limitCount = limitCount;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor relies on.
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.level);
        // limitTime goes through writeValue so that a null survives; writeLong would need a
        // non-null value.
        dest.writeValue(this.limitTime);
        dest.writeString(this.goodsPic);
        dest.writeString(this.goodsImgs);
        dest.writeString(this.ticket);
        dest.writeString(this.limitCount);
        dest.writeString(this.buyCount);
        dest.writeString(this.price);
        dest.writeString(this.description);
        dest.writeString(this.createTime);
        dest.writeString(this.status);
    }

    public GoodsDetailResponse() {
    }

    /**
     * Reads strictly in write order, and readString returns null wherever null was written.
     */
    protected GoodsDetailResponse(Parcel in) {
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.level = in.readString();
        // The cast is needed because readValue returns Object; the Long class loader is enough for
        // a boxed number.
        this.limitTime = (Long) in.readValue(Long.class.getClassLoader());
        this.goodsPic = in.readString();
        this.goodsImgs = in.readString();
        this.ticket = in.readString();
        this.limitCount = in.readString();
        this.buyCount = in.readString();
        this.price = in.readString();
        this.description = in.readString();
        this.createTime = in.readString();
        this.status = in.readString();
    }

    /**
     * Android looks this field up by name when unparcelling, so it must stay public static final
     * and be named CREATOR.
     */
    public static final Creator<GoodsDetailResponse> CREATOR = new Creator<GoodsDetailResponse>() {
        @Override
        public GoodsDetailResponse createFromParcel(Parcel source) {
            return new GoodsDetailResponse(source);
        }

        @Override
        public GoodsDetailResponse[] newArray(int size) {
            // Allocates an empty array whose elements stay null until the caller fills them.
            return new GoodsDetailResponse[size];
        }
    };
}
