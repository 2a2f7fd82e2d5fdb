/*
 * Holds one topic's data and moves all ten fields through a Parcel: topicId, title, content,
 * imgUrl, joins, totalJoin and nowJoin as strings, startTime and endTime as boxed Longs, and an
 * int isJoin. The same type serves as the entity inside TopicResponseList and as the topic detail
 * reply in the detail contract. The writer and the Parcel constructor must list the ten fields in
 * the same order.
 */
package com.zenrara.ijintui.jointdevelopment.topic.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicResponseListTopicEntity implements Parcelable {

    private String topicId;
    private String title;
    private String content;
    private String joins;
    /**
     * These are boxed, so either time may be null. They go through writeValue and readValue rather
     * than writeLong, which cannot carry null.
     */
    private Long startTime;
    private Long endTime;
    private String imgUrl;
    private String totalJoin;
    private String nowJoin;
    /**
     * A primitive int, 0 unless set, and sent with writeInt.
     */
    private int isJoin;

    public String getTotalJoin() {
        return totalJoin;
    }

    public void setTotalJoin(String totalJoin) {
        this.totalJoin = totalJoin;
    }

    public String getNowJoin() {
        return nowJoin;
    }

    public void setNowJoin(String nowJoin) {
        this.nowJoin = nowJoin;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getJoins() {
        return joins;
    }

    public void setJoins(String joins) {
        this.joins = joins;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is topicId, title, content, joins, startTime, endTime, imgUrl,
        // totalJoin, nowJoin, isJoin. Adding a field means inserting it at the same position in
        // both this method and the Parcel constructor.
        dest.writeString(this.topicId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.joins);
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
        dest.writeString(this.imgUrl);
        dest.writeString(this.totalJoin);
        dest.writeString(this.nowJoin);
        dest.writeInt(this.isJoin);
    }

    public TopicResponseListTopicEntity() {
    }

    protected TopicResponseListTopicEntity(Parcel in) {
        this.topicId = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.joins = in.readString();
        // readValue returns an Object that was tagged as a Long on write, so the cast holds, and
        // it yields null when the time was written as null.
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.endTime = (Long) in.readValue(Long.class.getClassLoader());
        this.imgUrl = in.readString();
        this.totalJoin = in.readString();
        this.nowJoin = in.readString();
        // This is the last value read, matching the final writeInt above; a count mismatch earlier
        // in the sequence would shift every later field.
        this.isJoin = in.readInt();
    }

    public static final Parcelable.Creator<TopicResponseListTopicEntity> CREATOR = new Parcelable.Creator<TopicResponseListTopicEntity>() {
        @Override
        public TopicResponseListTopicEntity createFromParcel(Parcel source) {
            return new TopicResponseListTopicEntity(source);
        }

        @Override
        public TopicResponseListTopicEntity[] newArray(int size) {
            return new TopicResponseListTopicEntity[size];
        }
    };
}
