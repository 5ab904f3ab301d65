/*
 * Carries one list row with id, company_id, company_name, com_person, com_phone, created_at,
 * grid_name and an int status, all settable and Parcelable. writeToParcel and the protected Parcel
 * constructor walk the fields in the same fixed order of longs, strings and an int. CREATOR lets
 * Parcel and Bundle code rebuild single instances or arrays of them.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NoServiceList implements Parcelable {
    private long id;
    private long company_id;
    private String company_name;
    private String com_person;
    private String com_phone;
    /**
     * Held as a raw long that nothing here converts, so its unit must be agreed between the code
     * that sets it and the code that formats it.
     */
    private long created_at;
    private String grid_name;

    /**
     * Defaults to 0 when the no-arg constructor is used and no setter runs; this class attaches no
     * meaning to particular values.
     */
    private int status;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCom_person() {
        return com_person;
    }

    public void setCom_person(String com_person) {
        this.com_person = com_person;
    }

    public String getCom_phone() {
        return com_phone;
    }

    public void setCom_phone(String com_phone) {
        this.com_phone = com_phone;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.company_id);
        dest.writeString(this.company_name);
        dest.writeString(this.com_person);
        dest.writeString(this.com_phone);
        dest.writeLong(this.created_at);
        dest.writeString(this.grid_name);
        // The order of write calls here is the parcel format. The constructor below mirrors it one
        // to one, and a mismatched type at any position shifts every later read.
        dest.writeInt(this.status);
    }

    public NoServiceList() {
    }

    protected NoServiceList(Parcel in) {
        this.id = in.readLong();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        this.com_person = in.readString();
        this.com_phone = in.readString();
        this.created_at = in.readLong();
        this.grid_name = in.readString();
        this.status = in.readInt();
    }

    public static final Creator<NoServiceList> CREATOR = new Creator<NoServiceList>() {
        @Override
        public NoServiceList createFromParcel(Parcel source) {
            return new NoServiceList(source);
        }

        @Override
        public NoServiceList[] newArray(int size) {
            return new NoServiceList[size];
        }
    };
}
