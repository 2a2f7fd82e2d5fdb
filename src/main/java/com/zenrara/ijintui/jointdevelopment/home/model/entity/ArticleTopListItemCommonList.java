/*
 * Read-only author nickname and text of one comment. It is Serializable like the article it
 * appears under.
 */
package com.zenrara.ijintui.jointdevelopment.home.model.entity;

import java.io.Serializable;

/**
 * A comment shown under a dynamic.
 */
public class ArticleTopListItemCommonList implements Serializable {
    private String fromNickname;
    private String content;

    public String getFromNickname() {
        return fromNickname;
    }

    public String getContent() {
        return content;
    }
}
