/*
 * Read-only system message; createTime is a primitive long, so it is never null.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

/**
 * A system message: content and createTime in epoch milliseconds.
 */
public class SystemMsgBean {
    private String content;
    private long createTime;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
