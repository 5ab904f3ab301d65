/*
 * Holds one insurance product record as plain fields with getters and setters, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes the ten fields in a fixed
 * sequence, and the Parcel constructor reads them back in exactly that sequence, so the two must
 * always be edited together. CREATOR is the entry point Android uses to rebuild an instance from a
 * parcel. Only the attachment list holds nested objects, and these are flattened through the
 * AttachMent type's own CREATOR.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * description 保险产品
 */
public class InsuranceProduct implements Parcelable {
    private long insurance_product_id;
    private String name;
    private String grid_ids;
    private long organ_id;
    private String practitioners;
    private String third_party;
    private String attachment_id;
    private int status;
    /**
     * Parcelled as a typed list, so each AttachMent is written through its own writeToParcel; a
     * null list is written as a -1 size marker and comes back as null, not as an empty list.
     */
    private List<AttachMent> attachment;
    private String grid_name;

    public long getInsurance_product_id() {
        return insurance_product_id;
    }

    public void setInsurance_product_id(long insurance_product_id) {
        this.insurance_product_id = insurance_product_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrid_ids() {
        return grid_ids;
    }

    public void setGrid_ids(String grid_ids) {
        this.grid_ids = grid_ids;
    }

    public long getOrgan_id() {
        return organ_id;
    }

    public void setOrgan_id(long organ_id) {
        this.organ_id = organ_id;
    }

    public String getPractitioners() {
        return practitioners;
    }

    public void setPractitioners(String practitioners) {
        this.practitioners = practitioners;
    }

    public String getThird_party() {
        return third_party;
    }

    public void setThird_party(String third_party) {
        this.third_party = third_party;
    }

    public String getAttachment_id() {
        return attachment_id;
    }

    public void setAttachment_id(String attachment_id) {
        this.attachment_id = attachment_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<AttachMent> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<AttachMent> attachment) {
        this.attachment = attachment;
    }

    public String getGrid_name() {
        return grid_name;
    }

    public void setGrid_name(String grid_name) {
        this.grid_name = grid_name;
    }

    /**
     * Leaves every reference field null and every numeric field zero until the setters run.
     */
    public InsuranceProduct() {
    }

    @Override
    public int describeContents() {
        // Zero tells Android that this parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each write pairs with the read at the same position in the Parcel constructor.
        // Inserting, removing or reordering a line here without doing the same there shifts every
        // later value, for example reading a string where a long was written.
        out.writeLong(this.insurance_product_id);
        out.writeString(this.name);
        out.writeString(this.grid_ids);
        out.writeLong(this.organ_id);
        out.writeString(this.practitioners);
        out.writeString(this.third_party);
        out.writeString(this.attachment_id);
        out.writeInt(this.status);
        out.writeTypedList(this.attachment);
        out.writeString(this.grid_name);
    }

    protected InsuranceProduct(Parcel in) {
        this.insurance_product_id = in.readLong();
        this.name = in.readString();
        this.grid_ids = in.readString();
        this.organ_id = in.readLong();
        this.practitioners = in.readString();
        this.third_party = in.readString();
        this.attachment_id = in.readString();
        this.status = in.readInt();
        // The CREATOR passed here must be the type that was written, because the element bytes are
        // read using that type's own layout.
        this.attachment = in.createTypedArrayList(AttachMent.CREATOR);
        this.grid_name = in.readString();
    }

    public static final Parcelable.Creator<InsuranceProduct> CREATOR = new Parcelable.Creator<InsuranceProduct>() {
        @Override
        public InsuranceProduct createFromParcel(Parcel source) {
            return new InsuranceProduct(source);
        }

        @Override
        public InsuranceProduct[] newArray(int size) {
            // Only allocates slots; every element starts as null.
            return new InsuranceProduct[size];
        }
    };
}
