/*
 * Represents one private message row for a multi-type list adapter, carrying sender and receiver
 * ids, names and avatars. getItemType compares both ids with the logged-in user's uid from
 * AppPreference to choose a left or right layout. The other members only store fields.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

public class MessageItemEntity implements MultiItemEntity {
    /**
     * content : 1111
     * createTime : 1529979952000
     * isRead : 0
     * msgId : 1175
     */

    public static final int TYPE_LEFT = 1;
    /**
     * These two values are the only results getItemType can return.
     */
    public static final int TYPE_RIGHT = 2;
    private String msgId;
    private String sendUid;
    private String receiveUid;
    private String content;
    /**
     * Stored as an int flag, as in the sample where it is 0.
     */
    private int isRead;
    private long createTime;
    private String replyMsgId;
    private String sendNickName;
    private String sendUserName;
    private String sendUserHeadimg;
    private String receiveNickName;
    private String receiveUserName;
    private String receiveUserHeadimg;

    /**
     * Decides the bubble side by the current user's role in this message. The stored user is read
     * on every call, so a change of login alters the result without rebuilding the items.
     */
    @Override
    public int getItemType() {
        // With no stored user info, every message falls on the left.
        if (Utils.isEmpty(AppPreference.getInstance().getUserInfo()))
            return TYPE_LEFT;
        String userID = AppPreference.getInstance().getUserInfo().getUid();
        // The receiver is tested first: if the uid is "7" and both sendUid and receiveUid are "7",
        // the result is TYPE_LEFT.
        if (userID.equals(receiveUid)) return TYPE_LEFT;
        // Only messages that the current user sent go to the right.
        if (userID.equals(sendUid)) return TYPE_RIGHT;
        // A message that names the user as neither sender nor receiver, or whose ids are null,
        // defaults to the left.
        return TYPE_LEFT;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getSendUid() {
        return sendUid;
    }

    public void setSendUid(String sendUid) {
        this.sendUid = sendUid;
    }

    public String getReceiveUid() {
        return receiveUid;
    }

    public void setReceiveUid(String receiveUid) {
        this.receiveUid = receiveUid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getReplyMsgId() {
        return replyMsgId;
    }

    public void setReplyMsgId(String replyMsgId) {
        this.replyMsgId = replyMsgId;
    }

    public String getSendNickName() {
        return sendNickName;
    }

    public void setSendNickName(String sendNickName) {
        this.sendNickName = sendNickName;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getSendUserHeadimg() {
        return sendUserHeadimg;
    }

    public void setSendUserHeadimg(String sendUserHeadimg) {
        this.sendUserHeadimg = sendUserHeadimg;
    }

    public String getReceiveNickName() {
        return receiveNickName;
    }

    public void setReceiveNickName(String receiveNickName) {
        this.receiveNickName = receiveNickName;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public String getReceiveUserHeadimg() {
        return receiveUserHeadimg;
    }

    public void setReceiveUserHeadimg(String receiveUserHeadimg) {
        this.receiveUserHeadimg = receiveUserHeadimg;
    }
}
