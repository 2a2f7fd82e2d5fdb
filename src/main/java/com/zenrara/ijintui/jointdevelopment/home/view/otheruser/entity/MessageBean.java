/*
 * One holder serves two answer shapes. For any instance only one group of fields is filled, and
 * the other group stays null or 0. All values are read-only after parsing.
 */
package com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity;

import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MessageItemEntity;

/**
 * A message. On a user's page (user/getMsgsByUserId) it is one message left there: sendUid,
 * sendNickName, sendUserHeadimg, content, createTime (epoch ms), isRead (0 unread). In the private-letter
 * list (userMsg/getMsgList) it is one conversation: the other user (sendUid, nickName, userName,
 * userHeadimg), isRead, and the latest message in msg.
 */
public class MessageBean {
    private String sendUid;
    private String sendNickName;
    private String sendUserHeadimg;
    private String content;
    /**
     * long and int default to 0 when their key is missing. A message without createTime therefore
     * reads as the epoch start, and one without isRead reads as unread.
     */
    private long createTime;
    private int isRead;
    private String nickName;
    private String userName;
    private String userHeadimg;
    /**
     * An entity of its own, nested inside the conversation shape. It is null whenever the answer
     * omits msg.
     */
    private MessageItemEntity msg;

    public String getSendUid() {
        return sendUid;
    }

    public String getSendNickName() {
        return sendNickName;
    }

    public String getSendUserHeadimg() {
        return sendUserHeadimg;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public MessageItemEntity getMsg() {
        return msg;
    }
}
