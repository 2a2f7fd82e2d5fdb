/*
 * Read-only invitation settings: an open flag plus title, description and agreement text.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

/**
 * Invitation settings (invite/getInviteConfig): isOpen 1 = invitations open, title, desc, agreement text.
 */
public class InviteConfigBean {
    /**
     * An int, so compare with 1; a missing value reads as 0 (closed).
     */
    private int isOpen;
    private String title;
    private String desc;
    private String agreement;

    public int getIsOpen() {
        return isOpen;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getAgreement() {
        return agreement;
    }
}
