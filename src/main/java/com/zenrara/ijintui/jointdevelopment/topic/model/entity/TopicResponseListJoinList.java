/*
 * Holds one join record for a topic as five strings, joinId, topicId, userHeadimg, userName and
 * nickName, and moves them through a Parcel as plain strings.
 */
package com.zenrara.ijintui.jointdevelopment.topic.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicResponseListJoinList implements Parcelable {


    private String joinId;
    private String topicId;
    private String userHeadimg;
    private String userName;
    private String nickName;

    public String getJoinId() {
        return joinId;
    }

    public void setJoinId(String joinId) {
        this.joinId = joinId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public void setUserHeadimg(String userHeadimg) {
        this.userHeadimg = userHeadimg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings are written in field order with no tags, so the Parcel constructor must
        // read them in exactly that order. Each may be null, since writeString handles null.
        dest.writeString(this.joinId);
        dest.writeString(this.topicId);
        dest.writeString(this.userHeadimg);
        dest.writeString(this.userName);
        dest.writeString(this.nickName);
    }

    public TopicResponseListJoinList() {
    }

    /**
     * The reads mirror the writes above. Because all five values are strings, swapping two reads,
     * say userName and nickName, would compile and run but put each value in the other field.
     */
    protected TopicResponseListJoinList(Parcel in) {
        this.joinId = in.readString();
        this.topicId = in.readString();
        this.userHeadimg = in.readString();
        this.userName = in.readString();
        this.nickName = in.readString();
    }

    /**
     * createTypedArrayList in TopicResponseList uses this CREATOR to rebuild each element of a
     * joinList.
     */
    public static final Parcelable.Creator<TopicResponseListJoinList> CREATOR = new Parcelable.Creator<TopicResponseListJoinList>() {
        @Override
        public TopicResponseListJoinList createFromParcel(Parcel source) {
            return new TopicResponseListJoinList(source);
        }

        @Override
        public TopicResponseListJoinList[] newArray(int size) {
            return new TopicResponseListJoinList[size];
        }
    };
}
