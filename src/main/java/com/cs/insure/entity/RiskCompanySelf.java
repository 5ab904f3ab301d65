/*
 * Carries three inspection counters and lets them travel through an Android Parcel. writeToParcel
 * writes them as three ints in the order check_danger, check_qualified, not_check, and the Parcel
 * constructor behind CREATOR reads them in that same order. toString prints all three, so values
 * 2, 5 and 1 give RiskCompanySelf{check_danger=2, check_qualified=5, not_check=1}.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:自检隐患数量
 */

public class RiskCompanySelf implements Parcelable {
    private int check_danger;//检查危险
    private int check_qualified;//检查合格
    private int not_check;//等待检查

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.check_danger);
        dest.writeInt(this.check_qualified);
        dest.writeInt(this.not_check);
    }

    public int getCheck_danger() {
        return check_danger;
    }

    public void setCheck_danger(int check_danger) {
        this.check_danger = check_danger;
    }

    public int getCheck_qualified() {
        return check_qualified;
    }

    public void setCheck_qualified(int check_qualified) {
        this.check_qualified = check_qualified;
    }

    public int getNot_check() {
        return not_check;
    }

    public void setNot_check(int not_check) {
        this.not_check = not_check;
    }

    public RiskCompanySelf() {
    }

    /**
     * Must read the ints in the order writeToParcel wrote them; since every field is an int,
     * swapping two reads would silently exchange those counts.
     */
    protected RiskCompanySelf(Parcel in) {
        this.check_danger = in.readInt();
        this.check_qualified = in.readInt();
        this.not_check = in.readInt();
    }

    /**
     * The framework looks up this field by name to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<RiskCompanySelf> CREATOR = new Parcelable.Creator<RiskCompanySelf>() {
        @Override
        public RiskCompanySelf createFromParcel(Parcel source) {
            return new RiskCompanySelf(source);
        }

        @Override
        public RiskCompanySelf[] newArray(int size) {
            return new RiskCompanySelf[size];
        }
    };

    @Override
    public String toString() {
        return "RiskCompanySelf{" +
                "check_danger=" + check_danger +
                ", check_qualified=" + check_qualified +
                ", not_check=" + not_check +
                '}';
    }
}
