/*
 * Holds a liking user's head image, readable through its only getter.
 */
package com.zenrara.ijintui.jointdevelopment.video.model.entity;

/**
 * A user who liked a dynamic.
 */
public class LikeBean {
    private String userHeadimg;

    public String getUserHeadimg() {
        return userHeadimg;
    }
}
