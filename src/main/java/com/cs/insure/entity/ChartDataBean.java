/*
 * Carries one record of grid data (ids, a name, a parent id, status, type, two dates, a feature
 * string, a code and two money amounts) as plain mutable fields with paired getters and setters.
 * To pass it between Android components, writeToParcel flattens the fields into a Parcel in a
 * fixed order, and the Parcel constructor reads them back in that same order. CREATOR is the hook
 * the framework calls to rebuild instances and arrays. The only declared constructor takes a
 * Parcel, so the class has no no-argument constructor.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChartDataBean implements Parcelable {

    private String gridID;
    private String gridName;
    private String parentID;
    private int status;
    private int type;
    /**
     * Both dates are int, so they are parceled with writeInt and readInt; changing one to long
     * means changing its write and its read together.
     */
    private int createdDate;
    private int changedDate;
    private String feature;
    private String code;
    private double insure_money;
    private double comp_money;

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

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(int createdDate) {
        this.createdDate = createdDate;
    }

    public int getChangedDate() {
        return changedDate;
    }

    public void setChangedDate(int changedDate) {
        this.changedDate = changedDate;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getInsure_money() {
        return insure_money;
    }

    public void setInsure_money(double insure_money) {
        this.insure_money = insure_money;
    }

    public double getComp_money() {
        return comp_money;
    }

    public void setComp_money(double comp_money) {
        this.comp_money = comp_money;
    }


    @Override
    public int describeContents() {
        // Zero flags: no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values without names, so this order must match the constructor's reads one
        // for one; writing type before status, for example, would swap those two values on the
        // receiving side.
        dest.writeString(this.gridID);
        dest.writeString(this.gridName);
        dest.writeString(this.parentID);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeInt(this.createdDate);
        dest.writeInt(this.changedDate);
        dest.writeString(this.feature);
        dest.writeString(this.code);
        dest.writeDouble(this.insure_money);
        dest.writeDouble(this.comp_money);
    }

    /**
     * Protected and reached through CREATOR; each read consumes the next value that writeToParcel
     * wrote.
     */
    protected ChartDataBean(Parcel in) {
        this.gridID = in.readString();
        this.gridName = in.readString();
        this.parentID = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.createdDate = in.readInt();
        this.changedDate = in.readInt();
        this.feature = in.readString();
        this.code = in.readString();
        this.insure_money = in.readDouble();
        this.comp_money = in.readDouble();
    }

    /**
     * The framework looks this static field up by the exact name CREATOR when it unparcels a
     * ChartDataBean.
     */
    public static final Creator<ChartDataBean> CREATOR = new Creator<ChartDataBean>() {
        @Override
        public ChartDataBean createFromParcel(Parcel source) {
            return new ChartDataBean(source);
        }

        @Override
        public ChartDataBean[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new ChartDataBean[size];
        }
    };
}
