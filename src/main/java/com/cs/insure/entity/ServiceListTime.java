/*
 * Keeps a display name, an int type and a selection flag for one entry, and carries all three
 * through an Android Parcel in a fixed order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceListTime implements Parcelable {

    private String timeName;
    private boolean isSelectTime;
    private int type;

    public String getTimeName() {
        return timeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public boolean isSelectTime() {
        return isSelectTime;
    }

    public void setSelectTime(boolean selectTime) {
        isSelectTime = selectTime;
    }

    public ServiceListTime() {
    }

    /**
     * Leaves isSelectTime at its default of false; callers change it afterwards with
     * setSelectTime.
     */
    public ServiceListTime(String timeName, int type) {
        this.timeName = timeName;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timeName);
        // The flag travels as one byte, with true written as 1 and false as 0; the Parcel
        // constructor treats any nonzero byte as true, so 1 reads back as true.
        dest.writeByte(this.isSelectTime ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
    }

    /**
     * Reads the name, the flag byte and the type in the same order writeToParcel writes them.
     */
    protected ServiceListTime(Parcel in) {
        this.timeName = in.readString();
        this.isSelectTime = in.readByte() != 0;
        this.type = in.readInt();
    }

    public static final Creator<ServiceListTime> CREATOR = new Creator<ServiceListTime>() {
        @Override
        public ServiceListTime createFromParcel(Parcel source) {
            return new ServiceListTime(source);
        }

        @Override
        public ServiceListTime[] newArray(int size) {
            return new ServiceListTime[size];
        }
    };
}
