/*
 * Read-only comment row from JSON, plus focus, which can be set after parsing to record a follow.
 */
package com.zenrara.ijintui.jointdevelopment.information.model.entity;

/**
 * A comment: author (fromUid, fromNickname, fromThumbImg, fromTag), content, createTime (epoch ms as a
 * string) and the number of replies.
 */
public class CommentBean {
    private String commentId;
    private String fromUid;
    private String fromNickname;
    private String fromThumbImg;
    private String fromTag;
    private String content;
    /**
     * Epoch milliseconds as text, for example "1500000000000". Parse it with Long.parseLong.
     */
    private String createTime;
    /**
     * An int, so a missing key reads 0 replies.
     */
    private int replyCount;
    /** Whether the viewer follows the author. */
    private boolean focus;

    public String getCommentId() {
        return commentId;
    }

    public String getFromUid() {
        return fromUid;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public String getFromThumbImg() {
        return fromThumbImg;
    }

    public String getFromTag() {
        return fromTag;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public boolean isFocus() {
        return focus;
    }

    /**
     * Changes only this object. Nothing is sent from here.
     */
    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
