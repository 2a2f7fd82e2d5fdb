/*
 * Read-only page of MessageBean rows and a total. When their keys are absent, total reads 0 and
 * list stays null.
 */
package com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity;

import java.util.List;

/**
 * One page of messages.
 */
public class MessageListEntity {
    private int total;
    private List<MessageBean> list;

    public int getTotal() {
        return total;
    }

    public List<MessageBean> getList() {
        return list;
    }
}
