/*
 * Holds a customer's token, organization name, customer and organization ids and organization
 * type, and flattens them into an Android Parcel so the object can pass between components.
 * writeToParcel and the Parcel constructor are the two halves of one format, and CREATOR is what
 * the platform calls to rebuild instances from it.
 */
package com.cs.connect.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类Customer.java的实现描述：客户公用实体类，可通过Parcel传递
 */
public class Customer implements Parcelable {


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getCustomerId() {
        return customerID;
    }

    public void setCustomerId(long customerID) {
        this.customerID = customerID;
    }

    public long getOrganId() {
        return organID;
    }

    public void setOrganId(long organID) {
        this.organID = organID;
    }

    public int getOrganType() {
        return organType;
    }

    public void setOrganType(int organType) {
        this.organType = organType;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }


    public Customer(){}


    /**
     * Reads fields in exactly the order writeToParcel writes them (two strings, two longs, one
     * int); changing either side alone shifts every later value.
     */
    protected Customer (Parcel in){
        token = in.readString();
        organName = in.readString();
        customerID = in.readLong();
        organID = in.readLong();
        organType = in.readInt();
    }
    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(organName);
        dest.writeLong(customerID);
        dest.writeLong(organID);
        dest.writeInt(organType);
    }

    /**
     * Unmarshalling entry point that the Parcelable contract looks up by this field name; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<Customer> CREATOR = new Creator() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    private String token;
    private String organName;
    private long customerID;
    private long organID;
    private int organType;
}
