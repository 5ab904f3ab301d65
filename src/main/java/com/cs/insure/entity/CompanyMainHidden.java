/*
 * Holds one task-item record: ids, question and answer text, classification, grades, flags, a
 * discovered address and a list of AttachMent objects. It moves that record between Android
 * components through a Parcel. The getters and setters only store and return fields, with no
 * validation or defaulting, so after the no-argument constructor every field is zero or null.
 * writeToParcel and the Parcel constructor are a matched pair: the constructor reads values back
 * in exactly the order they were written. CREATOR is the entry point the platform uses to invoke
 * that constructor.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CompanyMainHidden implements Parcelable {
    /**
     * Numeric ids are primitives, so an unset id reads as 0 rather than null, and callers cannot
     * tell an absent id from an id of 0.
     */
    private long task_item_id;
    private long task_id;
    private long item_id;
    private String question;
    private String answer;
    private long classify_id;
    /**
     * task_group, question_type, is_rectify and hidden_trouble_grade are plain ints that are not
     * interpreted here; they pass through the Parcel unchanged.
     */
    private int task_group;
    private String tag;
    private long created_at;
    private String final_result;
    private String risk_grade;
    private int question_type;
    private String attachment_id;
    private String description;
    private int is_rectify;
    private int hidden_trouble_grade;

    public int getHidden_trouble_grade() {
        return hidden_trouble_grade;
    }

    public void setHidden_trouble_grade(int hidden_trouble_grade) {
        this.hidden_trouble_grade = hidden_trouble_grade;
    }

    public String getDiscovered_address() {
        return discovered_address;
    }

    public void setDiscovered_address(String discovered_address) {
        this.discovered_address = discovered_address;
    }

    /**
     * This field is declared after its accessors but written last in writeToParcel; declaration
     * order has no effect on the Parcel layout, only the write and read sequence does.
     */
    private String discovered_address;

    private long company_id;

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public long getTask_item_id() {
        return task_item_id;
    }

    public void setTask_item_id(long task_item_id) {
        this.task_item_id = task_item_id;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getClassify_id() {
        return classify_id;
    }

    public void setClassify_id(long classify_id) {
        this.classify_id = classify_id;
    }

    public int getTask_group() {
        return task_group;
    }

    public void setTask_group(int task_group) {
        this.task_group = task_group;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getFinal_result() {
        return final_result;
    }

    public void setFinal_result(String final_result) {
        this.final_result = final_result;
    }

    public String getRisk_grade() {
        return risk_grade;
    }

    public void setRisk_grade(String risk_grade) {
        this.risk_grade = risk_grade;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public String getAttachment_id() {
        return attachment_id;
    }

    public void setAttachment_id(String attachment_id) {
        this.attachment_id = attachment_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIs_rectify() {
        return is_rectify;
    }

    public void setIs_rectify(int is_rectify) {
        this.is_rectify = is_rectify;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public List<AttachMent> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<AttachMent> attachment) {
        this.attachment = attachment;
    }

    private String classify;
    /**
     * The setter stores the caller's list reference as given, so later changes to that list are
     * visible through this object.
     */
    private List<AttachMent> attachment;

    public CompanyMainHidden() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the Parcel layout, and each value must be read back at the
        // same position in the Parcel constructor; for example, company_id is the 19th value
        // written and the 19th read.
        dest.writeLong(this.task_item_id);
        dest.writeLong(this.task_id);
        dest.writeLong(this.item_id);
        dest.writeString(this.question);
        dest.writeString(this.answer);
        dest.writeLong(this.classify_id);
        dest.writeInt(this.task_group);
        dest.writeString(this.tag);
        dest.writeLong(this.created_at);
        dest.writeString(this.final_result);
        dest.writeString(this.risk_grade);
        dest.writeInt(this.question_type);
        dest.writeString(this.attachment_id);
        dest.writeString(this.description);
        dest.writeInt(this.is_rectify);
        dest.writeInt(this.hidden_trouble_grade);
        dest.writeString(this.classify);
        // writeTypedList writes the size and then each element through AttachMent's own
        // writeToParcel; a null list is written as a -1 size marker so it can be restored as null.
        dest.writeTypedList(this.attachment);
        dest.writeLong(this.company_id);
        dest.writeString(this.discovered_address);
    }

    /**
     * Adding or reordering a field on one side without the other shifts every later read, giving
     * wrong values or a read past the data.
     */
    protected CompanyMainHidden(Parcel in) {
        this.task_item_id = in.readLong();
        this.task_id = in.readLong();
        this.item_id = in.readLong();
        this.question = in.readString();
        this.answer = in.readString();
        this.classify_id = in.readLong();
        this.task_group = in.readInt();
        this.tag = in.readString();
        this.created_at = in.readLong();
        this.final_result = in.readString();
        this.risk_grade = in.readString();
        this.question_type = in.readInt();
        this.attachment_id = in.readString();
        this.description = in.readString();
        this.is_rectify = in.readInt();
        this.hidden_trouble_grade = in.readInt();
        this.classify = in.readString();
        // createTypedArrayList rebuilds each element with AttachMent.CREATOR and returns null when
        // the stored size is -1, so attachment may be null after unparceling.
        this.attachment = in.createTypedArrayList(AttachMent.CREATOR);
        this.company_id = in.readLong();
        this.discovered_address = in.readString();
    }

    /**
     * The platform rebuilds instances from a Parcel through this field; it must stay public,
     * static and named CREATOR for Parcel to find it by reflection.
     */
    public static final Parcelable.Creator<CompanyMainHidden> CREATOR = new Parcelable.Creator<CompanyMainHidden>() {
        @Override
        public CompanyMainHidden createFromParcel(Parcel source) {
            return new CompanyMainHidden(source);
        }

        @Override
        public CompanyMainHidden[] newArray(int size) {
            // Only allocates an array of the requested size; the elements stay null.
            return new CompanyMainHidden[size];
        }
    };
}
