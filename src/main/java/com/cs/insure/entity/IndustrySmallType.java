/*
 * Parcelable small industry type that carries its own id and name plus its parent type's name, so
 * a picked type returns with both. There are no setters, so values are filled by deserialisation
 * or from a parcel.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A small industry type (行业小类) under its parent type; Parcelable for the "industryType" result.
 */
public class IndustrySmallType implements Parcelable {
    private long typeID;
    private String typeName;
    private String parentName;

    public long getTypeID() {
        return typeID;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getParentName() {
        return parentName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.typeID);
        dest.writeString(this.typeName);
        // Two Strings follow the long; swapping typeName and parentName on one side only would
        // swap them on read with no error.
        dest.writeString(this.parentName);
    }

    /**
     * Needed beside the Parcel constructor, which removes the implicit default one.
     */
    public IndustrySmallType() {
    }

    protected IndustrySmallType(Parcel in) {
        this.typeID = in.readLong();
        this.typeName = in.readString();
        this.parentName = in.readString();
    }

    public static final Creator<IndustrySmallType> CREATOR = new Creator<IndustrySmallType>() {
        @Override
        public IndustrySmallType createFromParcel(Parcel source) {
            return new IndustrySmallType(source);
        }

        @Override
        public IndustrySmallType[] newArray(int size) {
            return new IndustrySmallType[size];
        }
    };
}
