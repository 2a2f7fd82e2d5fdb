/*
 * Holds one private message with its sender and receiver ids, names and avatar fields, and with
 * nested replies of the same type. It passes between components through Parcelable. writeToParcel
 * writes thirteen strings in a fixed order and then the replies as a typed list. Each reply's own
 * replies are written in turn, so a whole thread of any depth travels as one parcel. The Parcel
 * constructor reads in the same order and rebuilds the replies through this class's own CREATOR,
 * so writing and reading recurse together.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserMsgListItemList implements Parcelable {

    private String msgId;
    private String sendUid;
    private String receiveUid;
    private String content;
    /**
     * The read state is a string, not a boolean; the code does not parse or check it.
     */
    private String isRead;
    private String createTime;//2019-12-03 11:37:34
    private String replyMsgId;
    private String sendNickName;
    private String sendUserName;
    private String sendUserHeadimg;
    private String receiveNickName;
    private String receiveUserName;
    private String receiveUserHeadimg;
    /**
     * Each reply is another instance of this class and may have replies of its own, forming a tree
     * of any depth.
     */
    private List<UserMsgListItemList> replys;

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

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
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

    public List<UserMsgListItemList> getReplys() {
        return replys;
    }

    public void setReplys(List<UserMsgListItemList> replys) {
        this.replys = replys;
    }

    /**
     * Zero because only strings and nested objects of this same type are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field by field; a change on one side only
        // makes every later string land in the wrong field.
        dest.writeString(this.msgId);
        dest.writeString(this.sendUid);
        dest.writeString(this.receiveUid);
        dest.writeString(this.content);
        dest.writeString(this.isRead);
        dest.writeString(this.createTime);
        dest.writeString(this.replyMsgId);
        dest.writeString(this.sendNickName);
        dest.writeString(this.sendUserName);
        dest.writeString(this.sendUserHeadimg);
        dest.writeString(this.receiveNickName);
        dest.writeString(this.receiveUserName);
        dest.writeString(this.receiveUserHeadimg);
        // Written last, so it sits after all thirteen strings; for each element this calls
        // writeToParcel again, which nests that reply's own replies.
        dest.writeTypedList(this.replys);
    }

    /**
     * Leaves every field null, including replys, until set.
     */
    public UserMsgListItemList() {
    }

    /**
     * Reads strings in write order; null strings come back as null.
     */
    protected UserMsgListItemList(Parcel in) {
        this.msgId = in.readString();
        this.sendUid = in.readString();
        this.receiveUid = in.readString();
        this.content = in.readString();
        this.isRead = in.readString();
        this.createTime = in.readString();
        this.replyMsgId = in.readString();
        this.sendNickName = in.readString();
        this.sendUserName = in.readString();
        this.sendUserHeadimg = in.readString();
        this.receiveNickName = in.readString();
        this.receiveUserName = in.readString();
        this.receiveUserHeadimg = in.readString();
        // Uses this class's own CREATOR, so each nested reply is rebuilt by this same constructor.
        // A null replys list was written as a -1 count and comes back null.
        this.replys = in.createTypedArrayList(CREATOR);
    }

    /**
     * Found by name when a Parcel is rebuilt into this type and also used inside the constructor
     * for nested replies; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<UserMsgListItemList> CREATOR = new Parcelable.Creator<UserMsgListItemList>() {
        @Override
        public UserMsgListItemList createFromParcel(Parcel source) {
            return new UserMsgListItemList(source);
        }

        @Override
        public UserMsgListItemList[] newArray(int size) {
            return new UserMsgListItemList[size];
        }
    };
}
