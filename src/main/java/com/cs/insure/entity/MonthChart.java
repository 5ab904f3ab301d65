/*
 * Pairs a month string with a float money total and makes the pair Parcelable. writeToParcel emits
 * the string then the float, and the protected constructor reads them back in that order through
 * CREATOR.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MonthChart implements Parcelable {
    String month;
    float money_total;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public float getMoney_total() {
        return money_total;
    }

    public void setMoney_total(float money_total) {
        this.money_total = money_total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.month);
        // The value is held as a float, so a total such as 12345678.9 is already stored as
        // 12345679.0; the parcel carries it unchanged.
        dest.writeFloat(this.money_total);
    }

    public MonthChart() {
    }

    protected MonthChart(Parcel in) {
        this.month = in.readString();
        this.money_total = in.readFloat();
    }
    public static final Creator<MonthChart> CREATOR = new Creator<MonthChart>() {
        @Override
        public MonthChart createFromParcel(Parcel source) {
            return new MonthChart(source);
        }

        @Override
        public MonthChart[] newArray(int size) {
            return new MonthChart[size];
        }
    };
}
