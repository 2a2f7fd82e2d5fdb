/*
 * Carries one station's data as a Parcelable: eight strings, the int imgResource and the boolean
 * seat. writeToParcel and the protected Parcel constructor form a pair that writes and reads the
 * ten fields in one fixed order. CREATOR is the static entry point Android uses to rebuild
 * instances and arrays from a Parcel. The public no-argument constructor leaves every field at its
 * default (null strings, 0, false) for filling through setters.
 */
package com.zenrara.ijintui.jointdevelopment.home.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StationListItem implements Parcelable{
    private String stationId;
    private String name;
    private String description;
    /**
     * Stored as a String, not a number, and passed through the parcel with writeString unchanged,
     * so any numeric use must parse it.
     */
    private String seatCount;
    private String levelId;
    private String ticket;
    private String topTicket;
    private String img;
    /**
     * Separate from the string img; both are parcelled, with imgResource written as an int after
     * all eight strings.
     */
    private int imgResource;
    private boolean seat;

    public int getImgResource() {
        return imgResource;
    }

    public void setImgResource(int imgResource) {
        this.imgResource = imgResource;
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

    public String getTopTicket() {
        return topTicket;
    }

    public void setTopTicket(String topTicket) {
        this.topTicket = topTicket;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isSeat() {
        return seat;
    }

    public void setSeat(boolean seat) {
        this.seat = seat;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors, which matches the fields written:
        // strings, an int and a byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stationId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.seatCount);
        dest.writeString(this.levelId);
        dest.writeString(this.ticket);
        dest.writeString(this.topTicket);
        dest.writeString(this.img);
        dest.writeInt(this.imgResource);
        // Parcel has no boolean write here, so seat is stored as a byte: true becomes 1 and false
        // becomes 0.
        dest.writeByte(this.seat ? (byte) 1 : (byte) 0);
    }

    public StationListItem() {
    }

    protected StationListItem(Parcel in) {
        this.stationId = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.seatCount = in.readString();
        this.levelId = in.readString();
        this.ticket = in.readString();
        this.topTicket = in.readString();
        this.img = in.readString();
        this.imgResource = in.readInt();
        // Any nonzero byte reads back as true, so the 1 written for a true seat round-trips to
        // true and 0 to false.
        this.seat = in.readByte() != 0;
    }

    /**
     * Android finds this static field by the name CREATOR when unpacking a Parcel; renaming or
     * removing it stops items from being rebuilt.
     */
    public static final Parcelable.Creator<StationListItem> CREATOR = new Parcelable.Creator<StationListItem>() {
        @Override
        public StationListItem createFromParcel(Parcel source) {
            return new StationListItem(source);
        }

        @Override
        public StationListItem[] newArray(int size) {
            // Returns an array of nulls of the requested length, for example three null slots for
            // size 3, which the caller then fills.
            return new StationListItem[size];
        }
    };
}
