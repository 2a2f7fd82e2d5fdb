/*
 * Keeps only the liker's avatar URL, with no id or name.
 */
package com.zenrara.ijintui.jointdevelopment.home.model.entity;

import java.io.Serializable;

/**
 * A user who liked a dynamic.
 */
public class ArticleTopListItemLikeList implements Serializable {
    private String userHeadimg;

    public String getUserHeadimg() {
        return userHeadimg;
    }
}
