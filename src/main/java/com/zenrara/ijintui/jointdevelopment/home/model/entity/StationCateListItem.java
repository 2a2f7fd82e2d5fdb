/*
 * Read-only id and display name of one station category. The id is text, not a number.
 */
package com.zenrara.ijintui.jointdevelopment.home.model.entity;

/**
 * A category of a station (index/getStationCateList).
 */
public class StationCateListItem {
    private String cateId;
    private String cateName;

    public String getCateId() {
        return cateId;
    }

    public String getCateName() {
        return cateName;
    }
}
