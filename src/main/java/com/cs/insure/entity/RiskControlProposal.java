/*
 * Pairs a task id with one suggestion text and carries them through an Android Parcel:
 * writeToParcel writes the long and then the String, and the Parcel constructor behind CREATOR
 * reads them back in that order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RiskControlProposal implements Parcelable {
    private long task_id;//任务id
    private String management_suggest;//风险管控建议

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public String getManagement_suggest() {
        return management_suggest;
    }

    public void setManagement_suggest(String management_suggest) {
        this.management_suggest = management_suggest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.task_id);
        dest.writeString(this.management_suggest);
    }

    public RiskControlProposal() {
    }

    /**
     * The long must be read before the String to match writeToParcel; a null suggestion written by
     * writeString comes back as null.
     */
    protected RiskControlProposal(Parcel in) {
        this.task_id = in.readLong();
        this.management_suggest = in.readString();
    }

    public static final Parcelable.Creator<RiskControlProposal> CREATOR = new Parcelable.Creator<RiskControlProposal>() {
        @Override
        public RiskControlProposal createFromParcel(Parcel source) {
            return new RiskControlProposal(source);
        }

        @Override
        public RiskControlProposal[] newArray(int size) {
            return new RiskControlProposal[size];
        }
    };
}
