/*
 * Holds a per-object report summary (object id, a count, a time stamp, company name, and grid id
 * and name) as a Parcelable bean. Accessors store and return values unchanged. writeToParcel and
 * the Parcel constructor both follow declaration order (long, int, long, string, long, string) and
 * must be changed together.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Reported implements Parcelable {

    private long object_id;
    private int count;
    private long lat_created_at;
    private String company_name;
    private long grid_id;
    private String grid_name;

    public long getObject_id() {
        return object_id;
    }

    public void setObject_id(long object_id) {
        this.object_id = object_id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getLat_created_at() {
        return lat_created_at;
    }

    public void setLat_created_at(long lat_created_at) {
        this.lat_created_at = lat_created_at;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public long getGrid_id() {
        return grid_id;
    }

    public void setGrid_id(long grid_id) {
        this.grid_id = grid_id;
    }

    public String getGrid_name() {
        return grid_name;
    }

    public void setGrid_name(String grid_name) {
        this.grid_name = grid_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel keeps no field names, so the count int must sit between the two longs on both
        // sides; writing it elsewhere on one side would misread every following value.
        dest.writeLong(this.object_id);
        dest.writeInt(this.count);
        dest.writeLong(this.lat_created_at);
        dest.writeString(this.company_name);
        dest.writeLong(this.grid_id);
        dest.writeString(this.grid_name);
    }

    /**
     * Starts with count at 0 and both strings null.
     */
    public Reported() {
    }

    protected Reported(Parcel in) {
        this.object_id = in.readLong();
        this.count = in.readInt();
        this.lat_created_at = in.readLong();
        this.company_name = in.readString();
        this.grid_id = in.readLong();
        this.grid_name = in.readString();
    }

    public static final Creator<Reported> CREATOR = new Creator<Reported>() {
        @Override
        public Reported createFromParcel(Parcel source) {
            return new Reported(source);
        }

        @Override
        public Reported[] newArray(int size) {
            // Returns an array of null slots for the platform to fill.
            return new Reported[size];
        }
    };
}
