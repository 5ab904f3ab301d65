/*
 * Holds four strings and a list of AttachMent items and moves them through an Android Parcel. The
 * only constructor takes a Parcel, so in the shown code instances come from CREATOR. The field
 * order in that constructor must match writeToParcel.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceRemarkInfo implements Parcelable {

    private String service_type;
    private String data_id;
    private String remark;
    /**
     * This string is stored and parcelled separately from the attachment list; no code here
     * derives one from the other.
     */
    private String attachment_ids;
    private List<AttachMent> attachment;

    protected ServiceRemarkInfo(Parcel in) {
        service_type = in.readString();
        data_id = in.readString();
        remark = in.readString();
        attachment_ids = in.readString();
        // The list is rebuilt through AttachMent.CREATOR; a list written as null comes back as
        // null, and any other list comes back as a new ArrayList.
        attachment = in.createTypedArrayList(AttachMent.CREATOR);
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAttachment_ids() {
        return attachment_ids;
    }

    public void setAttachment_ids(String attachment_ids) {
        this.attachment_ids = attachment_ids;
    }

    public List<AttachMent> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<AttachMent> attachment) {
        this.attachment = attachment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the four strings in declaration order, then the typed list; each may be null, and
        // the matching read restores it as null.
        dest.writeString(service_type);
        dest.writeString(data_id);
        dest.writeString(remark);
        dest.writeString(attachment_ids);
        dest.writeTypedList(attachment);

    }

    public static final Creator<ServiceRemarkInfo> CREATOR = new Creator<ServiceRemarkInfo>() {
        @Override
        public ServiceRemarkInfo createFromParcel(Parcel in) {
            return new ServiceRemarkInfo(in);
        }

        @Override
        public ServiceRemarkInfo[] newArray(int size) {
            return new ServiceRemarkInfo[size];
        }
    };
}
