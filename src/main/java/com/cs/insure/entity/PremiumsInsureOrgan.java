/*
 * Summarises one grid (its id and name, two counts, a total amount and a list of InsureOrgan
 * entries) and passes it between Android components as a Parcelable. The list is parceled as a
 * nested typed list, so it depends on InsureOrgan.CREATOR matching how InsureOrgan writes itself.
 * Write and read order is id, name, paul_num, total_num, total_money, list.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PremiumsInsureOrgan implements Parcelable {

    /**
     *     gridID: 26
     gridName: 龙华二组
     paul_num: 3
     total_num: 3
     total_money: 11,700.00
     */

    private long gridID;
    private String gridName;
    private int paul_num, total_num;
    /**
     * Stored as a double, for example 11700.0; separators such as the one in the sample above are
     * not part of the value.
     */
    private double total_money;
    /**
     * Package-private, unlike the other fields. getList and setList hand out and store the same
     * reference, so changes made through either are shared.
     */
    List<InsureOrgan> list;

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public double getTotal_money() {
        return total_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public long getGridID() {
        return gridID;
    }

    public void setGridID(long gridID) {
        this.gridID = gridID;
    }

    public String getGridName() {
        return gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public int getPaul_num() {
        return paul_num;
    }

    public void setPaul_num(int paul_num) {
        this.paul_num = paul_num;
    }

    public List<InsureOrgan> getList() {
        return list;
    }

    public void setList(List<InsureOrgan> list) {
        this.list = list;
    }


    public PremiumsInsureOrgan() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.gridID);
        dest.writeString(this.gridName);
        dest.writeInt(this.paul_num);
        dest.writeInt(this.total_num);
        dest.writeDouble(this.total_money);
        // writeTypedList records the size first, or -1 for a null list, so createTypedArrayList in
        // the Parcel constructor returns null or a new ArrayList of the same length.
        dest.writeTypedList(this.list);
    }

    protected PremiumsInsureOrgan(Parcel in) {
        this.gridID = in.readLong();
        this.gridName = in.readString();
        this.paul_num = in.readInt();
        this.total_num = in.readInt();
        this.total_money = in.readDouble();
        this.list = in.createTypedArrayList(InsureOrgan.CREATOR);
    }

    public static final Creator<PremiumsInsureOrgan> CREATOR = new Creator<PremiumsInsureOrgan>() {
        @Override
        public PremiumsInsureOrgan createFromParcel(Parcel source) {
            return new PremiumsInsureOrgan(source);
        }

        @Override
        public PremiumsInsureOrgan[] newArray(int size) {
            return new PremiumsInsureOrgan[size];
        }
    };
}
