package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

/**
 * An invited user: name, picture, level, WeChat openid, and regTime in epoch milliseconds.
 */
public class InviteListItemBean {
    private String nickName;
    private String userHeadimg;
    private String level;
    private String wxOpenid;
    private long regTime;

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

    public long getRegTime() {
        return regTime;
    }
}
