/*
 * Read-only profile of one user. Every value comes from JSON, and only wxOpenid can change
 * afterwards, through setWxOpenid. Displayed numbers stay text, while level and isInvite are
 * numeric types.
 */
package com.zenrara.ijintui.jointdevelopment.http.service.entity;

/**
 * The signed-in or viewed user, as user/getUserInfo, login and register send it; AppPreference stores it
 * as JSON. Counts are strings (they go to setText); birthday is epoch milliseconds as a string; sex is
 * "1" male, "2" female; isInvite is 1, -1 or -2.
 */
public class UserBean {
    private String uid;
    private String userTel;
    private String userName;
    private String userPassword;
    private String nickName;
    private String userHeadimg;
    private String tag;
    private String ticket;
    private String fans;
    private String follows;
    private String articles;
    /**
     * An int, so a missing level reads 0.
     */
    private int level;
    /**
     * A boxed Integer, so a missing isInvite stays null. Check it for null before unboxing,
     * because comparing null with == 1 throws a NullPointerException.
     */
    private Integer isInvite;
    /**
     * "1" or "2" as text, so compare with equals, not ==.
     */
    private String sex;
    /**
     * Epoch milliseconds as text. Parse it with Long.parseLong before building a date.
     */
    private String birthday;
    private String wxOpenid;

    public String getUid() {
        return uid;
    }

    public String getUserTel() {
        return userTel;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public String getTag() {
        return tag;
    }

    public String getTicket() {
        return ticket;
    }

    public String getFans() {
        return fans;
    }

    public String getFollows() {
        return follows;
    }

    public String getArticles() {
        return articles;
    }

    public int getLevel() {
        return level;
    }

    public Integer getIsInvite() {
        return isInvite;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }
}
