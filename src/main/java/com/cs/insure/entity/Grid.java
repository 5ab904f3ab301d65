/*
 * Parcelable region record holding an id, a name and whether the region has children. There are no
 * setters, so values are filled by deserialisation or from a parcel.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A region (网格) as returned by the grid endpoints; Parcelable for the "grid"/"grids" extras.
 */
public class Grid implements Parcelable {
    private long gridID;
    private String gridName;
    private boolean hasChildren;

    public long getGridID() {
        return gridID;
    }

    public String getGridName() {
        return gridName;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.gridID);
        dest.writeString(this.gridName);
        // hasChildren goes into the parcel as one byte, 1 for true and 0 for false.
        dest.writeByte(this.hasChildren ? (byte) 1 : (byte) 0);
    }

    public Grid() {
    }

    protected Grid(Parcel in) {
        this.gridID = in.readLong();
        this.gridName = in.readString();
        // Any non-zero byte reads as true. Fields are read in the order they were written: long,
        // String, byte.
        this.hasChildren = in.readByte() != 0;
    }

    public static final Creator<Grid> CREATOR = new Creator<Grid>() {
        @Override
        public Grid createFromParcel(Parcel source) {
            return new Grid(source);
        }

        @Override
        public Grid[] newArray(int size) {
            return new Grid[size];
        }
    };
}
