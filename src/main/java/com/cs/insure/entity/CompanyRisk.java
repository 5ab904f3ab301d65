/*
 * Parcelable holder of a group name and its InnerCompanyRisk list, so a group can be passed
 * between screens with its nested risks. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One group of a company's self-inspection risks (rectify, finish or overdue in CompanySelf):
 * the group name and its risks. A missing list stays null.
 */
public class CompanyRisk implements Parcelable {
    private String name;
    private List<InnerCompanyRisk> list;

    public String getName() {
        return name;
    }

    public List<InnerCompanyRisk> getList() {
        return list;
    }

    public CompanyRisk() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Each element is written through its own writeToParcel, and the read side rebuilds
        // elements with InnerCompanyRisk.CREATOR.
        dest.writeTypedList(this.list);
    }

    protected CompanyRisk(Parcel in) {
        this.name = in.readString();
        // Read in the order written: the name first, then the typed list.
        this.list = in.createTypedArrayList(InnerCompanyRisk.CREATOR);
    }

    public static final Parcelable.Creator<CompanyRisk> CREATOR = new Parcelable.Creator<CompanyRisk>() {
        @Override
        public CompanyRisk createFromParcel(Parcel source) {
            return new CompanyRisk(source);
        }

        @Override
        public CompanyRisk[] newArray(int size) {
            return new CompanyRisk[size];
        }
    };
}
