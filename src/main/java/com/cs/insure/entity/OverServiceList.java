/*
 * Holds one service-task record (task, company, expert, grid, address, time stamps and two int
 * flags) as a plain mutable bean that Android can pass between components through a Parcel.
 * Getters and setters only read and write fields, and no value is checked or derived.
 * writeToParcel and the Parcel constructor must walk the same thirteen values in the same order.
 * That order differs from declaration order: task_id comes before company_id. The platform
 * rebuilds instances through CREATOR, so it must stay public, static and named CREATOR.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OverServiceList implements Parcelable {

    private long company_id;

    private long task_id;
    private long signed_at;
    private long end_at;
    private String task_name;
    private String company_name;
    private String user_name;
    private long grid_id;
    private String expert_phone;
    private String grid_name;
    private String address;
    private int status;
    private int is_over;

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public long getSigned_at() {
        return signed_at;
    }

    public void setSigned_at(long signed_at) {
        this.signed_at = signed_at;
    }

    public long getEnd_at() {
        return end_at;
    }

    public void setEnd_at(long end_at) {
        this.end_at = end_at;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getExpert_phone() {
        return expert_phone;
    }

    public void setExpert_phone(String expert_phone) {
        this.expert_phone = expert_phone;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    /**
     * The no-argument constructor leaves every long and int field at 0 and every string at null,
     * and callers fill them through the setters.
     */
    public OverServiceList() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here is matched one-for-one by a read in the Parcel constructor. Adding,
        // removing or swapping a field on only one side shifts every later value; for example,
        // writing company_id first would load it into task_id.
        dest.writeLong(this.task_id);
        dest.writeLong(this.company_id);
        // writeString accepts null and readString gives null back, so unset names survive the
        // round trip.
        dest.writeString(this.task_name);
        dest.writeString(this.company_name);
        dest.writeLong(this.signed_at);
        dest.writeLong(this.end_at);
        dest.writeString(this.user_name);
        dest.writeString(this.expert_phone);
        dest.writeLong(this.grid_id);
        dest.writeString(this.grid_name);
        dest.writeInt(this.status);
        dest.writeString(this.address);
        dest.writeInt(this.is_over);
    }

    /**
     * Reads values in exactly the write order above (long, long, string, string, and so on) and is
     * reached through CREATOR.
     */
    protected OverServiceList(Parcel in) {
        this.task_id = in.readLong();
        this.company_id = in.readLong();
        this.task_name = in.readString();
        this.company_name = in.readString();
        this.signed_at = in.readLong();
        this.end_at = in.readLong();
        this.user_name = in.readString();
        this.expert_phone = in.readString();
        this.grid_id = in.readLong();
        this.grid_name = in.readString();
        this.status = in.readInt();
        this.address = in.readString();
        this.is_over = in.readInt();
    }

    public static final Parcelable.Creator<OverServiceList> CREATOR = new Parcelable.Creator<OverServiceList>() {
        @Override
        public OverServiceList createFromParcel(Parcel source) {
            return new OverServiceList(source);
        }

        @Override
        public OverServiceList[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for the platform to
            // fill.
            return new OverServiceList[size];
        }
    };
}
