/*
 * Holds one correction record for a company insurance entry: its id and the insurance id it
 * belongs to, effective and end times, content text, corrector and creator details, a correction
 * number, a single attachment id and a list of AttachMent objects. Getters and setters give
 * mutable access. Parcelable support writes every field in a fixed order in writeToParcel and
 * reads them back in that order in the Parcel constructor.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CompanyInsuranceCorrect implements Parcelable {

    private long id;
    private long company_insurance_id;
    private long effect_at;
    private long end_at;
    private String content;
    private String corrector_name;
    private long attachment_id;
    private long created_at;
    private long changed_at;
    private long creator_id;
    private String creator_name;
    private String correct_number;
    /**
     * Attachments kept as a list next to the single attachment_id; the two are parceled
     * independently.
     */
    private List<AttachMent> attachments;

    /**
     * The accessors for correct_number come first in the class, but the field is parceled after
     * creator_name, following declaration order.
     */
    public String getCorrect_number() {
        return correct_number;
    }

    public void setCorrect_number(String correct_number) {
        this.correct_number = correct_number;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCompany_insurance_id() {
        return company_insurance_id;
    }

    public void setCompany_insurance_id(long company_insurance_id) {
        this.company_insurance_id = company_insurance_id;
    }

    public long getEffect_at() {
        return effect_at;
    }

    public void setEffect_at(long effect_at) {
        this.effect_at = effect_at;
    }

    public long getEnd_at() {
        return end_at;
    }

    public void setEnd_at(long end_at) {
        this.end_at = end_at;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCorrector_name() {
        return corrector_name;
    }

    public void setCorrector_name(String corrector_name) {
        this.corrector_name = corrector_name;
    }

    public long getAttachment_id() {
        return attachment_id;
    }

    public void setAttachment_id(long attachment_id) {
        this.attachment_id = attachment_id;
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

    public long getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(long creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public List<AttachMent> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachMent> attachments) {
        this.attachments = attachments;
    }

    /**
     * Empty constructor for filling the record through setters; declaring the Parcel constructor
     * removed the implicit one.
     */
    public CompanyInsuranceCorrect() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.company_insurance_id);
        dest.writeLong(this.effect_at);
        dest.writeLong(this.end_at);
        dest.writeString(this.content);
        dest.writeString(this.corrector_name);
        dest.writeLong(this.attachment_id);
        dest.writeLong(this.created_at);
        dest.writeLong(this.changed_at);
        dest.writeLong(this.creator_id);
        dest.writeString(this.creator_name);
        dest.writeString(this.correct_number);
        // writeTypedList writes the size and each AttachMent's fields without its class name; a
        // null list is written as -1 and read back as null.
        dest.writeTypedList(this.attachments);
    }

    protected CompanyInsuranceCorrect(Parcel in) {
        this.id = in.readLong();
        this.company_insurance_id = in.readLong();
        this.effect_at = in.readLong();
        this.end_at = in.readLong();
        this.content = in.readString();
        this.corrector_name = in.readString();
        this.attachment_id = in.readLong();
        this.created_at = in.readLong();
        this.changed_at = in.readLong();
        this.creator_id = in.readLong();
        this.creator_name = in.readString();
        this.correct_number = in.readString();
        // createTypedArrayList needs AttachMent.CREATOR because no class name was written; it
        // builds a new ArrayList, so the restored object does not share the sender's list.
        this.attachments = in.createTypedArrayList(AttachMent.CREATOR);
    }

    /**
     * Required static field named CREATOR; createFromParcel calls the protected constructor, which
     * reads the fields in write order.
     */
    public static final Creator<CompanyInsuranceCorrect> CREATOR = new Creator<CompanyInsuranceCorrect>() {
        @Override
        public CompanyInsuranceCorrect createFromParcel(Parcel source) {
            return new CompanyInsuranceCorrect(source);
        }

        @Override
        public CompanyInsuranceCorrect[] newArray(int size) {
            // Only allocates; the entries are null until filled.
            return new CompanyInsuranceCorrect[size];
        }
    };
}
