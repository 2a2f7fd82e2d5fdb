/*
 * Read-only page of invited users with a last-page flag for paging.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import java.util.List;

/**
 * One page of invited users.
 */
public class InviteListBean {
    /**
     * Tells the list to stop loading more pages when true.
     */
    private boolean isLastPage;
    private List<InviteListItemBean> list;

    public boolean isLastPage() {
        return isLastPage;
    }

    public List<InviteListItemBean> getList() {
        return list;
    }
}
