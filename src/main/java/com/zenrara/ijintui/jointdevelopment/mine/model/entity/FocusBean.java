/*
 * A read-only user entry holding two ids, display name, picture URL and two counts kept as
 * strings.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

/**
 * A followed or following user: uid, followUid, name, picture, and the counts (strings).
 */
public class FocusBean {
    /**
     * uid and followUid are kept separately; which one identifies the listed user depends on the
     * list it came from.
     */
    private String uid;
    private String followUid;
    private String nickName;
    private String userHeadimg;
    private String articles;
    private String fans;

    public String getUid() {
        return uid;
    }

    public String getFollowUid() {
        return followUid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public String getArticles() {
        return articles;
    }

    public String getFans() {
        return fans;
    }
}
