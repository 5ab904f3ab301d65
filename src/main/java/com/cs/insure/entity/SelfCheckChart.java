/*
 * Holds one bar of the hidden-danger self-check chart, namely a month label with task and
 * hidden-danger totals, and passes it between Android components as a Parcelable. writeToParcel
 * and the protected Parcel constructor, which CREATOR calls, use the same three-value order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述:隐患自查整改柱状图
 */

public class SelfCheckChart implements Parcelable {

    /**
     * The month is kept as a String label, so its format is whatever the caller supplies. It
     * passes through the parcel unchanged, including null.
     */
    private String month;

    private int task_total;

    private int hidden_total;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getTask_total() {
        return task_total;
    }

    public void setTask_total(int task_total) {
        this.task_total = task_total;
    }

    public int getHidden_total() {
        return hidden_total;
    }

    public void setHidden_total(int hidden_total) {
        this.hidden_total = hidden_total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.month);
        dest.writeInt(this.task_total);
        dest.writeInt(this.hidden_total);
    }

    public SelfCheckChart() {
    }

    public static final Creator<SelfCheckChart> CREATOR = new Creator<SelfCheckChart>() {
        @Override
        public SelfCheckChart createFromParcel(Parcel in) {
            return new SelfCheckChart(in);
        }

        @Override
        public SelfCheckChart[] newArray(int size) {
            return new SelfCheckChart[size];
        }
    };

    /**
     * Reads the two ints in the same order they were written. Swapping them raises no error but
     * exchanges the task and hidden-danger totals.
     */
    protected SelfCheckChart(Parcel in) {
        this.month = in.readString();
        this.task_total = in.readInt();
        this.hidden_total = in.readInt();
    }
}
