/*
 * Carries one activity and can be passed between screens as a Parcelable; writeToParcel and the
 * Parcel constructor must agree on field order, and CREATOR rebuilds objects and arrays. Fields
 * have getters only, so values come from deserialisation or a Parcel.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An activity (activity/getActivityList): title, content (HTML), picture, status "1" running, "0" ended.
 */
public class ActivityListResponseListItem implements Parcelable {
    private String title;
    private String content;
    private String img;
    private String status;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getStatus() {
        return status;
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /** The Parcel constructor reads the fields back in this same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.img);
        dest.writeString(this.status);
    }

    public ActivityListResponseListItem() {
    }

    /**
     * Reads title, content, img, status in the order writeToParcel writes them; reordering either
     * side would swap field values.
     */
    protected ActivityListResponseListItem(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.img = in.readString();
        this.status = in.readString();
    }

    /**
     * The static CREATOR is what Parcel looks up to rebuild this type; without it unparcelling
     * fails.
     */
    public static final Creator<ActivityListResponseListItem> CREATOR = new Creator<ActivityListResponseListItem>() {
        @Override
        public ActivityListResponseListItem createFromParcel(Parcel source) {
            return new ActivityListResponseListItem(source);
        }

        @Override
        public ActivityListResponseListItem[] newArray(int size) {
            return new ActivityListResponseListItem[size];
        }
    };
}
