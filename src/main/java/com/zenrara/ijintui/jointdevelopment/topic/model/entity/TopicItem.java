/*
 * Models one row of the topic list for a multi-type adapter. getItemType returns the value field,
 * with BANNEAR, SECOND and THIRD giving codes 1 to 3. The payload slots hold an ad list, a list of
 * topics, the current day's reply and a total string, each filled by whoever builds the row.
 */
package com.zenrara.ijintui.jointdevelopment.topic.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;

import java.io.Serializable;
import java.util.List;

public class TopicItem implements Serializable,MultiItemEntity {

    /**
     * Holds 0 until set, which is none of the three declared codes.
     */
    private int value;

    public static final int BANNEAR = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    private List<AdListItem> listItems;
    private List<TopicResponseList> list;
    private NowDayTopicResponse nowDayTopicResponse;
    /**
     * Holds a total as a String under the name totol, read and written through getTotol and
     * setTotol.
     */
    private String totol;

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

    public List<TopicResponseList> getList() {
        return list;
    }

    public void setList(List<TopicResponseList> list) {
        this.list = list;
    }

    public NowDayTopicResponse getNowDayTopicResponse() {
        return nowDayTopicResponse;
    }

    public void setNowDayTopicResponse(NowDayTopicResponse nowDayTopicResponse) {
        this.nowDayTopicResponse = nowDayTopicResponse;
    }


    public String getTotol() {
        return totol;
    }

    public void setTotol(String totol) {
        this.totol = totol;
    }
}
