/*
 * Holds three int values with getters and setters and lets them travel through an Android Parcel;
 * writeToParcel and the Parcel constructor must write and read the three ints in the same order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceApplyStatus implements Parcelable {
    private int status_wait;
    private int status_reject;
    private int status_access;

    public int getStatus_wait() {
        return status_wait;
    }

    public void setStatus_wait(int status_wait) {
        this.status_wait = status_wait;
    }

    public int getStatus_reject() {
        return status_reject;
    }

    public void setStatus_reject(int status_reject) {
        this.status_reject = status_reject;
    }

    public int getStatus_access() {
        return status_access;
    }

    public void setStatus_access(int status_access) {
        this.status_access = status_access;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: wait, reject, access, matching the reads in the
        // Parcel constructor, and reordering either side swaps the values silently.
        dest.writeInt(this.status_wait);
        dest.writeInt(this.status_reject);
        dest.writeInt(this.status_access);
    }

    public ServiceApplyStatus() {
    }

    protected ServiceApplyStatus(Parcel in) {
        this.status_wait = in.readInt();
        this.status_reject = in.readInt();
        this.status_access = in.readInt();
    }

    /**
     * Android finds this factory through the static field named CREATOR; newArray returns an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<ServiceApplyStatus> CREATOR = new Parcelable.Creator<ServiceApplyStatus>() {
        @Override
        public ServiceApplyStatus createFromParcel(Parcel source) {
            return new ServiceApplyStatus(source);
        }

        @Override
        public ServiceApplyStatus[] newArray(int size) {
            return new ServiceApplyStatus[size];
        }
    };
}
