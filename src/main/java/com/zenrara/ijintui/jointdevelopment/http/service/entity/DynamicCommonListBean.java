/*
 * Read-only page of item entities with the total row count and the page count. When their keys are
 * absent, both counts are 0 and the list is null.
 */
package com.zenrara.ijintui.jointdevelopment.http.service.entity;

import java.util.List;

/**
 * One page of dynamics.
 */
public class DynamicCommonListBean {
    private int total;
    private int pages;
    private List<DynamicCommonItemEntity> list;

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public List<DynamicCommonItemEntity> getList() {
        return list;
    }
}
