/*
 * Holds one article entry (articleBO) with its like list, its common list and the isZan flag, each
 * read and written through its own getter and setter. HomeItem and SignInItem are Serializable and
 * keep this type in a field, so Java serialization of those holders needs it to be Serializable
 * too.
 */
package com.zenrara.ijintui.jointdevelopment.home.model.entity;

import java.io.Serializable;
import java.util.List;

public class ArticleTopListItemResponse implements Serializable{
    /**
     * Kept as an int rather than a boolean, so it holds whatever number the data carries, and it
     * stays 0 until setIsZan is called.
     */
    private int isZan;
    private ArticleTopListItem articleBO;
    private List<ArticleTopListItemLikeList> likeList;
    private List<ArticleTopListItemCommonList> commonList;

    public int getIsZan() {
        return isZan;
    }

    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public ArticleTopListItem getArticleBO() {
        return articleBO;
    }

    public void setArticleBO(ArticleTopListItem articleBO) {
        this.articleBO = articleBO;
    }

    public List<ArticleTopListItemLikeList> getLikeList() {
        return likeList;
    }

    public void setLikeList(List<ArticleTopListItemLikeList> likeList) {
        this.likeList = likeList;
    }

    public List<ArticleTopListItemCommonList> getCommonList() {
        return commonList;
    }

    public void setCommonList(List<ArticleTopListItemCommonList> commonList) {
        this.commonList = commonList;
    }
}
