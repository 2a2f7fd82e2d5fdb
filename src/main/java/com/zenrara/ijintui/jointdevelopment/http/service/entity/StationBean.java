/*
 * Read-only station data plus one mutable flag, checked, which a choice dialog toggles through
 * setChecked.
 */
package com.zenrara.ijintui.jointdevelopment.http.service.entity;

/**
 * A station one can post to (index/getStationList). ticket is the price of posting ("" or "0" free),
 * topTicket the price of a day on top; isTop is sent back with a post. checked is a local flag of
 * the choice dialog.
 */
public class StationBean {
    private String stationId;
    private String name;
    /**
     * Text, not a number, so a test for free posting must accept both "" and "0". It is null when
     * the key is missing.
     */
    private String ticket;
    private String topTicket;
    /**
     * An int, so a missing key reads 0, and that 0 is what gets sent back with a post.
     */
    private int isTop;
    /**
     * False after parsing unless the answer carries the key. Within this class only setChecked
     * changes it.
     */
    private boolean checked;

    public String getStationId() {
        return stationId;
    }

    public String getName() {
        return name;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTopTicket() {
        return topTicket;
    }

    public int getIsTop() {
        return isTop;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
