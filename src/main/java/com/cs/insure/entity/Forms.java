/*
 * Parcelable id and name of a check form, so it can be passed in Intent extras. The fields have no
 * setters and are filled by deserialisation or from a parcel.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A check form (检查表) with its id and name.
 */
public class Forms implements Parcelable {
    private long formID;
    private String formName;

    public long getFormID() {
        return formID;
    }

    public String getFormName() {
        return formName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the long and then the String in this order, so both sides
        // must change together.
        dest.writeLong(this.formID);
        dest.writeString(this.formName);
    }

    /**
     * Explicit, because the Parcel constructor removes the implicit default one.
     */
    public Forms() {
    }

    protected Forms(Parcel in) {
        this.formID = in.readLong();
        this.formName = in.readString();
    }

    public static final Creator<Forms> CREATOR = new Creator<Forms>() {
        @Override
        public Forms createFromParcel(Parcel source) {
            return new Forms(source);
        }

        @Override
        public Forms[] newArray(int size) {
            return new Forms[size];
        }
    };
}
