/*
 * Pairs one topic's entity with the list of its join records and passes both through a Parcel,
 * entity first and list second, in the same order on read.
 */
package com.zenrara.ijintui.jointdevelopment.topic.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TopicResponseList implements Parcelable {

    private TopicResponseListTopicEntity topicEntity;
    private List<TopicResponseListJoinList> joinList;

    public TopicResponseListTopicEntity getTopicEntity() {
        return topicEntity;
    }

    public void setTopicEntity(TopicResponseListTopicEntity topicEntity) {
        this.topicEntity = topicEntity;
    }

    public List<TopicResponseListJoinList> getJoinList() {
        return joinList;
    }

    public void setJoinList(List<TopicResponseListJoinList> joinList) {
        this.joinList = joinList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable keeps the entity's class name, so null is allowed, and the reader
        // supplies TopicResponseListTopicEntity's class loader.
        dest.writeParcelable(this.topicEntity, flags);
        // The typed list drops per-element class names and is read back with
        // TopicResponseListJoinList.CREATOR. A null list is written as -1 and read back as null.
        dest.writeTypedList(this.joinList);
    }

    public TopicResponseList() {
    }

    protected TopicResponseList(Parcel in) {
        this.topicEntity = in.readParcelable(TopicResponseListTopicEntity.class.getClassLoader());
        this.joinList = in.createTypedArrayList(TopicResponseListJoinList.CREATOR);
    }

    public static final Parcelable.Creator<TopicResponseList> CREATOR = new Parcelable.Creator<TopicResponseList>() {
        @Override
        public TopicResponseList createFromParcel(Parcel source) {
            return new TopicResponseList(source);
        }

        @Override
        public TopicResponseList[] newArray(int size) {
            return new TopicResponseList[size];
        }
    };
}
