/*
 * Records one sign-in for a task, with its time, address, coordinates, attachment id string and
 * attachment objects, and carries it between Android components as a Parcel. writeToParcel and the
 * Parcel constructor handle the same seven values in the same order, ending with the typed
 * attachment list, and CREATOR rebuilds instances from that stream.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SignInInfo implements Parcelable {
    private long task_id;
    private String attachment_ids;
    private long sign_at;
    private String address;
    /**
     * lng is parcelled before lat, both as doubles, so swapping the reads would silently exchange
     * longitude and latitude.
     */
    private double lng;//经度
    private double lat;//纬度

    private List<AttachMent> attachment;

    public List<AttachMent> getAttachment() {
            return attachment;
    }

    public void setAttachment(List<AttachMent> attachment) {
            this.attachment = attachment;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public String getAttachment_ids() {
        return attachment_ids;
    }

    public void setAttachment_ids(String attachment_ids) {
        this.attachment_ids = attachment_ids;
    }

    public long getSign_at() {
        return sign_at;
    }

    public void setSign_at(long sign_at) {
        this.sign_at = sign_at;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.task_id);
        dest.writeString(this.attachment_ids);
        dest.writeLong(this.sign_at);
        dest.writeString(this.address);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
        // A null attachment list is written as size -1 and read back as null; each element is
        // rebuilt through AttachMent.CREATOR.
        dest.writeTypedList(this.attachment);
    }

    public SignInInfo() {
    }

    protected SignInInfo(Parcel in) {
        this.task_id = in.readLong();
        this.attachment_ids = in.readString();
        this.sign_at = in.readLong();
        this.address = in.readString();
        this.lng = in.readDouble();
        this.lat = in.readDouble();
        this.attachment = in.createTypedArrayList(AttachMent.CREATOR);
    }

    public static final Creator<SignInInfo> CREATOR = new Creator<SignInInfo>() {
        @Override
        public SignInInfo createFromParcel(Parcel source) {
            return new SignInInfo(source);
        }

        @Override
        public SignInInfo[] newArray(int size) {
            return new SignInInfo[size];
        }
    };
}
