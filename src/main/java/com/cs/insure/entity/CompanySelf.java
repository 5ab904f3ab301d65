/*
 * Groups three CompanyRisk objects under rectify, finish and overdue and parcels each one as a
 * nested Parcelable, so the whole group can be handed between components as one object.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanySelf implements Parcelable {
    private CompanyRisk rectify;
    private CompanyRisk finish;
    private CompanyRisk overdue;

    public CompanyRisk getOverdue() {
        return overdue;
    }

    public void setOverdue(CompanyRisk overdue) {
        this.overdue = overdue;
    }

    public CompanyRisk getRectify() {
        return rectify;
    }

    public void setRectify(CompanyRisk rectify) {
        this.rectify = rectify;
    }

    public CompanyRisk getFinish() {
        return finish;
    }

    public void setFinish(CompanyRisk finish) {
        this.finish = finish;
    }

    public CompanySelf() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name before its data and writes a null
        // marker when a field is unset, so any of the three may be null.
        dest.writeParcelable(this.rectify, flags);
        dest.writeParcelable(this.finish, flags);
        dest.writeParcelable(this.overdue, flags);
    }

    protected CompanySelf(Parcel in) {
        // The CompanyRisk class loader lets the Parcel resolve the recorded class name; the three
        // reads must stay in the same rectify, finish, overdue order as the writes.
        this.rectify = in.readParcelable(CompanyRisk.class.getClassLoader());
        this.finish = in.readParcelable(CompanyRisk.class.getClassLoader());
        this.overdue = in.readParcelable(CompanyRisk.class.getClassLoader());
    }

    public static final Parcelable.Creator<CompanySelf> CREATOR = new Parcelable.Creator<CompanySelf>() {
        @Override
        public CompanySelf createFromParcel(Parcel source) {
            return new CompanySelf(source);
        }

        @Override
        public CompanySelf[] newArray(int size) {
            return new CompanySelf[size];
        }
    };
}
