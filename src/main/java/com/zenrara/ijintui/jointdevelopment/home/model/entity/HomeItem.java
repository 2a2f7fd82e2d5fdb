/*
 * Describes one row of a multi-type list. value is returned by getItemType, which the
 * BaseRecyclerViewAdapterHelper multi-item adapter calls to pick a layout per row. Beside it sit
 * four payload fields (station list, ad list, article response and user) that callers fill through
 * setters. Nothing in the class ties a row type to a particular payload, so the code that builds
 * the rows must set both the type and the data that type's layout reads.
 */
package com.zenrara.ijintui.jointdevelopment.home.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;

import java.io.Serializable;
import java.util.List;

public class HomeItem implements MultiItemEntity, Serializable{
    /**
     * Row-type codes for setValue. They run from 1 to 5, so the int default of value, 0, matches
     * none of them until setValue is called.
     */
    public final static int BANNEAR = 1;
    public final static int INDIVIDUAL = 2;
    public final static int TEXT = 3;
    public final static int LIST = 4;
    public final static int HONEAR = 5;
    private int value;
    /**
     * Starts at 0 and changes only through setText_pos; no method in this class reads it for any
     * decision.
     */
    private int text_pos = 0;
    /**
     * Returns exactly what setValue stored, so a row's layout choice changes only when value is
     * reassigned.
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

    public int getText_pos() {
        return text_pos;
    }

    public void setText_pos(int text_pos) {
        this.text_pos = text_pos;
    }
    private List<StationListItem> stationListItems;
    private List<AdListItem> adListItems;
    private ArticleTopListItemResponse articleTopListItemResponse;
    private UserBean userBean;

    public List<StationListItem> getStationListItems() {
        return stationListItems;
    }

    public void setStationListItems(List<StationListItem> stationListItems) {
        this.stationListItems = stationListItems;
    }

    public List<AdListItem> getAdListItems() {
        return adListItems;
    }

    public void setAdListItems(List<AdListItem> adListItems) {
        this.adListItems = adListItems;
    }

    public ArticleTopListItemResponse getArticleTopListItemResponse() {
        return articleTopListItemResponse;
    }

    public void setArticleTopListItemResponse(ArticleTopListItemResponse articleTopListItemResponse) {
        this.articleTopListItemResponse = articleTopListItemResponse;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
}
