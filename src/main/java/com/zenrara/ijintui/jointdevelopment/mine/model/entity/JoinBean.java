/*
 * Holds only the picture URL of a user who joined a red packet.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

/**
 * A user who joined a red packet.
 */
public class JoinBean {
    private String userHeadimg;

    public String getUserHeadimg() {
        return userHeadimg;
    }
}
