/*
 * Models one compensation case: ids, company, numbers, insurance type, report and accident times,
 * status, accident details, an amount, addresses and counters. Four int constants name status
 * codes 1 through 4, and new instances start at STATUS_REPORT. The object is parcelled as eighteen
 * values, which the Parcel constructor reads back in the same order that writeToParcel writes
 * them. CREATOR exposes that constructor to the platform.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Compensation implements Parcelable {

    /**
     * These are the status codes for the status field, but setStatus does not restrict the field
     * to these four values.
     */
    public static final int STATUS_REPORT = 1;
    public static final int STATUS_LOSS = 2;
    public static final int STATUS_COMPLETE = 3;
    public static final int STATUS_COLSE = 4;

    private long id;
    private long company_id;
    /**
     * Declared near the top but written last in writeToParcel, so its Parcel position is the
     * eighteenth slot.
     */
    private String user_name;

    public int getDays_difference() {
        return days_difference;
    }

    public void setDays_difference(int days_difference) {
        this.days_difference = days_difference;
    }

    private String company_name;
    private String compensate_number;
    private long insurance_type_id;
    private String insurance_type;
    private String apply_number;
    private long report_at;
    /**
     * Defaults to STATUS_REPORT (1) for objects made with the no-argument constructor; the Parcel
     * constructor overwrites it, so an unparcelled object keeps whatever status was written.
     */
    private int status = STATUS_REPORT;
    private long accident_at;
    private String accident_type_name;
    /**
     * is_involve_people is an int flag, not a boolean, and is parcelled as an int.
     */
    private int is_involve_people;
    /**
     * comp_money is written with writeDouble, so it keeps full double precision across the Parcel,
     * unlike the float amounts in CompensateStatistics.
     */
    private double comp_money;
    /**
     * address and accident_address are separate fields with their own accessors and their own
     * Parcel slots, 14th and 16th.
     */
    private String address;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAccident_address() {
        return accident_address;
    }

    public void setAccident_address(String accident_address) {
        this.accident_address = accident_address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private int more_data_num;
    private int days_difference;

    private String accident_address;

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

    public String getCompensate_number() {
        return compensate_number;
    }

    public void setCompensate_number(String compensate_number) {
        this.compensate_number = compensate_number;
    }

    public long getInsurance_type_id() {
        return insurance_type_id;
    }

    public void setInsurance_type_id(long insurance_type_id) {
        this.insurance_type_id = insurance_type_id;
    }

    public String getInsurance_type() {
        return insurance_type;
    }

    public void setInsurance_type(String insurance_type) {
        this.insurance_type = insurance_type;
    }

    public String getApply_number() {
        return apply_number;
    }

    public void setApply_number(String apply_number) {
        this.apply_number = apply_number;
    }

    public long getReport_at() {
        return report_at;
    }

    public void setReport_at(long report_at) {
        this.report_at = report_at;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAccident_at() {
        return accident_at;
    }

    public void setAccident_at(long accident_at) {
        this.accident_at = accident_at;
    }

    public String getAccident_type_name() {
        return accident_type_name;
    }

    public void setAccident_type_name(String accident_type_name) {
        this.accident_type_name = accident_type_name;
    }

    public int getIs_involve_people() {
        return is_involve_people;
    }

    public void setIs_involve_people(int is_involve_people) {
        this.is_involve_people = is_involve_people;
    }

    public double getComp_money() {
        return comp_money;
    }

    public void setComp_money(double comp_money) {
        this.comp_money = comp_money;
    }

    public int getMore_data_num() {
        return more_data_num;
    }

    public void setMore_data_num(int more_data_num) {
        this.more_data_num = more_data_num;
    }

    public Compensation() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write fixes one slot; a new field should be appended after user_name here and read
        // after it in the Parcel constructor, so existing slots keep their positions.
        dest.writeLong(this.id);
        dest.writeLong(this.company_id);
        dest.writeString(this.company_name);
        dest.writeString(this.compensate_number);
        dest.writeLong(this.insurance_type_id);
        dest.writeString(this.insurance_type);
        dest.writeString(this.apply_number);
        dest.writeLong(this.report_at);
        dest.writeInt(this.status);
        dest.writeLong(this.accident_at);
        dest.writeString(this.accident_type_name);
        dest.writeInt(this.is_involve_people);
        dest.writeDouble(this.comp_money);
        dest.writeString(this.address);
        dest.writeInt(this.more_data_num);
        dest.writeString(this.accident_address);
        dest.writeInt(this.days_difference);
        dest.writeString(this.user_name);
    }

    /**
     * Reads all eighteen values in write order; for example, the ninth read is status, matching
     * the ninth write, and it replaces the STATUS_REPORT default.
     */
    protected Compensation(Parcel in) {
        this.id = in.readLong();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        this.compensate_number = in.readString();
        this.insurance_type_id = in.readLong();
        this.insurance_type = in.readString();
        this.apply_number = in.readString();
        this.report_at = in.readLong();
        this.status = in.readInt();
        this.accident_at = in.readLong();
        this.accident_type_name = in.readString();
        this.is_involve_people = in.readInt();
        this.comp_money = in.readDouble();
        this.address = in.readString();
        this.more_data_num = in.readInt();
        this.accident_address = in.readString();
        this.days_difference = in.readInt();
        this.user_name = in.readString();
    }

    public static final Parcelable.Creator<Compensation> CREATOR = new Parcelable.Creator<Compensation>() {
        @Override
        public Compensation createFromParcel(Parcel source) {
            return new Compensation(source);
        }

        @Override
        public Compensation[] newArray(int size) {
            // Only allocates an array of nulls for Parcel's array readers.
            return new Compensation[size];
        }
    };
}
