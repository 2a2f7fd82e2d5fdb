/*
 * Holds one station record as thirteen string fields plus a boolean seat flag, and lets it pass
 * between Android components through Parcelable. writeToParcel writes the strings in a fixed order
 * and then the flag as one byte. The Parcel constructor reads them back in that same order, and
 * CREATOR calls that constructor when a Parcel is turned back into an object. No field is checked
 * or converted: numbers, times and flags all stay as the strings they were set to.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyStationItem implements Parcelable {
    private boolean seat;//true  point ，false 空位
    private String stationId;
    private String name;
    private String description;
    /**
     * Kept as a string, so any count arrives and leaves unparsed; a non-numeric value is stored as
     * is.
     */
    private String seatCount;
    private String img;
    private String createTime;
    private String levelId;
    private String ticket;
    private String sort;
    private String isTop;
    private String topTicket;
    private String isAudit;
    private String isPlatform;

    public boolean isSeat() {
        return seat;
    }

    public void setSeat(boolean seat) {
        this.seat = seat;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(String seatCount) {
        this.seatCount = seatCount;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getTopTicket() {
        return topTicket;
    }

    public void setTopTicket(String topTicket) {
        this.topTicket = topTicket;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getIsPlatform() {
        return isPlatform;
    }

    public void setIsPlatform(String isPlatform) {
        this.isPlatform = isPlatform;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects, which is true
        // here since only strings and a byte are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor exactly; adding, removing or
        // moving one field on only one side shifts every later read onto the wrong field.
        dest.writeString(this.stationId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.seatCount);
        dest.writeString(this.img);
        dest.writeString(this.createTime);
        dest.writeString(this.levelId);
        dest.writeString(this.ticket);
        dest.writeString(this.sort);
        dest.writeString(this.isTop);
        dest.writeString(this.topTicket);
        dest.writeString(this.isAudit);
        dest.writeString(this.isPlatform);
        // The flag goes last as a single byte: 1 for true, 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.seat ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every string null and seat false until the setters are called.
     */
    public MyStationItem() {
    }

    /**
     * Reads in the same order the fields were written; a null string written by writeString comes
     * back as null from readString.
     */
    protected MyStationItem(Parcel in) {
        this.stationId = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.seatCount = in.readString();
        this.img = in.readString();
        this.createTime = in.readString();
        this.levelId = in.readString();
        this.ticket = in.readString();
        this.sort = in.readString();
        this.isTop = in.readString();
        this.topTicket = in.readString();
        this.isAudit = in.readString();
        this.isPlatform = in.readString();
        this.seat = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<MyStationItem> CREATOR = new Creator<MyStationItem>() {
        @Override
        public MyStationItem createFromParcel(Parcel source) {
            return new MyStationItem(source);
        }

        @Override
        public MyStationItem[] newArray(int size) {
            return new MyStationItem[size];
        }
    };
}
