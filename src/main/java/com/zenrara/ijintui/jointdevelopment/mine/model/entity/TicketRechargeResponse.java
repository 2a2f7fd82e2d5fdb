/*
 * Bundles a recharge description with a list of recharge options and passes them between
 * components through Parcelable. The description string is written first and the typed list after
 * it, and the Parcel constructor reads them in that same order.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TicketRechargeResponse implements Parcelable {
    private String rechargeDesc;//充值描述
    private List<TicketRechargeList> list;

    public String getRechargeDesc() {
        return rechargeDesc;
    }

    public void setRechargeDesc(String rechargeDesc) {
        this.rechargeDesc = rechargeDesc;
    }

    public List<TicketRechargeList> getList() {
        return list;
    }

    public void setList(List<TicketRechargeList> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rechargeDesc);
        // A null list is written as a -1 count, and createTypedArrayList turns that back into
        // null, so null survives the round trip.
        dest.writeTypedList(this.list);
    }

    public TicketRechargeResponse() {
    }

    protected TicketRechargeResponse(Parcel in) {
        this.rechargeDesc = in.readString();
        // Each element is rebuilt through the element type's own CREATOR, so that type's write and
        // read order must also agree.
        this.list = in.createTypedArrayList(TicketRechargeList.CREATOR);
    }

    public static final Parcelable.Creator<TicketRechargeResponse> CREATOR = new Parcelable.Creator<TicketRechargeResponse>() {
        @Override
        public TicketRechargeResponse createFromParcel(Parcel source) {
            return new TicketRechargeResponse(source);
        }

        @Override
        public TicketRechargeResponse[] newArray(int size) {
            return new TicketRechargeResponse[size];
        }
    };
}
