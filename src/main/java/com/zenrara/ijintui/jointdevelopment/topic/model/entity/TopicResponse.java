/*
 * Holds one page of topics: a Long total, the page's TopicResponseList items and a last-page flag.
 * It passes through a Parcel with writes and reads in the same order.
 */
package com.zenrara.ijintui.jointdevelopment.topic.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TopicResponse implements Parcelable {

    private Long total;

    private List<TopicResponseList> list;

    private boolean isLastPage;

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<TopicResponseList> getList() {
        return list;
    }

    public void setList(List<TopicResponseList> list) {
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
        // writeValue tags the boxed Long, so a null total survives and readValue returns it as
        // null.
        dest.writeValue(this.total);
        // writeList stores each element with its class name, which is why the reader passes
        // TopicResponseList's class loader.
        dest.writeList(this.list);
        // The flag is written as byte 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.isLastPage ? (byte) 1 : (byte) 0);
    }

    public TopicResponse() {
    }

    protected TopicResponse(Parcel in) {
        this.total = (Long) in.readValue(Long.class.getClassLoader());
        // readList only appends, so the list is created first. A list written as null comes back
        // as an empty list.
        this.list = new ArrayList<TopicResponseList>();
        in.readList(this.list, TopicResponseList.class.getClassLoader());
        this.isLastPage = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TopicResponse> CREATOR = new Parcelable.Creator<TopicResponse>() {
        @Override
        public TopicResponse createFromParcel(Parcel source) {
            return new TopicResponse(source);
        }

        @Override
        public TopicResponse[] newArray(int size) {
            return new TopicResponse[size];
        }
    };
}
