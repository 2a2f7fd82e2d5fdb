/*
 * Plain holder for a description text and an integer isOpen flag read from a config source. isOpen
 * stays 0 until it is set.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

public class RedPacketConfigBean {
    private String desc;
    private int isOpen;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
