/*
 * Read-only withdrawal record; status is boxed and may be null, so compare it without unboxing.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

/**
 * A withdrawal: the amount (string), createTime in epoch milliseconds, status 0 under review, 1 done, -1 failed.
 */
public class WithDrawalsRecordResponseItem {
    private String cash;
    private long createTime;
    /**
     * Boxed: null is possible, and unboxing it would throw.
     */
    private Integer status;

    public String getCash() {
        return cash;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Integer getStatus() {
        return status;
    }
}
