/*
 * Holds the withdrawal options returned by the server, read-only through getters.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

/**
 * Withdrawal settings (userAccount/getCash): the amounts one may choose, "10|50|100", and a description.
 */
public class CashResponse {
    private String rule;
    private String desc;

    public String getRule() {
        return rule;
    }

    public String getDesc() {
        return desc;
    }
}
