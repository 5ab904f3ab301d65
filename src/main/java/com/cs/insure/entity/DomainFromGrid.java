/*
 * Carries a grid's id, name, a count and an api string between Android components as a Parcelable.
 * writeToParcel writes them as long, String, int, String, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DomainFromGrid implements Parcelable{
    private long gridID;
    private String gridName;
    private int total;
    private String api;

    public long getGridID() {
        return gridID;
    }

    public void setGridID(long gridID) {
        this.gridID = gridID;
    }

    public String getGridName() {
        return gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order gridID, gridName, total, api must match the Parcel constructor below; flags
        // goes unused since nothing nested is written.
        dest.writeLong(gridID);
        dest.writeString(gridName);
        dest.writeInt(total);
        dest.writeString(api);
    }
    public DomainFromGrid() {
    }
    protected DomainFromGrid(Parcel in) {
        gridID = in.readLong();
        gridName = in.readString();
        total = in.readInt();
        api = in.readString();
    }

    /**
     * The framework looks up this field to rebuild instances; newArray returns an array of null
     * slots.
     */
    public static final Creator<DomainFromGrid> CREATOR = new Creator<DomainFromGrid>() {
        @Override
        public DomainFromGrid createFromParcel(Parcel in) {
            return new DomainFromGrid(in);
        }

        @Override
        public DomainFromGrid[] newArray(int size) {
            return new DomainFromGrid[size];
        }
    };
}
