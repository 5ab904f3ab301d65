/*
 * Holds per-group not_num and already_num counts, a rate string, and the group id and name, and
 * moves them through a Parcel as a fixed sequence of five values.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CompensateGroupList implements Parcelable {

    private int not_num;
    private int already_num;
    /**
     * already_rate is kept as text here, unlike the float rate in CompensateStatistics, so it
     * passes through exactly as set with no numeric parsing.
     */
    private String already_rate;
    /**
     * A boxed Long, so the group id can be null, unlike the primitive ids in the other entities.
     */
    private Long group_id;
    private String group_name;

    public int getNot_num() {
        return not_num;
    }

    public void setNot_num(int not_num) {
        this.not_num = not_num;
    }

    public int getAlready_num() {
        return already_num;
    }

    public void setAlready_num(int already_num) {
        this.already_num = already_num;
    }

    public String getAlready_rate() {
        return already_rate;
    }

    public void setAlready_rate(String already_rate) {
        this.already_rate = already_rate;
    }

    public Long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Long group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.not_num);
        dest.writeInt(this.already_num);
        dest.writeString(this.already_rate);
        // writeValue tags the value with its type, which lets a null group_id survive the round
        // trip; writeLong cannot encode null.
        dest.writeValue(this.group_id);
        dest.writeString(this.group_name);
    }

    public CompensateGroupList() {
    }

    protected CompensateGroupList(Parcel in) {
        this.not_num = in.readInt();
        this.already_num = in.readInt();
        this.already_rate = in.readString();
        // readValue returns Object, hence the cast; it yields null when null was written.
        this.group_id = (Long) in.readValue(Long.class.getClassLoader());
        this.group_name = in.readString();
    }

    public static final Parcelable.Creator<CompensateGroupList> CREATOR = new Parcelable.Creator<CompensateGroupList>() {
        @Override
        public CompensateGroupList createFromParcel(Parcel source) {
            return new CompensateGroupList(source);
        }

        @Override
        public CompensateGroupList[] newArray(int size) {
            return new CompensateGroupList[size];
        }
    };
}
