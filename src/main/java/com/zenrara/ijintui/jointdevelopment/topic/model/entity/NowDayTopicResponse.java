/*
 * Holds the current day's topics, a total string and a list of TopicResponseList, as a Parcelable.
 * The writer and the Parcel constructor must keep the order total then list.
 */
package com.zenrara.ijintui.jointdevelopment.topic.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NowDayTopicResponse implements Parcelable {

    /**
     * The total is kept as a String here, while TopicResponse holds its total as a Long.
     */
    private String total;

    private List<TopicResponseList> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<TopicResponseList> getList() {
        return list;
    }

    public void setList(List<TopicResponseList> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.total);
        // writeTypedList writes only each element's data, not its class, so reading needs
        // TopicResponseList.CREATOR. A null list is written as -1 and comes back as null.
        dest.writeTypedList(this.list);
    }

    public NowDayTopicResponse() {
    }

    protected NowDayTopicResponse(Parcel in) {
        this.total = in.readString();
        this.list = in.createTypedArrayList(TopicResponseList.CREATOR);
    }

    public static final Parcelable.Creator<NowDayTopicResponse> CREATOR = new Parcelable.Creator<NowDayTopicResponse>() {
        @Override
        public NowDayTopicResponse createFromParcel(Parcel source) {
            return new NowDayTopicResponse(source);
        }

        @Override
        public NowDayTopicResponse[] newArray(int size) {
            return new NowDayTopicResponse[size];
        }
    };
}
