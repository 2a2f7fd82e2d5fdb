/*
 * Read-only row data for one invited user, with level kept as a string and the registration time
 * as a nullable Long.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

/**
 * An invited user: name, picture, level, WeChat openid, and the registration time regTime in epoch milliseconds.
 */
public class InviteListItemBean {
    private String nickName;
    private String userHeadimg;
    private String level;
    private String wxOpenid;
    /** Null when unknown; the list then shows today. */
    private Long regTime;

    public String getNickName() {
        return nickName;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public String getLevel() {
        return level;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    /**
     * Returns the boxed value; assigning it to a long unboxes it and throws when it is null, so
     * check first.
     */
    public Long getRegTime() {
        return regTime;
    }
}
