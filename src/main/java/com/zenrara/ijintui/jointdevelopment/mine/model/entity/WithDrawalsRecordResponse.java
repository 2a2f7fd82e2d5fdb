/*
 * Read-only page of withdrawal records with a last-page flag.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import java.util.List;

/**
 * One page of withdrawals.
 */
public class WithDrawalsRecordResponse {
    /**
     * Tells the list to stop loading more pages when true.
     */
    private boolean isLastPage;
    private List<WithDrawalsRecordResponseItem> list;

    public boolean isLastPage() {
        return isLastPage;
    }

    public List<WithDrawalsRecordResponseItem> getList() {
        return list;
    }
}
