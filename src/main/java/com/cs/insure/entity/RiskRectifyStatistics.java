/*
 * Holds three rectification counters (finished, waiting and overdue) and carries them through an
 * Android Parcel, writing and reading finish_total, rectify_total and overdue_total as ints in
 * that order. toString prints all three, so values 4, 2 and 1 give
 * RiskRectifyStatistics{finish_total=4, rectify_total=2, overdue_total=1}.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RiskRectifyStatistics implements Parcelable {
    private int finish_total;//已经完成
    private int rectify_total;//等待整改
    private int overdue_total;//逾期整改


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.finish_total);
        dest.writeInt(this.rectify_total);
        dest.writeInt(this.overdue_total);
    }

    public int getFinish_total() {
        return finish_total;
    }

    public void setFinish_total(int finish_total) {
        this.finish_total = finish_total;
    }

    public int getRectify_total() {
        return rectify_total;
    }

    public void setRectify_total(int rectify_total) {
        this.rectify_total = rectify_total;
    }

    public int getOverdue_total() {
        return overdue_total;
    }

    public void setOverdue_total(int overdue_total) {
        this.overdue_total = overdue_total;
    }

    public RiskRectifyStatistics() {
    }

    /**
     * Must mirror the order in writeToParcel; because every field is an int, a swapped read goes
     * unnoticed and exchanges the counts.
     */
    protected RiskRectifyStatistics(Parcel in) {
        this.finish_total = in.readInt();
        this.rectify_total = in.readInt();
        this.overdue_total = in.readInt();
    }

    /**
     * The framework reads this public static field to rebuild instances from a Parcel and to
     * allocate arrays through newArray.
     */
    public static final Parcelable.Creator<RiskRectifyStatistics> CREATOR = new Parcelable.Creator<RiskRectifyStatistics>() {
        @Override
        public RiskRectifyStatistics createFromParcel(Parcel source) {
            return new RiskRectifyStatistics(source);
        }

        @Override
        public RiskRectifyStatistics[] newArray(int size) {
            return new RiskRectifyStatistics[size];
        }
    };

    @Override
    public String toString() {
        return "RiskRectifyStatistics{" +
                "finish_total=" + finish_total +
                ", rectify_total=" + rectify_total +
                ", overdue_total=" + overdue_total +
                '}';
    }
}
