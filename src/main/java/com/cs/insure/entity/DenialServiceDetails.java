/*
 * Holds the full detail of one claim-service record: the same company, policy, contact and review
 * fields as the list entry, plus the creator's phone and a list of AttachMent objects. The class
 * is a Parcelable so it can be handed between Android components. writeToParcel writes the
 * twenty-four fields in declaration order, ending with the attachment list, and the protected
 * Parcel constructor reached through CREATOR reads them back in that order. Compared with
 * DenialListOrgan, id is an int, the insure, start and done dates are longs, verify_at is a String
 * and the order differs, so the two classes' Parcels cannot be read as each other.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 理赔服务详情bean
 */
public class DenialServiceDetails implements Parcelable {
    /**
     * Detail-type codes 1, 2 and 3. No member of this class reads them.
     */
    public static final int SERVICE_DETAILS_NOT_TYPE = 1;
    public static final int SERVICE_DETAILS_EXECUTE_TYPE = 2;
    public static final int SERVICE_DETAILS_FINISH_TYPE = 3;

    private int id;
    private String company_id;
    private String company_name;
    private String company_insurance_id;
    private String insurance_number;
    private String insure_money;
    /**
     * insure_date, start_date and done_at are longs and are parcelled with writeLong, unlike the
     * String dates in DenialListOrgan.
     */
    private long insure_date;
    private long start_date;
    private long done_at;
    private String com_person;
    private String com_phone;
    /**
     * Parcelled as its own string, separately from the attachment list, and nothing here keeps the
     * two in step.
     */
    private String attachment_id;
    private String remark;
    private int status;
    private String create_people;
    private String create_people_name;
    private String create_people_phone;
    private long created_at;
    private long update_at;
    private String verify_people;
    private String verify_people_name;
    private String verify_content;
    /**
     * A String here, so it is parcelled with writeString, while the other timestamps use
     * writeLong.
     */
    private String verify_at;
    /**
     * Parcelled as a typed list, so each AttachMent is written and rebuilt by its own Parcelable
     * code.
     */
    private List<AttachMent> attachment;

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

    /**
     * Takes an int, which Java widens to the long field on assignment.
     */
    public void setDone_at(int done_at) {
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

    public String getCreate_people_phone() {
        return create_people_phone;
    }

    public void setCreate_people_phone(String create_people_phone) {
        this.create_people_phone = create_people_phone;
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

    public List<AttachMent> getAttachment() {
        // Returns the stored list itself, so changes a caller makes to it are seen by this object
        // and by any later writeToParcel.
        return attachment;
    }

    public void setAttachment(List<AttachMent> attachment) {
        // Keeps the caller's list reference as given, null included.
        this.attachment = attachment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.company_id);
        dest.writeString(this.company_name);
        dest.writeString(this.company_insurance_id);
        dest.writeString(this.insurance_number);
        dest.writeString(this.insure_money);
        dest.writeLong(this.insure_date);
        dest.writeLong(this.start_date);
        dest.writeLong(this.done_at);
        dest.writeString(this.com_person);
        dest.writeString(this.com_phone);
        dest.writeString(this.attachment_id);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeString(this.create_people);
        dest.writeString(this.create_people_name);
        // create_people_phone sits between create_people_name and created_at, and the constructor
        // reads it at the same point.
        dest.writeString(this.create_people_phone);
        dest.writeLong(this.created_at);
        dest.writeLong(this.update_at);
        dest.writeString(this.verify_people);
        dest.writeString(this.verify_people_name);
        dest.writeString(this.verify_content);
        dest.writeString(this.verify_at);
        // writeTypedList writes the list size and then each AttachMent through its own
        // writeToParcel. A null list is written as size -1.
        dest.writeTypedList(this.attachment);
    }

    /**
     * Reads each field back in the order writeToParcel wrote it. It is protected, so code outside
     * the package reaches it through CREATOR.
     */
    protected DenialServiceDetails(Parcel in) {
        this.id = in.readInt();
        this.company_id = in.readString();
        this.company_name = in.readString();
        this.company_insurance_id = in.readString();
        this.insurance_number = in.readString();
        this.insure_money = in.readString();
        this.insure_date = in.readLong();
        this.start_date = in.readLong();
        this.done_at = in.readLong();
        this.com_person = in.readString();
        this.com_phone = in.readString();
        this.attachment_id = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
        this.create_people = in.readString();
        this.create_people_name = in.readString();
        this.create_people_phone = in.readString();
        this.created_at = in.readLong();
        this.update_at = in.readLong();
        this.verify_people = in.readString();
        this.verify_people_name = in.readString();
        this.verify_content = in.readString();
        this.verify_at = in.readString();
        // createTypedArrayList returns null when the list was written as null, so attachment can
        // still be null after unparcelling. AttachMent.CREATOR has to read what AttachMent's
        // writeToParcel writes.
        this.attachment = in.createTypedArrayList(AttachMent.CREATOR);
    }

    /**
     * Android looks up this static field to unparcel the class. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<DenialServiceDetails> CREATOR = new Creator<DenialServiceDetails>() {
        @Override
        public DenialServiceDetails createFromParcel(Parcel source) {
            return new DenialServiceDetails(source);
        }

        @Override
        public DenialServiceDetails[] newArray(int size) {
            return new DenialServiceDetails[size];
        }
    };
}
