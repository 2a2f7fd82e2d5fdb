/*
 * Read-only article with its author and the viewer's flags. InfoPresenter.getInformation returns
 * one at a time and hands it to the view.
 */
package com.zenrara.ijintui.jointdevelopment.information.model.entity;

/**
 * One information article (information/getInformation) with its author. Counts are strings (views,
 * pings = comments, likes); photos a comma list; createTime epoch ms as a string; isZan and isFollow 0/1.
 */
public class InfoBean {
    private String informationId;
    private String uid;
    private String title;
    private String content;
    private String linkUrl;
    /**
     * One string of comma-separated URLs. "a.jpg,b.jpg" gives two URLs.
     */
    private String photos;
    private String views;
    /**
     * The comment count, stored under the JSON key pings. If the field is renamed, parsing leaves
     * it null.
     */
    private String pings;
    private String likes;
    private String nickname;
    private String userHeadimg;
    /**
     * Epoch milliseconds as text. Parse it with Long.parseLong before formatting.
     */
    private String createTime;
    /**
     * Both are ints, so a missing key reads 0, meaning not liked and not followed.
     */
    private int isZan;
    private int isFollow;

    public String getInformationId() {
        return informationId;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPhotos() {
        return photos;
    }

    public String getViews() {
        return views;
    }

    public String getPings() {
        return pings;
    }

    public String getLikes() {
        return likes;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsZan() {
        return isZan;
    }

    public int getIsFollow() {
        return isFollow;
    }
}
