/*
 * Read-only page of comments. When their keys are absent, total is 0 and list is null.
 */
package com.zenrara.ijintui.jointdevelopment.information.model.entity;

import java.util.List;

/**
 * One page of comments and the total count.
 */
public class CommentListBean {
    private int total;
    private List<CommentBean> list;

    public int getTotal() {
        return total;
    }

    public List<CommentBean> getList() {
        return list;
    }
}
