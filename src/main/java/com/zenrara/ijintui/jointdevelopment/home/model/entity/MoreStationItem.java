/*
 * Describes one row of a two-type list. value, returned through getItemType, marks the row as
 * BANNEAR or SECOND. The row can carry an ad list, a single StationListItem, or both, each set
 * through its own setter.
 */
package com.zenrara.ijintui.jointdevelopment.home.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MoreStationItem implements Serializable, MultiItemEntity{
    public final static int BANNEAR = 1;
    public final static int SECOND = 2;
    /**
     * Reports 0 until setValue runs, and 0 matches neither constant.
     */
    private int value;
    private List<AdListItem> listItems;
    private StationListItem stationListItem;

    @Override
    public int getItemType() {
        return value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public List<AdListItem> getListItems() {
        return listItems;
    }

    public void setListItems(List<AdListItem> listItems) {
        this.listItems = listItems;
    }

    public StationListItem getStationListItem() {
        return stationListItem;
    }

    public void setStationListItem(StationListItem stationListItem) {
        this.stationListItem = stationListItem;
    }
}
