/*
 * Holds one row of self-inspection completion figures, namely a class code, a display name and
 * counts of reported and not-reported entries, and passes it between Android components as a
 * Parcelable. writeToParcel writes the values and the protected Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述:各级企业自查完成情况
 */

public class SafetyInfo implements Parcelable {
    private String safety_class;
    private String class_name;
    /**
     * Two plain int counts with no check against negatives. The class never derives a total from
     * them.
     */
    private int not_report;
    private int report;

    public String getSafety_class() {
        return safety_class;
    }

    public void setSafety_class(String safety_class) {
        this.safety_class = safety_class;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public int getNot_report() {
        return not_report;
    }

    public void setNot_report(int not_report) {
        this.not_report = not_report;
    }

    public int getReport() {
        return report;
    }

    public void setReport(int report) {
        this.report = report;
    }

    public SafetyInfo() {
    }

    public static final Creator<SafetyInfo> CREATOR = new Creator<SafetyInfo>() {
        @Override
        public SafetyInfo createFromParcel(Parcel in) {
            return new SafetyInfo(in);
        }

        @Override
        public SafetyInfo[] newArray(int size) {
            return new SafetyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // report is written before not_report, the reverse of declaration order. The reader
        // follows this write order, and since both are ints, swapping only one side would silently
        // exchange the counts.
        dest.writeString(this.safety_class);
        dest.writeString(this.class_name);
        dest.writeInt(this.report);
        dest.writeInt(this.not_report);
    }

    /**
     * Mirrors the write order exactly: two strings, then report, then not_report.
     */
    protected SafetyInfo(Parcel in) {
        this.safety_class = in.readString();
        this.class_name = in.readString();
        this.report = in.readInt();
        this.not_report = in.readInt();
    }
}
