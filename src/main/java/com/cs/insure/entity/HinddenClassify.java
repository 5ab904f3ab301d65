/*
 * Parcelable count for one hidden danger classify, used to pass statistics between screens. The
 * fields have no setters and are filled by deserialisation or from a parcel. writeToParcel and the
 * Parcel constructor move the four fields in one fixed order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Hidden dangers counted per classify, with the share as display text.
 */
public class HinddenClassify implements Parcelable {
    private int classifyID;
    private String classifyName;
    private int num;
    private String percentage;

    public int getClassifyID() {
        return classifyID;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public int getNum() {
        return num;
    }

    /**
     * Kept as text, so it is shown as given and is not computed from num here.
     */
    public String getPercentage() {
        return percentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.classifyID);
        dest.writeString(this.classifyName);
        dest.writeInt(this.num);
        // The order int, String, int, String must match the Parcel constructor. If the two ints
        // were swapped on one side only, they would be read into the wrong fields with no error.
        dest.writeString(this.percentage);
    }

    public HinddenClassify() {
    }

    protected HinddenClassify(Parcel in) {
        this.classifyID = in.readInt();
        this.classifyName = in.readString();
        this.num = in.readInt();
        this.percentage = in.readString();
    }

    public static final Creator<HinddenClassify> CREATOR = new Creator<HinddenClassify>() {
        @Override
        public HinddenClassify createFromParcel(Parcel source) {
            return new HinddenClassify(source);
        }

        @Override
        public HinddenClassify[] newArray(int size) {
            return new HinddenClassify[size];
        }
    };
}
