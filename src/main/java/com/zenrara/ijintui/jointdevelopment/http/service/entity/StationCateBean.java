/*
 * Read-only category id and name, with a checked flag for a choice dialog.
 */
package com.zenrara.ijintui.jointdevelopment.http.service.entity;

/**
 * A category of a station (index/getStationCateList). checked is a local flag of the choice dialog.
 */
public class StationCateBean {
    private String cateId;
    private String cateName;
    /**
     * Starts false. setChecked is its only writer in this class.
     */
    private boolean checked;

    public String getCateId() {
        return cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
