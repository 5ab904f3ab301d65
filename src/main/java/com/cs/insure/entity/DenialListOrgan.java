/*
 * Describes one claim-service record in a list (company, policy number and amount, contacts,
 * status, creator, reviewer and timestamps) and lets Android carry it between components as a
 * Parcelable. writeToParcel flattens the twenty-four fields into a Parcel in declaration order,
 * and CREATOR rebuilds the object through the protected Parcel constructor, which reads them back
 * in the same order. The getters and setters simply read and assign single fields and apply no
 * validation or conversion. The only declared constructor takes a Parcel, so the class has no
 * no-argument constructor.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 理赔服务列表
 */
public class DenialListOrgan implements Parcelable {

    // 理赔状态  1-->已结案  2--> 理赔中 3未开始理赔业务

    // 已结案
    public static final int STATUS_END = 1;
    // 理赔中
    public static final int STATUS_ING = 2;
    // 未开始理赔业务
    public static final int STATUS_AWAIT = 3;

    /**
     * A long, so it is parcelled with writeLong and readLong, unlike the int id in
     * DenialServiceDetails.
     */
    private long id;
    private String company_id;
    private String company_name;
    private String company_insurance_id;
    private String insurance_number;
    /**
     * The amount is kept as text, and no member of this class parses it or does arithmetic on it.
     */
    private String insure_money;
    /**
     * insur_date, start_date and done_at are Strings here and go through writeString, while
     * created_at, update_at and verify_at are longs that go through writeLong.
     */
    private String insur_date;
    private String start_date;
    private String done_at;
    private String com_person;
    private String com_phone;
    private String attachment_id;
    private String remark;
    /**
     * Compared with STATUS_END, STATUS_ING and STATUS_AWAIT. This class never checks the value, so
     * any int passes through setStatus and the Parcel unchanged.
     */
    private int status;
    private String create_people;
    private String create_people_name;
    /**
     * created_at, update_at and verify_at stay 0 unless set, and a 0 survives a Parcel round trip
     * as 0.
     */
    private long created_at;
    private long update_at;
    private String verify_people;
    private String verify_people_name;
    private String verify_content;
    private long verify_at;
    private String insurance_id;
    /**
     * The last field in the Parcel, written with writeLong and read back with readLong after
     * insurance_id.
     */
    private long scope_team_id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_insurance_id() {
        return company_insurance_id;
    }

    public void setCompany_insurance_id(String company_insurance_id) {
        this.company_insurance_id = company_insurance_id;
    }

    public String getInsurance_number() {
        return insurance_number;
    }

    public void setInsurance_number(String insurance_number) {
        this.insurance_number = insurance_number;
    }

    public String getInsure_money() {
        return insure_money;
    }

    public void setInsure_money(String insure_money) {
        this.insure_money = insure_money;
    }

    public String getInsur_date() {
        return insur_date;
    }

    public void setInsur_date(String insur_date) {
        this.insur_date = insur_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getDone_at() {
        return done_at;
    }

    public void setDone_at(String done_at) {
        this.done_at = done_at;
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

    public String getAttachment_id() {
        return attachment_id;
    }

    public void setAttachment_id(String attachment_id) {
        this.attachment_id = attachment_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the code as given, with no check against the three STATUS constants.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreate_people() {
        return create_people;
    }

    public void setCreate_people(String create_people) {
        this.create_people = create_people;
    }

    public String getCreate_people_name() {
        return create_people_name;
    }

    public void setCreate_people_name(String create_people_name) {
        this.create_people_name = create_people_name;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(long update_at) {
        this.update_at = update_at;
    }

    public String getVerify_people() {
        return verify_people;
    }

    public void setVerify_people(String verify_people) {
        this.verify_people = verify_people;
    }

    public String getVerify_people_name() {
        return verify_people_name;
    }

    public void setVerify_people_name(String verify_people_name) {
        this.verify_people_name = verify_people_name;
    }

    public String getVerify_content() {
        return verify_content;
    }

    public void setVerify_content(String verify_content) {
        this.verify_content = verify_content;
    }

    public long getVerify_at() {
        return verify_at;
    }

    public void setVerify_at(long verify_at) {
        this.verify_at = verify_at;
    }

    public String getInsurance_id() {
        return insurance_id;
    }

    public void setInsurance_id(String insurance_id) {
        this.insurance_id = insurance_id;
    }

    public long getScope_team_id() {
        return scope_team_id;
    }

    public void setScope_team_id(long scope_team_id) {
        this.scope_team_id = scope_team_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.company_id);
        dest.writeString(this.company_name);
        dest.writeString(this.company_insurance_id);
        dest.writeString(this.insurance_number);
        dest.writeString(this.insure_money);
        dest.writeString(this.insur_date);
        dest.writeString(this.start_date);
        dest.writeString(this.done_at);
        dest.writeString(this.com_person);
        dest.writeString(this.com_phone);
        dest.writeString(this.attachment_id);
        dest.writeString(this.remark);
        // status is the only int among the written values, at position fourteen between remark and
        // create_people.
        dest.writeInt(this.status);
        dest.writeString(this.create_people);
        dest.writeString(this.create_people_name);
        // The two long timestamps come next, in the same order as readLong in the constructor.
        dest.writeLong(this.created_at);
        dest.writeLong(this.update_at);
        dest.writeString(this.verify_people);
        dest.writeString(this.verify_people_name);
        dest.writeString(this.verify_content);
        dest.writeLong(this.verify_at);
        dest.writeString(this.insurance_id);
        dest.writeLong(this.scope_team_id);
    }

    /**
     * The class's only constructor. Being protected, it lets code outside the package create
     * instances only through CREATOR or a subclass. It reads the fields in exactly the order
     * writeToParcel stored them.
     */
    protected DenialListOrgan(Parcel in) {
        this.id = in.readLong();
        this.company_id = in.readString();
        this.company_name = in.readString();
        this.company_insurance_id = in.readString();
        this.insurance_number = in.readString();
        this.insure_money = in.readString();
        this.insur_date = in.readString();
        this.start_date = in.readString();
        this.done_at = in.readString();
        this.com_person = in.readString();
        this.com_phone = in.readString();
        this.attachment_id = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
        this.create_people = in.readString();
        this.create_people_name = in.readString();
        this.created_at = in.readLong();
        this.update_at = in.readLong();
        this.verify_people = in.readString();
        this.verify_people_name = in.readString();
        this.verify_content = in.readString();
        this.verify_at = in.readLong();
        this.insurance_id = in.readString();
        this.scope_team_id = in.readLong();
    }

    /**
     * Android looks up this static field to unparcel the class. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<DenialListOrgan> CREATOR = new Creator<DenialListOrgan>() {
        @Override
        public DenialListOrgan createFromParcel(Parcel source) {
            return new DenialListOrgan(source);
        }

        @Override
        public DenialListOrgan[] newArray(int size) {
            return new DenialListOrgan[size];
        }
    };
}
