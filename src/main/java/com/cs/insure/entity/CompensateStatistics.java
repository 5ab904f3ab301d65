/*
 * Holds a money total, already_num and not_num counts, and a rate, and passes them through a
 * Parcel in the order float, int, int, float, which the Parcel constructor reads back in the same
 * order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CompensateStatistics implements Parcelable {

    /**
     * The amount and the rate are single-precision floats, so they keep only about seven
     * significant digits; for example, 12345678.9 is stored as 12345679.
     */
    private float real_money;
    private int already_num;
    private int not_num;
    /**
     * already_rate is numeric here but a String in CompensateGroupList and CompensateUserList;
     * nothing in this class ties it to already_num and not_num.
     */
    private float already_rate;

    public float getReal_money() {
        return real_money;
    }

    public void setReal_money(float real_money) {
        this.real_money = real_money;
    }

    public int getAlready_num() {
        return already_num;
    }

    public void setAlready_num(int already_num) {
        this.already_num = already_num;
    }

    public int getNot_num() {
        return not_num;
    }

    public void setNot_num(int not_num) {
        this.not_num = not_num;
    }

    public float getAlready_rate() {
        return already_rate;
    }

    public void setAlready_rate(float already_rate) {
        this.already_rate = already_rate;
    }

    public CompensateStatistics() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel does not check types on read, so reading these slots in a different order in the
        // Parcel constructor would reinterpret the bits rather than fail.
        dest.writeFloat(this.real_money);
        dest.writeInt(this.already_num);
        dest.writeInt(this.not_num);
        dest.writeFloat(this.already_rate);
    }

    protected CompensateStatistics(Parcel in) {
        this.real_money = in.readFloat();
        this.already_num = in.readInt();
        this.not_num = in.readInt();
        this.already_rate = in.readFloat();
    }

    public static final Parcelable.Creator<CompensateStatistics> CREATOR = new Parcelable.Creator<CompensateStatistics>() {
        @Override
        public CompensateStatistics createFromParcel(Parcel source) {
            return new CompensateStatistics(source);
        }

        @Override
        public CompensateStatistics[] newArray(int size) {
            return new CompensateStatistics[size];
        }
    };
}
