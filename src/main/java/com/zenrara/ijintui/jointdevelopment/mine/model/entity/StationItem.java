/*
 * One row of a multi-type list. getItemType returns value, which is compared against the constants
 * 1 and 2. A row holds either one station record or a list of ads. Nothing links value to which
 * field is filled, so the caller must set both consistently.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;

import java.io.Serializable;
import java.util.List;

public class StationItem implements Serializable, MultiItemEntity {
    public static final int BANNEAR = 1;
    public static final int SECOND = 2;
    private MyStationItem myStationItem;
    private List<AdListItem> listItems;
    private int value;

    /**
     * Yields 0 when value was never set, matching neither row constant.
     */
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

    public MyStationItem getMyStationItem() {
        return myStationItem;
    }

    public void setMyStationItem(MyStationItem myStationItem) {
        this.myStationItem = myStationItem;
    }

    public List<AdListItem> getListItems() {
        return listItems;
    }

    public void setListItems(List<AdListItem> listItems) {
        this.listItems = listItems;
    }
}
