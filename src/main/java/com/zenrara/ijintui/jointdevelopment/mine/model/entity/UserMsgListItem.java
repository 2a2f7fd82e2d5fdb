/*
 * Holds one page of messages: a total count, the page's list and a last-page flag. The page is
 * passed between components through Parcelable. The total goes as a nullable value, the list as a
 * typed list and the flag as a byte, and they are read back in that order.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用户信件
 */

public class UserMsgListItem implements Parcelable {

    /**
     * total : 0
     * list : []
     * isLastPage : true
     */

    private Long total;
    /**
     * Its getter is isLastPage and its setter is setLastPage, without the "is" prefix.
     */
    private boolean isLastPage;
    private List<UserMsgListItemList> list;

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<UserMsgListItemList> getList() {
        return list;
    }

    public void setList(List<UserMsgListItemList> list) {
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
        // writeValue is used for the boxed Long, so a null total survives; a plain writeLong would
        // fail on null.
        dest.writeValue(this.total);
        dest.writeTypedList(this.list);
        // Written last as a byte: 1 for true, 0 for false.
        dest.writeByte(this.isLastPage ? (byte) 1 : (byte) 0);
    }

    public UserMsgListItem() {
    }

    protected UserMsgListItem(Parcel in) {
        // readValue returns Object, so the cast is needed; the class loader argument lets it
        // resolve the stored type.
        this.total = (Long) in.readValue(Long.class.getClassLoader());
        this.list = in.createTypedArrayList(UserMsgListItemList.CREATOR);
        // Any nonzero byte reads as true.
        this.isLastPage = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserMsgListItem> CREATOR = new Parcelable.Creator<UserMsgListItem>() {
        @Override
        public UserMsgListItem createFromParcel(Parcel source) {
            return new UserMsgListItem(source);
        }

        @Override
        public UserMsgListItem[] newArray(int size) {
            return new UserMsgListItem[size];
        }
    };
}
