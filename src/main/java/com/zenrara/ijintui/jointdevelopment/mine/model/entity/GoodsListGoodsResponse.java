/*
 * Holds one page of goods (the total, a last-page flag and the item list) and is nested inside
 * GoodsListResponse, which parcels it along with itself. Its parcel order is total, isLastPage,
 * then list, which differs from ActivityListResponse. Each class's writer and reader must
 * therefore be kept matched on their own terms.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商品列表
 */

public class GoodsListGoodsResponse implements Parcelable {

    /**
     * total : 13
     * isLastPage : true
     * list : [{"goodsId":0,"goodsName":"权","level":"SILVER","goodsPic":"他","goodsImgs":"或","ticket":"入","limitCount":"意","buyCount":"断","price":"此","description":"完","createTime":"其","status":"然","limitTime":2225.472551033154}]
     */

    private long total;
    private boolean isLastPage;
    private List<GoodsListGoodsItem> list;

    /**
     * total is a primitive long, so a missing value becomes 0 rather than null.
     */
    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public List<GoodsListGoodsItem> getList() {
        return list;
    }

    public void setList(List<GoodsListGoodsItem> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong suits the primitive field, which can never be null.
        dest.writeLong(this.total);
        // Booleans travel as a single byte: 1 for true and 0 for false.
        dest.writeByte(this.isLastPage ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.list);
    }

    public GoodsListGoodsResponse() {
    }

    protected GoodsListGoodsResponse(Parcel in) {
        this.total = in.readLong();
        this.isLastPage = in.readByte() != 0;
        // The list is rebuilt with GoodsListGoodsItem.CREATOR, and a null list that was written
        // comes back as null.
        this.list = in.createTypedArrayList(GoodsListGoodsItem.CREATOR);
    }

    /**
     * Needed by GoodsListResponse's readParcelable, which locates this CREATOR to rebuild the
     * nested page.
     */
    public static final Creator<GoodsListGoodsResponse> CREATOR = new Creator<GoodsListGoodsResponse>() {
        @Override
        public GoodsListGoodsResponse createFromParcel(Parcel source) {
            return new GoodsListGoodsResponse(source);
        }

        @Override
        public GoodsListGoodsResponse[] newArray(int size) {
            return new GoodsListGoodsResponse[size];
        }
    };
}
