/*
 * Read-only level page data; level is an int and the two info fields carry the explanation texts.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

/**
 * A user's level page (userLevel/getUserLevel): level, name, picture, and the two explanation texts.
 */
public class MemberLevelBean {
    /**
     * Numeric, unlike the string levels of other entries.
     */
    private int level;
    private String nickName;
    private String userHeadimg;
    private String userLevelInfo;
    private String userLevelUpgradeInfo;

    public int getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public String getUserLevelInfo() {
        return userLevelInfo;
    }

    public String getUserLevelUpgradeInfo() {
        return userLevelUpgradeInfo;
    }
}
