/*
 * Holds two counts of hidden dangers, one for each grade, and carries them through an Android
 * Parcel. writeToParcel writes commonly_danger_total and then major_danger_total as ints, and the
 * Parcel constructor used by CREATOR reads them back in that order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:隐患等级统计
 */

public class RiskLevelStatistics implements Parcelable {
    private int commonly_danger_total;//普通隐患
    private int major_danger_total;//重大隐患

    public int getCommonly_danger_total() {
        return commonly_danger_total;
    }

    public void setCommonly_danger_total(int commonly_danger_total) {
        this.commonly_danger_total = commonly_danger_total;
    }

    public int getMajor_danger_total() {
        return major_danger_total;
    }

    public void setMajor_danger_total(int major_danger_total) {
        this.major_danger_total = major_danger_total;
    }

    /**
     * Returns 0 because the parcel holds only ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commonly_danger_total);
        dest.writeInt(this.major_danger_total);
    }

    public RiskLevelStatistics() {
    }

    /**
     * Both fields are ints, so reading them in the other order would not fail but would swap the
     * two totals.
     */
    protected RiskLevelStatistics(Parcel in) {
        this.commonly_danger_total = in.readInt();
        this.major_danger_total = in.readInt();
    }

    public static final Parcelable.Creator<RiskLevelStatistics> CREATOR = new Parcelable.Creator<RiskLevelStatistics>() {
        @Override
        public RiskLevelStatistics createFromParcel(Parcel source) {
            return new RiskLevelStatistics(source);
        }

        @Override
        public RiskLevelStatistics[] newArray(int size) {
            return new RiskLevelStatistics[size];
        }
    };
}
