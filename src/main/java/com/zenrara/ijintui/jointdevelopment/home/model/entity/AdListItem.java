/*
 * Holds one advertisement and carries it between Android components as a Parcelable. writeToParcel
 * flattens the four fields, and CREATOR rebuilds an item through the protected Parcel constructor.
 * Values come either from the API answer or from a parcel, and are read only through the getters.
 */
package com.zenrara.ijintui.jointdevelopment.home.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An advertisement (ad/getAdList): picture, title, link, and the start time in epoch milliseconds.
 */
public class AdListItem implements Parcelable {
    private String imageUrl;
    private String title;
    private String linkUrl;
    /**
     * A boxed Long, so a missing start time stays null. writeValue and readValue carry that null
     * through a parcel, which writeLong and readLong could not.
     */
    private Long startTime;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Long getStartTime() {
        return startTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /** The Parcel constructor reads the fields back in this same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.title);
        dest.writeString(this.linkUrl);
        dest.writeValue(this.startTime);
    }

    public AdListItem() {
    }

    protected AdListItem(Parcel in) {
        this.imageUrl = in.readString();
        this.title = in.readString();
        this.linkUrl = in.readString();
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android looks this up by the exact name CREATOR, so it must stay public, static and final.
     */
    public static final Creator<AdListItem> CREATOR = new Creator<AdListItem>() {
        @Override
        public AdListItem createFromParcel(Parcel source) {
            return new AdListItem(source);
        }

        @Override
        public AdListItem[] newArray(int size) {
            return new AdListItem[size];
        }
    };
}
