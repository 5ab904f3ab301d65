/*
 * Pairs a month string with an int paul_num and makes the pair parcelable so it can be passed
 * between Android components.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VaildCompanyChart implements Parcelable{
    private String month;
    private int paul_num;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getPaul_num() {
        return paul_num;
    }

    public void setPaul_num(int paul_num) {
        this.paul_num = paul_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // month is written before paul_num, and the Parcel constructor reads them in that same
        // order.
        dest.writeString(this.month);
        dest.writeInt(this.paul_num);
    }

    public VaildCompanyChart() {
    }

    protected VaildCompanyChart(Parcel in) {
        this.month = in.readString();
        this.paul_num = in.readInt();
    }

    /**
     * Android finds this field by name to rebuild instances; newArray returns a null-filled array
     * of the requested size.
     */
    public static final Parcelable.Creator<VaildCompanyChart> CREATOR = new Parcelable.Creator<VaildCompanyChart>() {
        @Override
        public VaildCompanyChart createFromParcel(Parcel source) {
            return new VaildCompanyChart(source);
        }

        @Override
        public VaildCompanyChart[] newArray(int size) {
            return new VaildCompanyChart[size];
        }
    };
}
