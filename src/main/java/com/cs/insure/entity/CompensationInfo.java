/*
 * Holds one compensation claim record as plain fields with getters and setters, plus three
 * attachment lists and two related organisation objects, and moves it between Android components
 * through Parcel. The only logic is the parcel round trip: writeToParcel writes every field in a
 * fixed sequence, the Parcel constructor reads them back in exactly that sequence, and CREATOR is
 * the entry point the framework calls to rebuild an instance. Setters store the given references
 * directly and getters return the same objects, so a caller that changes a returned list changes
 * this record. Nothing here checks, converts or links any field to another.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every field below must also appear in both writeToParcel and the Parcel constructor. A field
 * added to only one of the two shifts every later read. A field added to neither keeps its default
 * of 0 or null after a round trip.
 */
public class CompensationInfo implements Parcelable {
    private long id;
    private long company_id;
    private String company_name;
    private long company_insurance_id;
    private String apply_number;
    private long insurance_type_id;
    private String insurance_type;
    private String user_name;
    private String phone;
    private String contacts;
    private String contacts_phone;
    /**
     * These long timestamps-by-name are carried as raw long values; the class applies no unit,
     * time zone or range check.
     */
    private long create_at;
    private long report_at;
    private int status;
    private String compensate_number;
    private long compensate_at;
    private long accident_type_id;
    private String accident_type_name;
    private int is_involve_people;
    private String accident_address;
    private long accident_at;
    private String accident_desc;
    /**
     * Each of the three *_ids strings is stored separately from the AttachMent lists declared
     * below. The class never derives one from the other, so a caller that sets one must keep the
     * other in step itself.
     */
    private String attachment_ids;
    private String remark;
    private String accident_attachment_ids;
    private String things_attachment_ids;
    /**
     * Money amounts are doubles written with writeDouble, so the exact binary value survives a
     * parcel round trip with no rounding.
     */
    private double apply_money;
    private double comp_money;
    private long comp_at;
    private long update_at;
    /**
     * These lists may be null. writeTypedList records a null list as a -1 length marker and
     * createTypedArrayList turns that back into null. An empty list comes back as a new empty
     * ArrayList.
     */
    private List<AttachMent> attachment;
    private List<AttachMent> accidentAttachment;
    private List<AttachMent> thingsAttachment;

    /**
     * Both nested objects go through writeParcelable, so their classes must implement Parcelable,
     * and a null reference comes back as null.
     */
    private InsureOrgan companyInsurance;
    private Organ company;

    public InsureOrgan getCompanyInsurance() {
        return companyInsurance;
    }

    public void setCompanyInsurance(InsureOrgan companyInsurance) {
        this.companyInsurance = companyInsurance;
    }

    public Organ getCompany() {
        return company;
    }

    public void setCompany(Organ company) {
        this.company = company;
    }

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

    public long getCompany_insurance_id() {
        return company_insurance_id;
    }

    public void setCompany_insurance_id(long company_insurance_id) {
        this.company_insurance_id = company_insurance_id;
    }

    public String getApply_number() {
        return apply_number;
    }

    public void setApply_number(String apply_number) {
        this.apply_number = apply_number;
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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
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

    public String getCompensate_number() {
        return compensate_number;
    }

    public void setCompensate_number(String compensate_number) {
        this.compensate_number = compensate_number;
    }

    public long getCompensate_at() {
        return compensate_at;
    }

    public void setCompensate_at(long compensate_at) {
        this.compensate_at = compensate_at;
    }

    public long getAccident_type_id() {
        return accident_type_id;
    }

    public void setAccident_type_id(long accident_type_id) {
        this.accident_type_id = accident_type_id;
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

    public String getAccident_address() {
        return accident_address;
    }

    public void setAccident_address(String accident_address) {
        this.accident_address = accident_address;
    }

    public long getAccident_at() {
        return accident_at;
    }

    public void setAccident_at(long accident_at) {
        this.accident_at = accident_at;
    }

    public String getAccident_desc() {
        return accident_desc;
    }

    public void setAccident_desc(String accident_desc) {
        this.accident_desc = accident_desc;
    }

    public String getAttachment_ids() {
        return attachment_ids;
    }

    public void setAttachment_ids(String attachment_ids) {
        this.attachment_ids = attachment_ids;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAccident_attachment_ids() {
        return accident_attachment_ids;
    }

    public void setAccident_attachment_ids(String accident_attachment_ids) {
        this.accident_attachment_ids = accident_attachment_ids;
    }

    public String getThings_attachment_ids() {
        return things_attachment_ids;
    }

    public void setThings_attachment_ids(String things_attachment_ids) {
        this.things_attachment_ids = things_attachment_ids;
    }

    public double getApply_money() {
        return apply_money;
    }

    public void setApply_money(double apply_money) {
        this.apply_money = apply_money;
    }

    public double getComp_money() {
        return comp_money;
    }

    public void setComp_money(double comp_money) {
        this.comp_money = comp_money;
    }

    public long getComp_at() {
        return comp_at;
    }

    public void setComp_at(long comp_at) {
        this.comp_at = comp_at;
    }

    public long getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(long update_at) {
        this.update_at = update_at;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through it
     * alters this record.
     */
    public List<AttachMent> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<AttachMent> attachment) {
        this.attachment = attachment;
    }

    public List<AttachMent> getAccidentAttachment() {
        return accidentAttachment;
    }

    public void setAccidentAttachment(List<AttachMent> accidentAttachment) {
        this.accidentAttachment = accidentAttachment;
    }

    public List<AttachMent> getThingsAttachment() {
        return thingsAttachment;
    }

    public void setThingsAttachment(List<AttachMent> thingsAttachment) {
        this.thingsAttachment = thingsAttachment;
    }

    /**
     * Leaves numbers at 0 and references at null. The protected Parcel constructor is separate and
     * is used only through CREATOR.
     */
    public CompensationInfo() {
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
        dest.writeLong(this.company_insurance_id);
        dest.writeString(this.apply_number);
        dest.writeLong(this.insurance_type_id);
        dest.writeString(this.insurance_type);
        dest.writeString(this.user_name);
        dest.writeString(this.phone);
        dest.writeString(this.contacts);
        dest.writeString(this.contacts_phone);
        dest.writeLong(this.create_at);
        dest.writeLong(this.report_at);
        dest.writeInt(this.status);
        dest.writeString(this.compensate_number);
        dest.writeLong(this.compensate_at);
        dest.writeLong(this.accident_type_id);
        dest.writeString(this.accident_type_name);
        dest.writeInt(this.is_involve_people);
        dest.writeString(this.accident_address);
        dest.writeLong(this.accident_at);
        dest.writeString(this.accident_desc);
        dest.writeString(this.attachment_ids);
        dest.writeString(this.remark);
        dest.writeString(this.accident_attachment_ids);
        dest.writeString(this.things_attachment_ids);
        dest.writeDouble(this.apply_money);
        dest.writeDouble(this.comp_money);
        dest.writeLong(this.comp_at);
        dest.writeLong(this.update_at);
        // writeTypedList calls each AttachMent's own writeToParcel. The reader therefore needs
        // AttachMent.CREATOR to rebuild each element.
        dest.writeTypedList(this.attachment);
        dest.writeTypedList(this.accidentAttachment);
        dest.writeTypedList(this.thingsAttachment);
        dest.writeParcelable(this.companyInsurance, flags);
        dest.writeParcelable(this.company, flags);
    }

    /**
     * Rebuilds the record by reading in the same order the fields were written. A Parcel carries
     * no field names, so reading a long where an int was written misaligns every value after it.
     */
    protected CompensationInfo(Parcel in) {
        this.id = in.readLong();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        this.company_insurance_id = in.readLong();
        this.apply_number = in.readString();
        this.insurance_type_id = in.readLong();
        this.insurance_type = in.readString();
        this.user_name = in.readString();
        this.phone = in.readString();
        this.contacts = in.readString();
        this.contacts_phone = in.readString();
        this.create_at = in.readLong();
        this.report_at = in.readLong();
        this.status = in.readInt();
        this.compensate_number = in.readString();
        this.compensate_at = in.readLong();
        this.accident_type_id = in.readLong();
        this.accident_type_name = in.readString();
        this.is_involve_people = in.readInt();
        this.accident_address = in.readString();
        this.accident_at = in.readLong();
        this.accident_desc = in.readString();
        this.attachment_ids = in.readString();
        this.remark = in.readString();
        this.accident_attachment_ids = in.readString();
        this.things_attachment_ids = in.readString();
        this.apply_money = in.readDouble();
        this.comp_money = in.readDouble();
        this.comp_at = in.readLong();
        this.update_at = in.readLong();
        // createTypedArrayList uses the element CREATOR to build each AttachMent, and returns null
        // when the writer stored a null list.
        this.attachment = in.createTypedArrayList(AttachMent.CREATOR);
        this.accidentAttachment = in.createTypedArrayList(AttachMent.CREATOR);
        this.thingsAttachment = in.createTypedArrayList(AttachMent.CREATOR);
        // readParcelable loads the class whose name writeParcelable stored, using the given class
        // loader. Passing the loader of the expected type lets the app's own classes be found, not
        // only framework ones.
        this.companyInsurance = in.readParcelable(InsureOrgan.class.getClassLoader());
        this.company = in.readParcelable(Organ.class.getClassLoader());
    }

    /**
     * Android finds this public static field by name when unparcelling. createFromParcel delegates
     * to the protected constructor, and newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<CompensationInfo> CREATOR = new Parcelable.Creator<CompensationInfo>() {
        @Override
        public CompensationInfo createFromParcel(Parcel source) {
            return new CompensationInfo(source);
        }

        @Override
        public CompensationInfo[] newArray(int size) {
            return new CompensationInfo[size];
        }
    };
}
