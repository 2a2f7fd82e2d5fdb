/*
 * Read-only page of a conversation's messages with the server's total.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import java.util.List;

/**
 * One page of a conversation's messages.
 */
public class MessageListBean {
    /**
     * The server's total, which may exceed the size of list.
     */
    private int total;
    private List<MessageItemEntity> list;

    public int getTotal() {
        return total;
    }

    public List<MessageItemEntity> getList() {
        return list;
    }
}
