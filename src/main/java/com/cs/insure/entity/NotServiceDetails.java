/*
 * Holds the full record behind one service entry. It has the id, organ_id/organ_name, apply_
 * fields, company fields, type_id/type_name, grid and company type fields, a service_plan_id,
 * three int status fields, an address and four long timestamps. Like the other entities, it is a
 * plain bean with getters and setters and Parcelable support. writeToParcel and the protected
 * Parcel constructor share one field order, and CREATOR rebuilds instances from a Parcel. The
 * three static int constants at the end are not read by any code in this class and are not
 * parcelled.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NotServiceDetails implements Parcelable {
    private long id;
    private long organ_id;
    private String organ_name;
    private long apply_id;
    private String apply_name;
    private String apply_phone;
    /**
     * Unlike the other ids, which are long, this one is a String, so it is written with
     * writeString and may be null.
     */
    private String type_id;//业务类型id
    private String type_name;
    private long company_id;//投保单位id
    private String company_name;
    private String com_person;
    private String com_phone;
    private long service_plan_id;//服务计划id
    /**
     * status, insure_status and is_over are plain ints that default to 0; nothing here checks them
     * against a fixed set of values.
     */
    private int status;
    private int insure_status;
    private int is_over;
    private String address;
    private long grid_id;
    private String grid_name;
    private long company_type_id;
    private String company_type_name;


    /**
     * service_apply_at, created_at, changed_at and finish_at are stored as raw longs with 0 as the
     * default when unset; no conversion to a date happens in this class.
     */
    private long service_apply_at;
    private long created_at;
    private long changed_at;
    private long finish_at;

    public long getService_apply_at() {
        return service_apply_at;
    }

    public void setService_apply_at(long service_apply_at) {
        this.service_apply_at = service_apply_at;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrgan_id() {
        return organ_id;
    }

    public void setOrgan_id(long organ_id) {
        this.organ_id = organ_id;
    }

    public String getOrgan_name() {
        return organ_name;
    }

    public void setOrgan_name(String organ_name) {
        this.organ_name = organ_name;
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

    public long getApply_id() {
        return apply_id;
    }

    public void setApply_id(long apply_id) {
        this.apply_id = apply_id;
    }

    public String getApply_name() {
        return apply_name;
    }

    public void setApply_name(String apply_name) {
        this.apply_name = apply_name;
    }

    public String getApply_phone() {
        return apply_phone;
    }

    public void setApply_phone(String apply_phone) {
        this.apply_phone = apply_phone;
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

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public long getService_plan_id() {
        return service_plan_id;
    }

    public void setService_plan_id(long service_plan_id) {
        this.service_plan_id = service_plan_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInsure_status() {
        return insure_status;
    }

    public void setInsure_status(int insure_status) {
        this.insure_status = insure_status;
    }

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public long getCompany_type_id() {
        return company_type_id;
    }

    public void setCompany_type_id(long company_type_id) {
        this.company_type_id = company_type_id;
    }

    public String getCompany_type_name() {
        return company_type_name;
    }

    public void setCompany_type_name(String company_type_name) {
        this.company_type_name = company_type_name;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getChanged_at() {
        return changed_at;
    }

    public void setChanged_at(long changed_at) {
        this.changed_at = changed_at;
    }

    public long getFinish_at() {
        return finish_at;
    }

    public void setFinish_at(long finish_at) {
        this.finish_at = finish_at;
    }

    /**
     * Leaves every long and int at 0 and every String at null until setters run, whereas the
     * Parcel constructor fills all 25 fields.
     */
    public NotServiceDetails() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is what a nonzero flag would
        // report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is fixed by this method, not by the field declarations: company_id and
        // company_name go before the apply_ fields, and type_id and type_name follow com_phone.
        // Any new field must be added at the same position here and in the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeLong(this.organ_id);
        dest.writeString(this.organ_name);
        dest.writeLong(this.company_id);
        dest.writeString(this.company_name);
        dest.writeLong(this.apply_id);
        dest.writeString(this.apply_name);
        dest.writeString(this.apply_phone);
        dest.writeString(this.com_person);
        dest.writeString(this.com_phone);
        dest.writeString(this.type_id);
        dest.writeString(this.type_name);
        dest.writeLong(this.service_plan_id);
        dest.writeInt(this.status);
        dest.writeInt(this.insure_status);
        dest.writeInt(this.is_over);
        dest.writeString(this.address);
        dest.writeLong(this.grid_id);
        dest.writeString(this.grid_name);
        dest.writeLong(this.company_type_id);
        dest.writeString(this.company_type_name);
        // The four timestamps close the record, so they must stay the last four readLong calls in
        // the Parcel constructor.
        dest.writeLong(this.service_apply_at);
        dest.writeLong(this.created_at);
        dest.writeLong(this.changed_at);
        dest.writeLong(this.finish_at);
    }

    /**
     * Reads 25 values in exactly the order writeToParcel wrote them. Parcel carries no field
     * names, so reading one type at the wrong position would misalign every later value.
     */
    protected NotServiceDetails(Parcel in) {
        this.id = in.readLong();
        this.organ_id = in.readLong();
        this.organ_name = in.readString();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        this.apply_id = in.readLong();
        this.apply_name = in.readString();
        this.apply_phone = in.readString();
        this.com_person = in.readString();
        this.com_phone = in.readString();
        this.type_id = in.readString();
        this.type_name = in.readString();
        this.service_plan_id = in.readLong();
        this.status = in.readInt();
        this.insure_status = in.readInt();
        this.is_over = in.readInt();
        this.address = in.readString();
        this.grid_id = in.readLong();
        this.grid_name = in.readString();
        this.company_type_id = in.readLong();
        this.company_type_name = in.readString();
        this.service_apply_at = in.readLong();
        this.created_at = in.readLong();
        this.changed_at = in.readLong();
        this.finish_at = in.readLong();
    }

    /**
     * newArray lets Parcel build typed NotServiceDetails[] arrays when a whole array is parcelled.
     */
    public static final Parcelable.Creator<NotServiceDetails> CREATOR = new Parcelable.Creator<NotServiceDetails>() {
        @Override
        public NotServiceDetails createFromParcel(Parcel source) {
            return new NotServiceDetails(source);
        }

        @Override
        public NotServiceDetails[] newArray(int size) {
            return new NotServiceDetails[size];
        }
    };

    /**
     * These constants are static, so they are not part of the parcel and are the same for every
     * instance; nothing in this class compares status against them.
     */
    public static final int SERVICE_DETAILS_NOT_TYPE = 1;
    public static final int SERVICE_DETAILS_EXECUTE_TYPE = 2;
    public static final int SERVICE_DETAILS_FINISH_TYPE = 3;
}
