/*
 * Read-only pair of a viewed user and the follow flag. isFollow is an int, so a missing key reads
 * as 0, meaning not followed.
 */
package com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity;

import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;

/**
 * Another user's page (user/getUserByUserId): the user and whether the viewer follows them (isFollow 1).
 */
public class OtherUserBean {
    private int isFollow;
    private UserBean user;

    public int getIsFollow() {
        return isFollow;
    }

    public UserBean getUser() {
        return user;
    }
}
