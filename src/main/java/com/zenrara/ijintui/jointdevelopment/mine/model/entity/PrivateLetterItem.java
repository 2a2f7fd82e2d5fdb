/*
 * Wraps one row of a multi-type list: getItemType hands the adapter the value field, and the two
 * constants 1 and 2 give the row kinds. Depending on the kind, a row carries either a list of ads
 * or a list of messages. Both lists are held by reference, so whatever list the caller sets is
 * shared, not copied.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;

import java.io.Serializable;
import java.util.List;

public class PrivateLetterItem implements MultiItemEntity, Serializable {
    public static final int BANNEAR = 1;
    public static final int SECOND = 2;
    private int value;
    private List<AdListItem> adListItems;
    private List<UserMsgListItemList> list;

    /**
     * Returns value unchanged; if setValue was never called it is 0, which matches neither
     * constant.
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

    public List<AdListItem> getAdListItems() {
        return adListItems;
    }

    public void setAdListItems(List<AdListItem> adListItems) {
        this.adListItems = adListItems;
    }

    public List<UserMsgListItemList> getList() {
        return list;
    }

    public void setList(List<UserMsgListItemList> list) {
        this.list = list;
    }
}
