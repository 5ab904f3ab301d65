/*
 * Holds one visit to a company: who visited, the intent, how the visit was made, where, when the
 * next visit is due, the notes and any attachments. Most values have getters only. Setters cover
 * what a form fills in, plus address and coordinates, which can be set after creation.
 * writeToParcel and the Parcel constructor must list the fields in exactly the same order and with
 * matching types, because a Parcel is read back by position. The nested Organ and AttachMent
 * values travel through their own Parcelable code.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A customer visit record (公司意向 / 拜访记录) from /company_wish/*. Parcelable so it travels in the
 * "record" extra; the fields are written and read in declaration order.
 */
public class Record implements Parcelable {
    private long id;
    // 拜访的企业
    private long company_id;
    private String company_name;
    private Organ company;
    // 意向 1~4
    private int type;
    // 1 线下拜访, 其他 电话拜访
    private int visit_type;
    // 1 = 签到
    private int is_check;
    private String address;
    private double lat;
    private double lng;
    // 下次拜访时间, 秒
    private long next_visitDate;
    // 拜访内容
    private String context;
    // 秒
    private long created_at;
    private String user_name;
    private String attachment_ids;
    private List<AttachMent> attachment;

    public long getId() {
        return id;
    }

    public long getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public Organ getCompany() {
        return company;
    }

    public int getType() {
        return type;
    }

    public int getVisit_type() {
        return visit_type;
    }

    public int getIs_check() {
        return is_check;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Address, lat and lng are the only location fields with setters, so a caller can fill in a
     * position after the record is built.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getNext_visitDate() {
        return next_visitDate;
    }

    public String getContext() {
        return context;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAttachment_ids() {
        return attachment_ids;
    }

    public List<AttachMent> getAttachment() {
        return attachment;
    }

    // Setters for the visit form (AddRecordActivity), which builds the record it previews.
    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVisit_type(int visit_type) {
        this.visit_type = visit_type;
    }

    public void setNext_visitDate(long next_visitDate) {
        this.next_visitDate = next_visitDate;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setAttachment_ids(String attachment_ids) {
        this.attachment_ids = attachment_ids;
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
        // The write order is the wire format. The constructor below reads these sixteen values
        // back in the same sequence, so adding, removing or reordering a field here needs the same
        // change there, or every later value is read from the wrong position.
        dest.writeLong(this.id);
        dest.writeLong(this.company_id);
        dest.writeString(this.company_name);
        // The nested Organ is written along with its class name, which is why the reader passes
        // Organ's class loader. A null company round-trips as null.
        dest.writeParcelable(this.company, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.visit_type);
        dest.writeInt(this.is_check);
        dest.writeString(this.address);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeLong(this.next_visitDate);
        dest.writeString(this.context);
        dest.writeLong(this.created_at);
        dest.writeString(this.user_name);
        dest.writeString(this.attachment_ids);
        // A null list is written as a marker that createTypedArrayList turns back into null, so an
        // absent attachment list stays absent rather than becoming empty.
        dest.writeTypedList(this.attachment);
    }

    /**
     * Empty constructor for building a record field by field through the setters.
     */
    public Record() {
    }

    protected Record(Parcel in) {
        this.id = in.readLong();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        // Organ's class loader lets the unmarshaller find the nested app class by the name written
        // with it.
        this.company = in.readParcelable(Organ.class.getClassLoader());
        this.type = in.readInt();
        this.visit_type = in.readInt();
        this.is_check = in.readInt();
        this.address = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.next_visitDate = in.readLong();
        this.context = in.readString();
        this.created_at = in.readLong();
        this.user_name = in.readString();
        this.attachment_ids = in.readString();
        // Builds a fresh ArrayList through AttachMent.CREATOR, so the received record never shares
        // the sender's list object.
        this.attachment = in.createTypedArrayList(AttachMent.CREATOR);
    }

    /**
     * Entry point the framework uses to recreate Record objects from Intent extras and Bundles. It
     * must stay public static final and keep the name CREATOR.
     */
    public static final Creator<Record> CREATOR = new Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel source) {
            return new Record(source);
        }

        @Override
        public Record[] newArray(int size) {
            // Only allocates the array; its slots stay null until the caller fills them.
            return new Record[size];
        }
    };
}
