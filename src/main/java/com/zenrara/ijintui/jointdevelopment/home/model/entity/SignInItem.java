/*
 * Describes one row of a two-type list whose code, value, is returned by getItemType for the
 * multi-type adapter. Beside the code, the row holds three independent payloads: an ad list, a
 * SignCashResponse and an ArticleTopListItemResponse. Each is written and read only through its
 * own setter and getter, and none is checked against the row type.
 */
package com.zenrara.ijintui.jointdevelopment.home.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class SignInItem implements Serializable, MultiItemEntity{
    /**
     * Both codes are nonzero, so a row needs setValue before the adapter reads it; otherwise it
     * reports 0.
     */
    public final static int BANNEAR = 1;
    public final static int SECOND = 2;
    private int value;
    private List<AdListItem> listItems;
    private SignCashResponse signCashResponse;
    private ArticleTopListItemResponse articleTopListItemResponse;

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

    public SignCashResponse getSignCashResponse() {
        return signCashResponse;
    }

    public void setSignCashResponse(SignCashResponse signCashResponse) {
        this.signCashResponse = signCashResponse;
    }

    public ArticleTopListItemResponse getArticleTopListItemResponse() {
        return articleTopListItemResponse;
    }

    public void setArticleTopListItemResponse(ArticleTopListItemResponse articleTopListItemResponse) {
        this.articleTopListItemResponse = articleTopListItemResponse;
    }
}
