/*
 * Holds a grid id and a grid name, both as text, and can be passed between screens as a
 * Parcelable. writeToParcel and the Parcel constructor handle the two strings in the same order,
 * id then name, and CREATOR rebuilds an instance from that order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A region offered by /basis/grid_list for picking; Parcelable for the picked-list extra.
 */
public class SelectRegion implements Parcelable {
    private String gridID;
    private String gridName;

    public String getGridID() {
        return gridID;
    }

    public String getGridName() {
        return gridName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id then name must match the constructor's reads, or the two values come back
        // swapped. A null string round-trips as null.
        dest.writeString(this.gridID);
        dest.writeString(this.gridName);
    }

    public SelectRegion() {
    }

    protected SelectRegion(Parcel in) {
        this.gridID = in.readString();
        this.gridName = in.readString();
    }

    /**
     * Must stay public static final and named CREATOR so the framework can rebuild picked regions
     * from an extra.
     */
    public static final Creator<SelectRegion> CREATOR = new Creator<SelectRegion>() {
        @Override
        public SelectRegion createFromParcel(Parcel source) {
            return new SelectRegion(source);
        }

        @Override
        public SelectRegion[] newArray(int size) {
            return new SelectRegion[size];
        }
    };
}
