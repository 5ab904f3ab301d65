/*
 * Holds per-user not_num and already_num counts with a textual rate, user id and user name, and
 * moves them through a Parcel as two ints followed by three strings.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CompensateUserList implements Parcelable {

    private int not_num;
    private int already_num;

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

    /**
     * user_id is a String here, whereas ids in the other entities are numeric; it passes through
     * unchanged.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * These fields are declared after the accessors; their Parcel slots are third, fourth and
     * fifth, as set by writeToParcel rather than by this position.
     */
    private String already_rate;
    private String user_id;
    private String user_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.not_num);
        dest.writeInt(this.already_num);
        dest.writeString(this.already_rate);
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
    }

    public CompensateUserList() {
    }

    /**
     * Reads the two ints and then the three strings, matching writeToParcel; any string written as
     * null comes back null.
     */
    protected CompensateUserList(Parcel in) {
        this.not_num = in.readInt();
        this.already_num = in.readInt();
        this.already_rate = in.readString();
        this.user_id = in.readString();
        this.user_name = in.readString();
    }

    public static final Parcelable.Creator<CompensateUserList> CREATOR = new Parcelable.Creator<CompensateUserList>() {
        @Override
        public CompensateUserList createFromParcel(Parcel source) {
            return new CompensateUserList(source);
        }

        @Override
        public CompensateUserList[] newArray(int size) {
            return new CompensateUserList[size];
        }
    };
}
