/*
 * Parcelable type with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a parcelled FormType comes back as a new empty instance. CREATOR still builds single
 * instances and sized arrays, so it can travel inside parcelled lists.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A type of a check form (表单分类), carried in FormList.types.
 */
public class FormType implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public FormType() {
    }

    protected FormType(Parcel in) {
    }

    public static final Creator<FormType> CREATOR = new Creator<FormType>() {
        @Override
        public FormType createFromParcel(Parcel source) {
            return new FormType(source);
        }

        @Override
        public FormType[] newArray(int size) {
            return new FormType[size];
        }
    };
}
