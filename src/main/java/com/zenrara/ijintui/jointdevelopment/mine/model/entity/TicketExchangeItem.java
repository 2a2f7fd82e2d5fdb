/*
 * Puts a goods detail into a multi-type list: getItemType returns value, which the adapter uses to
 * choose the row layout.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the goods exchange list; its item type is value.
 */
public class TicketExchangeItem implements MultiItemEntity {
    /**
     * Stays 0 until setValue is called, and 0 is then the item type.
     */
    private int value;
    private GoodsDetailResponse goodsDetailResponse;

    /**
     * Must be called before the row is added, since getItemType reads it.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public GoodsDetailResponse getGoodsDetailResponse() {
        return goodsDetailResponse;
    }

    public void setGoodsDetailResponse(GoodsDetailResponse goodsDetailResponse) {
        this.goodsDetailResponse = goodsDetailResponse;
    }

    @Override
    public int getItemType() {
        return value;
    }
}
