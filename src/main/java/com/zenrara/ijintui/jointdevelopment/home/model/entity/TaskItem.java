/*
 * Describes one row of a three-type list. value is returned by getItemType and is meant to be
 * BANNEAR, SECOND or THIRD. The row holds an ad list and a list of TaskItem objects from the mine
 * package, each set through its own setter.
 */
package com.zenrara.ijintui.jointdevelopment.home.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class TaskItem implements MultiItemEntity, Serializable{
    public final static int BANNEAR = 1;
    public final static int SECOND = 2;
    public final static int THIRD = 3;
    private int value;
    private List<AdListItem> listItems;
    /**
     * Written out in full because this class is itself named TaskItem; the short name here would
     * mean the home entity, not the mine one.
     */
    private List<com.zenrara.ijintui.jointdevelopment.mine.model.entity.TaskItem> list;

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

    public List<com.zenrara.ijintui.jointdevelopment.mine.model.entity.TaskItem> getList() {
        return list;
    }

    public void setList(List<com.zenrara.ijintui.jointdevelopment.mine.model.entity.TaskItem> list) {
        this.list = list;
    }
}
