/*
 * Read-only pair of a red packet and the users who joined it.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import java.util.List;

/**
 * A red packet (redPacket/getRedPacket) and the users who joined it.
 */
public class RedPacketDetailBean {
    private RedPacketBean packet;
    /**
     * Holds only picture URLs, one JoinBean per joined user.
     */
    private List<JoinBean> joins;

    public RedPacketBean getPacket() {
        return packet;
    }

    public List<JoinBean> getJoins() {
        return joins;
    }
}
