/*
 * Describes one row of the ticket recharge list. It carries a TicketRechargeList where the goods
 * row carries goods detail and an order body, and value is reported as the MultiItemEntity item
 * type.
 */
package com.zenrara.ijintui.jointdevelopment.pay.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.TicketRechargeList;

import java.io.Serializable;

public class TicketPaymentDetailItem implements Serializable, MultiItemEntity {
    /**
     * Uses the item type values 1, 2 and 4, the same as the goods row, with 3 skipped.
     */
    public final static int GOODDETAIL = 1;
    public final static int BALANCE = 2;
    public final static int CONSIGNEE = 4;
    /**
     * Defaults to 1, and only setCheckPos changes it.
     */
    private int checkPos = 1;
    private String balance;
    private TicketRechargeList ticketRechargeList;
    private int value;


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


    public TicketRechargeList getTicketRechargeList() {
        return ticketRechargeList;
    }

    public void setTicketRechargeList(TicketRechargeList ticketRechargeList) {
        this.ticketRechargeList = ticketRechargeList;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getCheckPos() {
        return checkPos;
    }

    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
    }
}
