/*
 * Carries one hidden-danger record for a company and lets it be passed through an Android Parcel;
 * the record covers location, ownership ids, timing, grading, the responsible person and
 * attachments. Every field has a plain getter and setter. writeToParcel flattens the fields into a
 * fixed sequence, and the protected Parcel constructor reads the same sequence back, with CREATOR
 * as the entry point Android uses. The parcel sequence is not the declaration order: change_at is
 * written directly after create_at, ahead of hidden_trouble_grade, is_report and institution_id.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InnerCompanyRisk implements android.os.Parcelable {
    /**
     * A newly constructed object has hidden_danger_status 0, which matches neither constant until
     * a setter or the Parcel assigns a value.
     */
    public static final int STATUS_NO = 1;//未整改
    public static final int STATUS_END = 2;//已整改
    private long id;
    private String hidden_danger_name;//隐患名称
    private int hidden_danger_status;//1未整改 2已整改
    private String answer;//隐患问题所处类型
    private String description;//隐患描述
    /**
     * Stored as doubles and written with writeDouble, so the 64-bit values pass through the Parcel
     * unchanged.
     */
    private double longX;//经度
    private double lat;//纬度
    private String address;//地址
    private long grid_id;//网格ID
    private long company_id;//所属企业ID
    private long company_type_id;//所属企业类型
    private long task_id;//所属检查任务ID
    private long user_id;//上报检查人员
    private long task_item_id;//检查记录本id
    private long item_id;// 检查记录问题 id
    private long classify_id; //隐患类型 id
    private String classify_name; //隐患类型名称

    public String getClassify_name() {
        return classify_name;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    /**
     * Like create_at and change_at this is a long, and it is copied into the Parcel with no unit
     * conversion.
     */
    private long deadline_end_at; //隐患整改期限
    private int source;//隐患来源
    private long create_at;//隐患生成时间

    private int hidden_trouble_grade;//隐患等级
    private int is_report;//是否定期网上报告
    private long institution_id;//创建隐患的机构id

    private long change_at;//修改时间
    private String real_name;//责任人
    private String company_name;//企业
    private String company_address;//企业地址
    /**
     * Nothing in this class initialises this list, so it may stay null; a null list is parcelled
     * and restored as null.
     */
    private List<AttachMent> attachment;

    public List<AttachMent> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<AttachMent> attachment) {
        this.attachment = attachment;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHidden_danger_name() {
        return hidden_danger_name;
    }

    public void setHidden_danger_name(String hidden_danger_name) {
        this.hidden_danger_name = hidden_danger_name;
    }

    public int getHidden_danger_status() {
        return hidden_danger_status;
    }

    public void setHidden_danger_status(int hidden_danger_status) {
        this.hidden_danger_status = hidden_danger_status;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getLongX() {
        return longX;
    }

    public void setLongX(double longX) {
        this.longX = longX;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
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

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public long getCompany_type_id() {
        return company_type_id;
    }

    public void setCompany_type_id(long company_type_id) {
        this.company_type_id = company_type_id;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getTask_item_id() {
        return task_item_id;
    }

    public void setTask_item_id(long task_item_id) {
        this.task_item_id = task_item_id;
    }

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public long getClassify_id() {
        return classify_id;
    }

    public void setClassify_id(long classify_id) {
        this.classify_id = classify_id;
    }

    public long getDeadline_end_at() {
        return deadline_end_at;
    }

    public void setDeadline_end_at(long deadline_end_at) {
        this.deadline_end_at = deadline_end_at;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public int getHidden_trouble_grade() {
        return hidden_trouble_grade;
    }

    public void setHidden_trouble_grade(int hidden_trouble_grade) {
        this.hidden_trouble_grade = hidden_trouble_grade;
    }

    public int getIs_report() {
        return is_report;
    }

    public void setIs_report(int is_report) {
        this.is_report = is_report;
    }

    public long getInstitution_id() {
        return institution_id;
    }

    public void setInstitution_id(long institution_id) {
        this.institution_id = institution_id;
    }

    public long getChange_at() {
        return change_at;
    }

    public void setChange_at(long change_at) {
        this.change_at = change_at;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    /**
     * Leaves every field at its Java default (0, 0.0 or null), so callers fill it through the
     * setters.
     */
    public InnerCompanyRisk() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here is paired with the read at the same position in the Parcel constructor.
        // A mismatch in order or type, for example reading an int where a long was written, shifts
        // every later field.
        dest.writeLong(this.id);
        dest.writeString(this.hidden_danger_name);
        dest.writeInt(this.hidden_danger_status);
        dest.writeString(this.answer);
        dest.writeString(this.description);
        // longX is written before lat. Both are doubles, so reversing the order on one side would
        // silently swap them instead of failing.
        dest.writeDouble(this.longX);
        dest.writeDouble(this.lat);
        dest.writeString(this.address);
        dest.writeLong(this.grid_id);
        dest.writeLong(this.company_id);
        dest.writeLong(this.company_type_id);
        dest.writeLong(this.task_id);
        dest.writeLong(this.user_id);
        dest.writeLong(this.task_item_id);
        dest.writeLong(this.item_id);
        dest.writeLong(this.classify_id);
        dest.writeString(this.classify_name);
        dest.writeLong(this.deadline_end_at);
        dest.writeInt(this.source);
        dest.writeLong(this.create_at);
        // change_at is written here rather than after institution_id, where it is declared, so new
        // fields must be placed by this sequence and not by the field list.
        dest.writeLong(this.change_at);
        dest.writeInt(this.hidden_trouble_grade);
        dest.writeInt(this.is_report);
        dest.writeLong(this.institution_id);
        dest.writeString(this.real_name);
        dest.writeString(this.company_name);
        dest.writeString(this.company_address);
        // writeTypedList omits class names, so the constructor must read this list with
        // AttachMent.CREATOR.
        dest.writeTypedList(this.attachment);
    }

    /**
     * Used through CREATOR; reads fields in the exact order writeToParcel wrote them.
     */
    protected InnerCompanyRisk(Parcel in) {
        this.id = in.readLong();
        this.hidden_danger_name = in.readString();
        this.hidden_danger_status = in.readInt();
        this.answer = in.readString();
        this.description = in.readString();
        this.longX = in.readDouble();
        this.lat = in.readDouble();
        this.address = in.readString();
        this.grid_id = in.readLong();
        this.company_id = in.readLong();
        this.company_type_id = in.readLong();
        this.task_id = in.readLong();
        this.user_id = in.readLong();
        this.task_item_id = in.readLong();
        this.item_id = in.readLong();
        this.classify_id = in.readLong();
        this.classify_name = in.readString();
        this.deadline_end_at = in.readLong();
        this.source = in.readInt();
        this.create_at = in.readLong();
        this.change_at = in.readLong();
        this.hidden_trouble_grade = in.readInt();
        this.is_report = in.readInt();
        this.institution_id = in.readLong();
        this.real_name = in.readString();
        this.company_name = in.readString();
        this.company_address = in.readString();
        // Yields null when a null list was written, otherwise a fresh ArrayList.
        this.attachment = in.createTypedArrayList(AttachMent.CREATOR);
    }

    /**
     * Android finds this object by the field name CREATOR; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<InnerCompanyRisk> CREATOR = new Parcelable.Creator<InnerCompanyRisk>() {
        @Override
        public InnerCompanyRisk createFromParcel(Parcel source) {
            return new InnerCompanyRisk(source);
        }

        @Override
        public InnerCompanyRisk[] newArray(int size) {
            return new InnerCompanyRisk[size];
        }
    };
}
