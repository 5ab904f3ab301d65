/*
 * Parcelable id and name of an industry type, so it can be passed to the small-type picker. There
 * are no setters, so values are filled by deserialisation or from a parcel.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An industry type (行业大类); Parcelable for the small-type picker's "type" extra.
 */
public class IndustryType implements Parcelable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a long and then a String; the Parcel constructor reads them in the same
        // order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    /**
     * Explicit, because the Parcel constructor removes the implicit default one.
     */
    public IndustryType() {
    }

    protected IndustryType(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    public static final Creator<IndustryType> CREATOR = new Creator<IndustryType>() {
        @Override
        public IndustryType createFromParcel(Parcel source) {
            return new IndustryType(source);
        }

        @Override
        public IndustryType[] newArray(int size) {
            return new IndustryType[size];
        }
    };
}
