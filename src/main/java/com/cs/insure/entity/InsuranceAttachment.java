/*
 * Groups up to seven optional AttachMent documents for an insurance record, one per document kind,
 * and passes them through an Android Parcel. Each slot is written with writeParcelable and read
 * back with readParcelable in the same fixed order. Any slot can therefore be null without
 * disturbing the others.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InsuranceAttachment implements android.os.Parcelable {

    /**
     * Every slot starts null and may stay null; nothing here requires a slot to be filled.
     */
    private AttachMent personnel_id; // 名单
    private AttachMent credit_id; // 信用
    private AttachMent insur_id; // 保险
    private AttachMent full_insur_id; // 完全保险
    private AttachMent social_security_id; // 社保
    private AttachMent other_id; // 其他
    private AttachMent invoice_id;// 发票

    public AttachMent getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(AttachMent invoice_id) {
        this.invoice_id = invoice_id;
    }

    public AttachMent getPersonnel_id() {
        return personnel_id;
    }

    public void setPersonnel_id(AttachMent personnel_id) {
        this.personnel_id = personnel_id;
    }

    public AttachMent getCredit_id() {
        return credit_id;
    }

    public void setCredit_id(AttachMent credit_id) {
        this.credit_id = credit_id;
    }

    public AttachMent getInsur_id() {
        return insur_id;
    }

    public void setInsur_id(AttachMent insur_id) {
        this.insur_id = insur_id;
    }

    public AttachMent getFull_insur_id() {
        return full_insur_id;
    }

    public void setFull_insur_id(AttachMent full_insur_id) {
        this.full_insur_id = full_insur_id;
    }

    public AttachMent getSocial_security_id() {
        return social_security_id;
    }

    public void setSocial_security_id(AttachMent social_security_id) {
        this.social_security_id = social_security_id;
    }

    public AttachMent getOther_id() {
        return other_id;
    }

    public void setOther_id(AttachMent other_id) {
        this.other_id = other_id;
    }

    public InsuranceAttachment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is personnel, credit, insur, full_insur, social_security, other, and then
        // invoice last, even though invoice's accessors come first. The Parcel constructor must
        // keep this same order.
        dest.writeParcelable(this.personnel_id, flags);
        dest.writeParcelable(this.credit_id, flags);
        dest.writeParcelable(this.insur_id, flags);
        dest.writeParcelable(this.full_insur_id, flags);
        dest.writeParcelable(this.social_security_id, flags);
        dest.writeParcelable(this.other_id, flags);
        // As with each slot above, writeParcelable writes a class name ahead of the contents, or a
        // null marker for an empty slot, which is read back as null.
        dest.writeParcelable(this.invoice_id, flags);
    }

    protected InsuranceAttachment(Parcel in) {
        // The AttachMent class loader lets readParcelable resolve the class name stored by
        // writeParcelable.
        this.personnel_id = in.readParcelable(AttachMent.class.getClassLoader());
        this.credit_id = in.readParcelable(AttachMent.class.getClassLoader());
        this.insur_id = in.readParcelable(AttachMent.class.getClassLoader());
        this.full_insur_id = in.readParcelable(AttachMent.class.getClassLoader());
        this.social_security_id = in.readParcelable(AttachMent.class.getClassLoader());
        this.other_id = in.readParcelable(AttachMent.class.getClassLoader());
        this.invoice_id = in.readParcelable(AttachMent.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel through this field, which must keep the name CREATOR.
     */
    public static final Parcelable.Creator<InsuranceAttachment> CREATOR = new Parcelable.Creator<InsuranceAttachment>() {
        @Override
        public InsuranceAttachment createFromParcel(Parcel source) {
            return new InsuranceAttachment(source);
        }

        @Override
        public InsuranceAttachment[] newArray(int size) {
            return new InsuranceAttachment[size];
        }
    };
}
