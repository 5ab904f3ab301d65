/*
 * Carries one premium entry (an insurance type id and name, an organ id, a question-and-answer
 * text and the final premium) as a Parcelable bean. final_premium is kept as a String, so callers
 * must parse it before any arithmetic. The parcel layout starts with organID even though it is
 * declared third, and writeToParcel and the Parcel constructor both keep that order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Premium implements Parcelable{

    /**
     *  insurance_type_id: 3
     insurance_type_name: 财产险
     final_premium: 8000.00
     q_a: 自定义问题4
     */
    private long insurance_type_id;
    private String insurance_type_name;
    private long organID;
    private String q_a;
    private String final_premium;

    public long getOrganID() {
        return organID;
    }

    public void setOrganID(long organID) {
        this.organID = organID;
    }

    public long getInsurance_type_id() {
        return insurance_type_id;
    }

    public void setInsurance_type_id(long insurance_type_id) {
        this.insurance_type_id = insurance_type_id;
    }

    public String getInsurance_type_name() {
        return insurance_type_name;
    }

    public void setInsurance_type_name(String insurance_type_name) {
        this.insurance_type_name = insurance_type_name;
    }

    public String getQ_a() {
        return q_a;
    }

    public void setQ_a(String q_a) {
        this.q_a = q_a;
    }

    public String getFinal_premium() {
        return final_premium;
    }

    public void setFinal_premium(String final_premium) {
        this.final_premium = final_premium;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // organID goes first here and is read first in the Parcel constructor; moving it on one
        // side only would put its value into insurance_type_id.
        dest.writeLong(this.organID);
        dest.writeLong(this.insurance_type_id);
        dest.writeString(this.insurance_type_name);
        dest.writeString(this.q_a);
        dest.writeString(this.final_premium);
    }

    public Premium() {
    }

    /**
     * Reads two longs, then three strings, matching the write order above.
     */
    protected Premium(Parcel in) {
        this.organID = in.readLong();
        this.insurance_type_id = in.readLong();
        this.insurance_type_name = in.readString();
        this.q_a = in.readString();
        this.final_premium = in.readString();
    }

    public static final Creator<Premium> CREATOR = new Creator<Premium>() {
        @Override
        public Premium createFromParcel(Parcel source) {
            return new Premium(source);
        }

        @Override
        public Premium[] newArray(int size) {
            return new Premium[size];
        }
    };
}
