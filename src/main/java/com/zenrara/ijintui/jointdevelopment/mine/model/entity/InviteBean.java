/*
 * Plain holder for an invite summary that pairs a balance with a count of invites.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import java.math.BigDecimal;

public class InviteBean {

    /**
     * balance : 29
     * inviteCount : 68
     */

    private BigDecimal balance;
    /**
     * Boxed, so a missing count is null rather than 0.
     */
    private Integer inviteCount;

    /**
     * BigDecimal keeps the balance exact, with no binary floating-point rounding.
     */
    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public Integer getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(Integer inviteCount) {
        this.inviteCount = inviteCount;
    }
}
