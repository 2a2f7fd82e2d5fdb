/*
 * Models one row of the topic detail list for a multi-type adapter: getItemType returns value, and
 * FIRST or SECOND names the row kind. Each row has slots for a topic entity, an ad list and one
 * article item. The class fills none of them itself, so which slots are set depends on the code
 * that builds the row.
 */
package com.zenrara.ijintui.jointdevelopment.topic.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItemResponse;

import java.io.Serializable;
import java.util.List;

public class TopicDetailItem implements Serializable,MultiItemEntity{

    private TopicResponseListTopicEntity topicResponseListTopicEntity;
    private List<AdListItem> listItems;
    private ArticleTopListItemResponse articleTopListItemResponse;
    /**
     * Holds 0 until setValue is called, a type code that matches neither FIRST nor SECOND.
     */
    private int value;
    public static final int FIRST = 1;
    public static final int SECOND = 2;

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

    public TopicResponseListTopicEntity getTopicResponseListTopicEntity() {
        return topicResponseListTopicEntity;
    }

    public void setTopicResponseListTopicEntity(TopicResponseListTopicEntity topicResponseListTopicEntity) {
        this.topicResponseListTopicEntity = topicResponseListTopicEntity;
    }

    public List<AdListItem> getListItems() {
        return listItems;
    }

    public void setListItems(List<AdListItem> listItems) {
        this.listItems = listItems;
    }

    public ArticleTopListItemResponse getArticleTopListItemResponse() {
        return articleTopListItemResponse;
    }

    public void setArticleTopListItemResponse(ArticleTopListItemResponse articleTopListItemResponse) {
        this.articleTopListItemResponse = articleTopListItemResponse;
    }
}
