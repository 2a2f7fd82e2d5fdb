/*
 * Carries one recharge package across screens as a Parcelable; writeToParcel and the Parcel
 * constructor must read and write id, title, ticket and price in the same order, and CREATOR
 * rebuilds objects and arrays.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A ticket recharge package (userAccount/getTicketRecharge): id, title, tickets and price (strings).
 */
public class TicketRechargeList implements Parcelable {
    private String id;
    private String title;
    private String ticket;
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTicket() {
        return ticket;
    }

    public String getPrice() {
        return price;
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
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.ticket);
        dest.writeString(this.price);
    }

    public TicketRechargeList() {
    }

    /**
     * Reads the four strings in writeToParcel's order; changing one side alone swaps values.
     */
    protected TicketRechargeList(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.ticket = in.readString();
        this.price = in.readString();
    }

    /**
     * Parcel looks up this static CREATOR to unparcel.
     */
    public static final Creator<TicketRechargeList> CREATOR = new Creator<TicketRechargeList>() {
        @Override
        public TicketRechargeList createFromParcel(Parcel source) {
            return new TicketRechargeList(source);
        }

        @Override
        public TicketRechargeList[] newArray(int size) {
            return new TicketRechargeList[size];
        }
    };
}
