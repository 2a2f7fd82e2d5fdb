/*
 * A read-only page of FocusBean entries with the server's total count.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import java.util.List;

/**
 * One page of followed or following users.
 */
public class FocusListBean {
    /**
     * The server's count, which may exceed the size of list.
     */
    private int total;
    private List<FocusBean> list;

    public int getTotal() {
        return total;
    }

    public List<FocusBean> getList() {
        return list;
    }
}
