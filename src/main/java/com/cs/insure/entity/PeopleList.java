/*
 * Holds one insured person under an insurance type (identity, phone, a social-security flag, and
 * creation and change metadata) as a Parcelable bean for passing between Android components.
 * Setters store values unchecked, so is_social_security can hold any int, not only the two
 * constants. The Parcel constructor reads the ten values in the same order writeToParcel writes
 * them, which here follows declaration order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 险种下参保人员
 */
public class PeopleList implements Parcelable {

    //是否有社保, 1: 有, 2: 无
    public static final int HAVE_SOCIAL_SECURITY = 1;
    /**
     * A new instance holds 0 in is_social_security, which is neither HAVE_SOCIAL_SECURITY nor
     * NO_SOCIAL_SECURITY until a setter or the parcel supplies a value.
     */
    public static final int NO_SOCIAL_SECURITY = 2;

    private long id;
    private long company_insurance_id;//险种关联ID
    private String user_name;//人员名称
    private String identity_number;//身份证
    private String phone;//手机
    private int is_social_security;//是否有社保
    private long created_at;
    private long changed_at;
    private long creator_id;
    private String creator_name;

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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIdentity_number() {
        return identity_number;
    }

    public void setIdentity_number(String identity_number) {
        this.identity_number = identity_number;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIs_social_security() {
        return is_social_security;
    }

    public void setIs_social_security(int is_social_security) {
        this.is_social_security = is_social_security;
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

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. A new field must be written here and read at the same
        // position in the Parcel constructor, or every later value is read into the wrong field.
        dest.writeLong(this.id);
        dest.writeLong(this.company_insurance_id);
        dest.writeString(this.user_name);
        dest.writeString(this.identity_number);
        dest.writeString(this.phone);
        dest.writeInt(this.is_social_security);
        dest.writeLong(this.created_at);
        dest.writeLong(this.changed_at);
        dest.writeLong(this.creator_id);
        dest.writeString(this.creator_name);
    }

    /**
     * Leaves ids and time stamps at 0 and every string null.
     */
    public PeopleList() {
    }

    /**
     * Mirrors writeToParcel step for step, and null strings written there come back as null.
     */
    protected PeopleList(Parcel in) {
        this.id = in.readLong();
        this.company_insurance_id = in.readLong();
        this.user_name = in.readString();
        this.identity_number = in.readString();
        this.phone = in.readString();
        this.is_social_security = in.readInt();
        this.created_at = in.readLong();
        this.changed_at = in.readLong();
        this.creator_id = in.readLong();
        this.creator_name = in.readString();
    }

    public static final Creator<PeopleList> CREATOR = new Creator<PeopleList>() {
        @Override
        public PeopleList createFromParcel(Parcel source) {
            return new PeopleList(source);
        }

        @Override
        public PeopleList[] newArray(int size) {
            // Returns a new array of the requested size with all slots null.
            return new PeopleList[size];
        }
    };
}
