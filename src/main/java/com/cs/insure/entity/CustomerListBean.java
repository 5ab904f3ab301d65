/*
 * Holds one customer row (organization, grid, contact and insurance fields) as a plain bean that
 * Android can pass between components as a Parcelable. Callers fill it through the setters after
 * the no-argument constructor. writeToParcel flattens all sixteen fields into a Parcel in a fixed
 * order, and CREATOR rebuilds an instance through the Parcel constructor, which reads them back in
 * that same order. Any field added here has to be written and read at the same position in both
 * methods.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerListBean implements Parcelable {

    private String organID;
    private String organName;
    private String gridID;
    private String gridName;
    private String type_name;
    private String userName;
    private String last_wish_at;
    private String insurPerson;
    private String insurPhone;
    /**
     * Stays 0 when never set, and travels through the Parcel with writeInt rather than
     * writeString.
     */
    private int company_wish_type;
    private int invest_nature;
    private String company_id;
    private String address;
    /**
     * Same int handling as company_wish_type: 0 by default and parcelled with writeInt.
     */
    private int insurance_status;
    private String insurance_name;
    private String invest_nature_name;

    public String getOrganID() {
        return organID;
    }

    public void setOrganID(String organID) {
        this.organID = organID;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getGridID() {
        return gridID;
    }

    public void setGridID(String gridID) {
        this.gridID = gridID;
    }

    public String getGridName() {
        return gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    /**
     * Returns the String field typed as Object, so callers must cast it or call toString to use it
     * as text.
     */
    public Object getType_name() {
        return type_name;
    }

    public int getInvest_nature() {
        return invest_nature;
    }

    public void setInvest_nature(int invest_nature) {
        this.invest_nature = invest_nature;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getInsurance_status() {
        return insurance_status;
    }

    public void setInsurance_status(int insurance_status) {
        this.insurance_status = insurance_status;
    }

    public String getInsurance_name() {
        return insurance_name;
    }

    public void setInsurance_name(String insurance_name) {
        this.insurance_name = insurance_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLast_wish_at() {
        return last_wish_at;
    }

    public void setLast_wish_at(String last_wish_at) {
        this.last_wish_at = last_wish_at;
    }

    public String getInsurPerson() {
        return insurPerson;
    }

    public void setInsurPerson(String insurPerson) {
        this.insurPerson = insurPerson;
    }

    public String getInsurPhone() {
        return insurPhone;
    }

    public void setInsurPhone(String insurPhone) {
        this.insurPhone = insurPhone;
    }

    public int getCompany_wish_type() {
        return company_wish_type;
    }

    public void setCompany_wish_type(int company_wish_type) {
        this.company_wish_type = company_wish_type;
    }

    public String getInvest_nature_name() {
        return invest_nature_name;
    }

    public void setInvest_nature_name(String invest_nature_name) {
        this.invest_nature_name = invest_nature_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.organID);
        dest.writeString(this.organName);
        dest.writeString(this.gridID);
        dest.writeString(this.gridName);
        dest.writeString(this.type_name);
        dest.writeString(this.userName);
        dest.writeString(this.last_wish_at);
        dest.writeString(this.insurPerson);
        dest.writeString(this.insurPhone);
        // The three int fields sit at positions ten, eleven and fourteen among the strings, and
        // readInt in the constructor must use the same positions.
        dest.writeInt(this.company_wish_type);
        dest.writeInt(this.invest_nature);
        dest.writeString(this.company_id);
        dest.writeString(this.address);
        dest.writeInt(this.insurance_status);
        dest.writeString(this.insurance_name);
        dest.writeString(this.invest_nature_name);
    }

    /**
     * Used to build an instance through the setters: every String field starts null and every int
     * starts 0.
     */
    public CustomerListBean() {
    }

    /**
     * Restores the fields in exactly the order writeToParcel stored them. It is protected, so code
     * outside the package reaches it through CREATOR.createFromParcel.
     */
    protected CustomerListBean(Parcel in) {
        this.organID = in.readString();
        this.organName = in.readString();
        this.gridID = in.readString();
        this.gridName = in.readString();
        this.type_name = in.readString();
        this.userName = in.readString();
        this.last_wish_at = in.readString();
        this.insurPerson = in.readString();
        this.insurPhone = in.readString();
        this.company_wish_type = in.readInt();
        this.invest_nature = in.readInt();
        this.company_id = in.readString();
        this.address = in.readString();
        this.insurance_status = in.readInt();
        this.insurance_name = in.readString();
        this.invest_nature_name = in.readString();

    }

    /**
     * Android looks up this static CREATOR field to unparcel the class. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<CustomerListBean> CREATOR = new Creator<CustomerListBean>() {
        @Override
        public CustomerListBean createFromParcel(Parcel source) {
            return new CustomerListBean(source);
        }

        @Override
        public CustomerListBean[] newArray(int size) {
            return new CustomerListBean[size];
        }
    };
}
