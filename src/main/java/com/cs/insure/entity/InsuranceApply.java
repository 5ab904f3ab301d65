/*
 * Holds one insurance application and makes it transferable through an Android Parcel. The record
 * covers applicant details, the product id, the approval outcome and timestamps, the owning
 * organisation, effect ids and names, and attached files. All state is kept in private fields with
 * plain accessors. writeToParcel writes the fields in one fixed sequence, the protected Parcel
 * constructor reads that sequence back, and CREATOR hands parcels to that constructor. The
 * sequence follows the field declarations, so organ_name comes after organ_id even though its
 * accessors appear later in the class.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InsuranceApply implements android.os.Parcelable {
    /**
     * A default-constructed object has status 0, which matches none of these constants until
     * setStatus or the Parcel assigns a value.
     */
    public static final int APPROVAL_WAIT = 1;// 审批状态 1待审批
    public static final int APPROVAL_REJECT = 2;// 审批状态 2驳回
    public static final int APPROVAL_PASS = 3;// 审批状态 3已通过
    private long id;
    private long apply_user_id;// 申请人ID
    private String apply_user_name;// 申请人name
    private String apply_phone;// 申请人电话
    private String apply_remark;// 申请人备注
    private long insurance_product_id;// 保险产品id
    private long apply_at;// 申请时间
    private int status;// 审批状态 1待审批 2驳回 3已通过
    private long approval_user_id; // 审核人ID
    private String approval_user_name; // 审核人 name
    private String approval_remark;// 审核备注
    /**
     * A single String kept alongside the attachment list. The two are parcelled independently, so
     * filling one does not fill the other.
     */
    private String attachment_ids;// 保险证明id
    private long approval_at;// 审核时间
    private long organ_id;// 所属机构id
    private String organ_name; // 所属机构name
    private long effect_insuce_id;// 投保时间
    private String effect_insuce_name;//  投保时间 name
    private long effect_grid_id;// 起保时间
    private String effect_grid_name;//  起保时间 name
    private long done_at;// 已投保时间
    /**
     * Not initialised here, so it is null unless it is set or restored from a non-null list.
     */
    private List<AttachMent> attachment;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getApply_user_id() {
        return apply_user_id;
    }

    public void setApply_user_id(long apply_user_id) {
        this.apply_user_id = apply_user_id;
    }

    public String getApply_user_name() {
        return apply_user_name;
    }

    public void setApply_user_name(String apply_user_name) {
        this.apply_user_name = apply_user_name;
    }

    public String getApply_phone() {
        return apply_phone;
    }

    public void setApply_phone(String apply_phone) {
        this.apply_phone = apply_phone;
    }

    public String getApply_remark() {
        return apply_remark;
    }

    public void setApply_remark(String apply_remark) {
        this.apply_remark = apply_remark;
    }

    public long getInsurance_product_id() {
        return insurance_product_id;
    }

    public void setInsurance_product_id(long insurance_product_id) {
        this.insurance_product_id = insurance_product_id;
    }

    public long getApply_at() {
        return apply_at;
    }

    public void setApply_at(long apply_at) {
        this.apply_at = apply_at;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getApproval_user_id() {
        return approval_user_id;
    }

    public void setApproval_user_id(long approval_user_id) {
        this.approval_user_id = approval_user_id;
    }

    public String getApproval_user_name() {
        return approval_user_name;
    }

    public void setApproval_user_name(String approval_user_name) {
        this.approval_user_name = approval_user_name;
    }

    public String getApproval_remark() {
        return approval_remark;
    }

    public void setApproval_remark(String approval_remark) {
        this.approval_remark = approval_remark;
    }

    public String getAttachment_ids() {
        return attachment_ids;
    }

    public void setAttachment_ids(String attachment_ids) {
        this.attachment_ids = attachment_ids;
    }

    public long getApproval_at() {
        return approval_at;
    }

    public void setApproval_at(long approval_at) {
        this.approval_at = approval_at;
    }

    public long getOrgan_id() {
        return organ_id;
    }

    public void setOrgan_id(long organ_id) {
        this.organ_id = organ_id;
    }

    public long getEffect_insuce_id() {
        return effect_insuce_id;
    }

    public void setEffect_insuce_id(long effect_insuce_id) {
        this.effect_insuce_id = effect_insuce_id;
    }

    public String getEffect_insuce_name() {
        return effect_insuce_name;
    }

    public void setEffect_insuce_name(String effect_insuce_name) {
        this.effect_insuce_name = effect_insuce_name;
    }

    public long getEffect_grid_id() {
        return effect_grid_id;
    }

    public void setEffect_grid_id(long effect_grid_id) {
        this.effect_grid_id = effect_grid_id;
    }

    public String getEffect_grid_name() {
        return effect_grid_name;
    }

    public void setEffect_grid_name(String effect_grid_name) {
        this.effect_grid_name = effect_grid_name;
    }

    public List<AttachMent> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<AttachMent> attachment) {
        this.attachment = attachment;
    }

    public long getDone_at() {
        return done_at;
    }

    public void setDone_at(long done_at) {
        this.done_at = done_at;
    }

    /**
     * Leaves all ids and times at 0 and all strings and the list at null.
     */
    public InsuranceApply() {
    }

    public String getOrgan_name() {
        return organ_name;
    }

    public void setOrgan_name(String organ_name) {
        this.organ_name = organ_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is the parcel format. Each entry must line up with a read of the same
        // type at the same position in the Parcel constructor, or every later field is misread.
        dest.writeLong(this.id);
        dest.writeLong(this.apply_user_id);
        dest.writeString(this.apply_user_name);
        dest.writeString(this.apply_phone);
        dest.writeString(this.apply_remark);
        dest.writeLong(this.insurance_product_id);
        dest.writeLong(this.apply_at);
        // status is written as an int between two longs; reading it with readLong would shift the
        // rest of the parcel.
        dest.writeInt(this.status);
        dest.writeLong(this.approval_user_id);
        dest.writeString(this.approval_user_name);
        dest.writeString(this.approval_remark);
        dest.writeString(this.attachment_ids);
        dest.writeLong(this.approval_at);
        dest.writeLong(this.organ_id);
        // organ_name follows organ_id here even though its accessors sit after the constructor.
        dest.writeString(this.organ_name);
        dest.writeLong(this.effect_insuce_id);
        dest.writeString(this.effect_insuce_name);
        dest.writeLong(this.effect_grid_id);
        dest.writeString(this.effect_grid_name);
        dest.writeLong(this.done_at);
        // Written last with writeTypedList, which stores the count and then each element's
        // contents without class names.
        dest.writeTypedList(this.attachment);
    }

    /**
     * Reached through CREATOR; mirrors writeToParcel field by field.
     */
    protected InsuranceApply(Parcel in) {
        this.id = in.readLong();
        this.apply_user_id = in.readLong();
        this.apply_user_name = in.readString();
        this.apply_phone = in.readString();
        this.apply_remark = in.readString();
        this.insurance_product_id = in.readLong();
        this.apply_at = in.readLong();
        this.status = in.readInt();
        this.approval_user_id = in.readLong();
        this.approval_user_name = in.readString();
        this.approval_remark = in.readString();
        this.attachment_ids = in.readString();
        this.approval_at = in.readLong();
        this.organ_id = in.readLong();
        this.organ_name = in.readString();
        this.effect_insuce_id = in.readLong();
        this.effect_insuce_name = in.readString();
        this.effect_grid_id = in.readLong();
        this.effect_grid_name = in.readString();
        this.done_at = in.readLong();
        // Restores null for a null list, otherwise a fresh ArrayList built with
        // AttachMent.CREATOR.
        this.attachment = in.createTypedArrayList(AttachMent.CREATOR);
    }

    /**
     * Must stay public static final and named CREATOR for Android to rebuild the object; newArray
     * returns arrays filled with nulls.
     */
    public static final Parcelable.Creator<InsuranceApply> CREATOR = new Parcelable.Creator<InsuranceApply>() {
        @Override
        public InsuranceApply createFromParcel(Parcel source) {
            return new InsuranceApply(source);
        }

        @Override
        public InsuranceApply[] newArray(int size) {
            return new InsuranceApply[size];
        }
    };
}
