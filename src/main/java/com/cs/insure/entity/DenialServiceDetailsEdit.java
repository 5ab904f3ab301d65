/*
 * Holds one flat record of policy-detail fields (company, policy number, premium, three dates,
 * contacts, status, creator and review data) and passes it between Android components as a
 * Parcelable. writeToParcel flattens the fields into a Parcel in a fixed sequence, and the
 * protected Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that
 * same sequence. The two sequences must stay in step field for field and type for type. Plain
 * getters and setters give the rest of the app unchecked read and write access to each field.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DenialServiceDetailsEdit implements Parcelable {

    /**
     * Three named status codes, 1 to 3. status is a plain int, so nothing in this class limits it
     * to these values.
     */
    public static final int SERVICE_DETAILS_NOT_TYPE = 1;//待提交
    public static final int SERVICE_DETAILS_EXECUTE_TYPE = 2;//待执行
    public static final int SERVICE_DETAILS_FINISH_TYPE = 3;//已完成

    /**
     * id is an int read and written with readInt/writeInt; widening it to long means changing both
     * Parcel methods together.
     */
    private int id;//投保明细id
    private String company_id;
    private String company_name;//骨干企业
    private String company_insurance_id;//保险公司
    private String insurance_number;//保单号
    /**
     * The premium is kept as a String, so it is parcelled as text and any numeric parsing or
     * formatting happens outside this class.
     */
    private String insure_money;//投保保费
    /**
     * The three dates are raw long values; this class neither converts units nor checks that
     * start_date comes before done_at.
     */
    private long insure_date;//签约日期
    private long start_date;//保单生效日期
    private long done_at;//保单结束日期
    private String com_person;//企业联系人
    private String com_phone;//联系电话
    private String attachment_id;
    private String remark;//备注
    private int status;//启用状态
    private String create_people;
    private String create_people_name;
    private long created_at;
    private long update_at;
    private String verify_people;
    private String verify_people_name;
    private String verify_content;
    /**
     * Unlike created_at and update_at, the review time is a String, so it travels with
     * writeString/readString rather than writeLong/readLong.
     */
    private String verify_at;

    /**
     * Leaves every int and long at 0 and every String null; writeToParcel still works on such an
     * instance because writeString writes null values as well.
     */
    public DenialServiceDetailsEdit() {
    }

    /**
     * Reads each value in exactly the order writeToParcel wrote it, for example the 7th read is
     * insure_date as a long. If one side's order or type drifts, every later read takes the wrong
     * bytes and can give garbled fields. A String written as null comes back as null.
     */
    protected DenialServiceDetailsEdit(Parcel in) {
        id = in.readInt();
        company_id = in.readString();
        company_name = in.readString();
        company_insurance_id = in.readString();
        insurance_number = in.readString();
        insure_money = in.readString();
        insure_date = in.readLong();
        start_date = in.readLong();
        done_at = in.readLong();
        com_person = in.readString();
        com_phone = in.readString();
        attachment_id = in.readString();
        remark = in.readString();
        status = in.readInt();
        create_people = in.readString();
        create_people_name = in.readString();
        created_at = in.readLong();
        update_at = in.readLong();
        verify_people = in.readString();
        verify_people_name = in.readString();
        verify_content = in.readString();
        verify_at = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public long getInsure_date() {
        return insure_date;
    }

    public void setInsure_date(long insure_date) {
        this.insure_date = insure_date;
    }

    public long getStart_date() {
        return start_date;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public long getDone_at() {
        return done_at;
    }

    public void setDone_at(long done_at) {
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

    public String getVerify_at() {
        return verify_at;
    }

    public void setVerify_at(String verify_at) {
        this.verify_at = verify_at;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(company_id);
        dest.writeString(company_name);
        dest.writeString(company_insurance_id);
        dest.writeString(insurance_number);
        dest.writeString(insure_money);
        dest.writeLong(insure_date);
        dest.writeLong(start_date);
        dest.writeLong(done_at);
        dest.writeString(com_person);
        dest.writeString(com_phone);
        dest.writeString(attachment_id);
        dest.writeString(remark);
        dest.writeInt(status);
        dest.writeString(create_people);
        dest.writeString(create_people_name);
        dest.writeLong(created_at);
        dest.writeLong(update_at);
        dest.writeString(verify_people);
        dest.writeString(verify_people_name);
        dest.writeString(verify_content);
        dest.writeString(verify_at);
    }

    /**
     * The Parcelable framework looks up this static CREATOR field by name to rebuild instances.
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array whose slots start null.
     */
    public static final Creator<DenialServiceDetailsEdit> CREATOR = new Creator<DenialServiceDetailsEdit>() {
        @Override
        public DenialServiceDetailsEdit createFromParcel(Parcel in) {
            return new DenialServiceDetailsEdit(in);
        }

        @Override
        public DenialServiceDetailsEdit[] newArray(int size) {
            return new DenialServiceDetailsEdit[size];
        }
    };
}
