/*
 * Puts a recharge package or the agreement row into a multi-type list; getItemType returns value.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the ticket recharge list; its item type is value (1 a package, 2 the agreement row).
 */
public class TicketRechargeItem implements MultiItemEntity {
    /**
     * Stays 0 until setValue is called, which matches neither row kind.
     */
    private int value;
    private TicketRechargeList ticketRechargeList;

    public void setValue(int value) {
        this.value = value;
    }

    public TicketRechargeList getTicketRechargeList() {
        return ticketRechargeList;
    }

    /**
     * Used only for package rows; the agreement row can leave it null.
     */
    public void setTicketRechargeList(TicketRechargeList ticketRechargeList) {
        this.ticketRechargeList = ticketRechargeList;
    }

    @Override
    public int getItemType() {
        return value;
    }
}
