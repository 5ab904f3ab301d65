/*
 * Carries one list row for a compensation entry: id, company name, report time, user and creator
 * names, number, status and a day difference. It is parcelled as eight values, and the Parcel
 * constructor must read them in the same order that writeToParcel writes them.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CompensateList implements Parcelable {
    private long id;
    private String company_name;
    /**
     * report_at is stored as a raw long and is not converted or formatted here.
     */
    private long report_at;
    private String user_name;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public long getReport_at() {
        return report_at;
    }

    public void setReport_at(long report_at) {
        this.report_at = report_at;
    }

    public String getCreatedPeopleName() {
        return createdPeopleName;
    }

    public void setCreatedPeopleName(String createdPeopleName) {
        this.createdPeopleName = createdPeopleName;
    }

    public String getCompensate_number() {
        return compensate_number;
    }

    public void setCompensate_number(String compensate_number) {
        this.compensate_number = compensate_number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDays_difference() {
        return days_difference;
    }

    public void setDays_difference(int days_difference) {
        this.days_difference = days_difference;
    }

    /**
     * These four fields are declared after their accessors; only the order in writeToParcel fixes
     * their Parcel positions, fifth through eighth.
     */
    private String createdPeopleName;
    private String compensate_number;
    /**
     * status is a bare int with no default or range check; Compensation defines named status
     * constants, but this class does not use them.
     */
    private int status;
    private int days_difference;

    public CompensateList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null: writeString stores a null marker and readString returns null, so
        // company_name, user_name, createdPeopleName and compensate_number can come back null.
        dest.writeLong(this.id);
        dest.writeString(this.company_name);
        dest.writeLong(this.report_at);
        dest.writeString(this.user_name);
        dest.writeString(this.createdPeopleName);
        dest.writeString(this.compensate_number);
        dest.writeInt(this.status);
        dest.writeInt(this.days_difference);
    }

    /**
     * Mirrors writeToParcel value by value; for example, the fourth read fills user_name because
     * user_name was the fourth value written.
     */
    protected CompensateList(Parcel in) {
        this.id = in.readLong();
        this.company_name = in.readString();
        this.report_at = in.readLong();
        this.user_name = in.readString();
        this.createdPeopleName = in.readString();
        this.compensate_number = in.readString();
        this.status = in.readInt();
        this.days_difference = in.readInt();
    }

    public static final Parcelable.Creator<CompensateList> CREATOR = new Parcelable.Creator<CompensateList>() {
        @Override
        public CompensateList createFromParcel(Parcel source) {
            return new CompensateList(source);
        }

        @Override
        public CompensateList[] newArray(int size) {
            return new CompensateList[size];
        }
    };
}
