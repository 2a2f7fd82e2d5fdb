/*
 * One row of a multi-type list. getItemType returns the value field, and the two constants 1 and 2
 * give the row kinds. A row holds either one goods entry or a list of ads. value and the filled
 * field are set separately, so the caller has to keep them in agreement.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;

import java.io.Serializable;
import java.util.List;

public class TicketExchangeMallItem implements Serializable, MultiItemEntity {
    public static final int BANNEAR = 1;
    public static final int SECOND = 2;
    private GoodsListGoodsItem goodsListGoodsItem;
    private List<AdListItem> adList;
    private int value;

    /**
     * Returns 0 by default, which is neither row constant.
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

    public List<AdListItem> getAdList() {
        return adList;
    }

    public void setAdList(List<AdListItem> adList) {
        this.adList = adList;
    }

    public GoodsListGoodsItem getGoodsListGoodsItem() {
        return goodsListGoodsItem;
    }

    public void setGoodsListGoodsItem(GoodsListGoodsItem goodsListGoodsItem) {
        this.goodsListGoodsItem = goodsListGoodsItem;
    }
}
