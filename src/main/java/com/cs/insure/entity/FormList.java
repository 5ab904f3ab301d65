/*
 * Bundles a Forms record with its list of FormType entries and its list of FormItems, so the whole
 * set can travel in one Parcel. writeToParcel writes types, form and items in that order, and the
 * Parcel constructor reads them back in the same order using the CREATOR of each element type.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FormList implements Parcelable {

    List<FormType> types;
    Forms form;
    List<FormItems> items;

    public List<FormType> getTypes() {
        return types;
    }

    public void setTypes(List<FormType> types) {
        this.types = types;
    }

    public Forms getForm() {
        return form;
    }

    public void setForm(Forms form) {
        this.form = form;
    }

    public List<FormItems> getItems() {
        return items;
    }

    public void setItems(List<FormItems> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker and comes back as null, not as an empty list.
        dest.writeTypedList(this.types);
        dest.writeParcelable(this.form, flags);
        dest.writeTypedList(this.items);
    }

    public FormList() {
    }

    protected FormList(Parcel in) {
        this.types = in.createTypedArrayList(FormType.CREATOR);
        this.form = in.readParcelable(Forms.class.getClassLoader());
        this.items = in.createTypedArrayList(FormItems.CREATOR);
    }

    public static final Parcelable.Creator<FormList> CREATOR = new Parcelable.Creator<FormList>() {
        @Override
        public FormList createFromParcel(Parcel source) {
            return new FormList(source);
        }

        @Override
        public FormList[] newArray(int size) {
            return new FormList[size];
        }
    };
}
