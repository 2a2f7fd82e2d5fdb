/*
 * Combines the mall page's ad list with the paged goods block, matching the type that
 * TicketExchangeMallModel.getGoodsList returns inside BaseBean. Ad items reuse AdListItem from the
 * home package. Parcelling writes adList and then goodsList, and the constructor reads them back
 * in that same order.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;

import java.util.List;

/**
 * 商品列表 response
 */

public class GoodsListResponse implements Parcelable {

    /**
     * adList : [{"adId":0,"adPic":"究","adName":"何","adTitle":"能","adType":2,"adUrl":"点","adTarget":9098.454803342722,"startTime":5074.7787913324345,"endTime":9094.894860061817}]
     * goodsList : {"total":13,"isLastPage":true,"list":[{"goodsId":0,"goodsName":"权","level":"SILVER","goodsPic":"他","goodsImgs":"或","ticket":"入","limitCount":"意","buyCount":"断","price":"此","description":"完","createTime":"其","status":"然","limitTime":2225.472551033154}]}
     */

    private List<AdListItem> adList;
    /**
     * A nested object rather than a flat list, so the total and paging flag sit one level down.
     */
    private GoodsListGoodsResponse goodsList;

    public List<AdListItem> getAdList() {
        return adList;
    }

    public void setAdList(List<AdListItem> adList) {
        this.adList = adList;
    }

    public GoodsListGoodsResponse getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(GoodsListGoodsResponse goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null adList is written as a marker and is read back as null.
        dest.writeTypedList(this.adList);
        // writeParcelable stores the class name before the object, so a null goodsList is also
        // written and comes back as null.
        dest.writeParcelable(this.goodsList, flags);
    }

    public GoodsListResponse() {
    }

    protected GoodsListResponse(Parcel in) {
        // AdListItem.CREATOR must match how AdListItem writes itself.
        this.adList = in.createTypedArrayList(AdListItem.CREATOR);
        // The class loader of GoodsListGoodsResponse lets Parcel resolve the stored class name.
        this.goodsList = in.readParcelable(GoodsListGoodsResponse.class.getClassLoader());
    }

    public static final Creator<GoodsListResponse> CREATOR = new Creator<GoodsListResponse>() {
        @Override
        public GoodsListResponse createFromParcel(Parcel source) {
            return new GoodsListResponse(source);
        }

        @Override
        public GoodsListResponse[] newArray(int size) {
            return new GoodsListResponse[size];
        }
    };
}
