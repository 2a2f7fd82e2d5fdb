/*
 * One page of article rows. isLastPage is the flag that tells the caller to stop asking for more
 * pages.
 */
package com.zenrara.ijintui.jointdevelopment.home.model.entity;

import java.util.List;

/**
 * One page of dynamics (articles).
 */
public class ArticleTopListResponse {
    /**
     * Stays false when the key is missing, so paging continues.
     */
    private boolean isLastPage;
    private List<ArticleTopListItemResponse> list;

    public boolean isLastPage() {
        return isLastPage;
    }

    public List<ArticleTopListItemResponse> getList() {
        return list;
    }
}
