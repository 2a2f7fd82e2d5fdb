/*
 * Carries a topic history reply, a total string plus one TopicResponse page, and lets it pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, total then page.
 */
package com.zenrara.ijintui.jointdevelopment.topic.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryTopicResponse implements Parcelable {

    private String total;
    private TopicResponse page;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public TopicResponse getPage() {
        return page;
    }

    public void setPage(TopicResponse page) {
        this.page = page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.total);
        // writeParcelable records the page's class name before its data, so a null page is
        // allowed, and the Parcel constructor reads it back with TopicResponse's class loader.
        dest.writeParcelable(this.page, flags);
    }

    public HistoryTopicResponse() {
    }

    protected HistoryTopicResponse(Parcel in) {
        this.total = in.readString();
        this.page = in.readParcelable(TopicResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<HistoryTopicResponse> CREATOR = new Parcelable.Creator<HistoryTopicResponse>() {
        @Override
        public HistoryTopicResponse createFromParcel(Parcel source) {
            return new HistoryTopicResponse(source);
        }

        @Override
        public HistoryTopicResponse[] newArray(int size) {
            return new HistoryTopicResponse[size];
        }
    };
}
