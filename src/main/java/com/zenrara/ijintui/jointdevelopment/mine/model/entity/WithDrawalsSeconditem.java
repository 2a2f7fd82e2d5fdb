package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the second withdrawal screen; its item type is value (1 the amount grid, 2 description and agreement).
 */
public class WithDrawalsSeconditem implements MultiItemEntity {
    private int value;
    private CashResponse cashResponse;

    public void setValue(int value) {
        this.value = value;
    }

    public CashResponse getCashResponse() {
        return cashResponse;
    }

    public void setCashResponse(CashResponse cashResponse) {
        this.cashResponse = cashResponse;
    }

    @Override
    public int getItemType() {
        return value;
    }
}
