/*
 * Read-only account numbers as strings, so parse them before comparing amounts.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

/**
 * The user's account (user/getUserAccount): money balance and tickets, both strings.
 */
public class UserAccountResponse {
    private String balance;
    private String ticket;

    public String getBalance() {
        return balance;
    }

    public String getTicket() {
        return ticket;
    }
}
