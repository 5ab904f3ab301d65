/*
 * Holds four nullable strings, name, var_name, val and remark, with getters and setters, and makes
 * them Parcelable. writeToParcel writes them in that order and the protected Parcel constructor
 * reads them in the same order. Reordering only one side would swap values between fields without
 * any error.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NameValue implements Parcelable {
    private String name;
    private String var_name;
    private String val;
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVar_name() {
        return var_name;
    }

    public void setVar_name(String var_name) {
        this.var_name = var_name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public NameValue() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.var_name);
        dest.writeString(this.val);
        // writeString accepts null and readString returns null for it, so fields that were never
        // set come back as null after a round trip.
        dest.writeString(this.remark);
    }

    protected NameValue(Parcel in) {
        this.name = in.readString();
        this.var_name = in.readString();
        this.val = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<NameValue> CREATOR = new Creator<NameValue>() {
        @Override
        public NameValue createFromParcel(Parcel source) {
            return new NameValue(source);
        }

        @Override
        public NameValue[] newArray(int size) {
            return new NameValue[size];
        }
    };
}
