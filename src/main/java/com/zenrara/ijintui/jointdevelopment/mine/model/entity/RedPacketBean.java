/*
 * Read-only red packet data; createTime and status are primitives, so an absent value reads as 0,
 * which for status means ended.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

/**
 * A red packet: id, title, picture, the number of users who joined (string), createTime in epoch
 * milliseconds, status 0 = ended.
 */
public class RedPacketBean {
    private String packetId;
    private String title;
    private String imageUrl;
    /**
     * A string count, to be parsed before any arithmetic.
     */
    private String joins;
    private long createTime;
    private int status;

    public String getPacketId() {
        return packetId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJoins() {
        return joins;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
