/*
 * Parcelable name/value pair, so an option can be passed in Intent extras. The fields have no
 * setters and are filled by deserialisation or from a parcel.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A name/value option of an organ's addon (current risks, safety compliance level).
 */
public class CurrentRiskObj implements Parcelable {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The Parcel constructor reads the String and then the int in this same order, so both
        // sides must change together.
        dest.writeInt(this.value);
    }

    /**
     * Kept public beside the Parcel constructor, because declaring any constructor removes the
     * implicit default one.
     */
    public CurrentRiskObj() {
    }

    protected CurrentRiskObj(Parcel in) {
        this.name = in.readString();
        this.value = in.readInt();
    }

    public static final Creator<CurrentRiskObj> CREATOR = new Creator<CurrentRiskObj>() {
        @Override
        public CurrentRiskObj createFromParcel(Parcel source) {
            return new CurrentRiskObj(source);
        }

        @Override
        public CurrentRiskObj[] newArray(int size) {
            return new CurrentRiskObj[size];
        }
    };
}
