/*
 * Holds one page of activities: the total count, the items and a last-page flag, and passes them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order (total, list, then isLastPage), or the reads shift into the wrong
 * values.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 活动列表 response
 */

public class ActivityListResponse implements Parcelable {

    /**
     * total : 13
     * list : [{"activityId":0,"name":"陆","title":"员","subTitle":"工","mainPic":"作","startTime":6642.604888595256,"endTime":2161.276473270475}]
     * isLastPage : true
     */

    private Long total;
    private boolean isLastPage;
    private List<ActivityListResponseListItem> list;


    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<ActivityListResponseListItem> getList() {
        return list;
    }

    public void setList(List<ActivityListResponseListItem> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null total as null, which a plain writeLong could not.
        dest.writeValue(this.total);
        // A null list is written as a marker and comes back as null, not as an empty list.
        dest.writeTypedList(this.list);
        dest.writeByte(this.isLastPage ? (byte) 1 : (byte) 0);
    }

    public ActivityListResponse() {
    }

    protected ActivityListResponse(Parcel in) {
        this.total = (Long) in.readValue(Long.class.getClassLoader());
        // Items are rebuilt with ActivityListResponseListItem.CREATOR, which must match how those
        // items write themselves.
        this.list = in.createTypedArrayList(ActivityListResponseListItem.CREATOR);
        // Any nonzero byte reads as true, though only 1 or 0 is ever written.
        this.isLastPage = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild instances, so it must stay public static
     * final and be named CREATOR.
     */
    public static final Creator<ActivityListResponse> CREATOR = new Creator<ActivityListResponse>() {
        @Override
        public ActivityListResponse createFromParcel(Parcel source) {
            return new ActivityListResponse(source);
        }

        @Override
        public ActivityListResponse[] newArray(int size) {
            return new ActivityListResponse[size];
        }
    };
}
