/*
 * Models one task record with its status, score, time values, coordinates, address and assignee,
 * plus three nested values: an Organ, a list of AttachMent and a list of RiskForm. It implements
 * Parcelable so the whole tree can travel in an Intent or Bundle. writeToParcel writes the 33
 * scalar fields first and the nested values last, and the protected Parcel constructor, reached
 * through CREATOR, reads them in the identical order. The nested types are parcelled through their
 * own writeToParcel and CREATOR, so a change to their layout also changes what this class reads
 * and writes.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Evaluate implements Parcelable {

    /**
     * status is a raw int. These named values are 1, 3 and 10, not a contiguous range, and nothing
     * here stops other values being stored.
     */
    public static final int STATUS_NON = 1;// 未开始
    public static final int STATUS_COMPLETE = 3;// 任务完成
    public static final int STATUS_DELETE = 10;// 任务删除

    /**
     * 风险任务id
     */
    private long risk_task_id;
    /**
     * 风险任务名字
     */
    private String task_name;
    private long form_id;
    private long organ_id;
    private String organ_name;
    /**
     * 骨干企业ID
     */
    private long company_id;
    /**
     * 骨干企业名字
     */
    private String company_name;
    private long grid_id;
    private String grid_name;
    private String user_id;
    private String user_name;
    private String create_people;
    private String people_name;
    private long type_id;
    private String type_name;
    private int status;
    /**
     * final_score is a double parcelled with writeDouble/readDouble, so fractional scores survive
     * the round trip unchanged.
     */
    private double final_score;
    private long created_at;
    private long changed_at;
    private long update_at;
    private long start_at;
    private long end_at;
    private String color;
    /**
     * attachment_ids is a single String parcelled as text, separate from the attachments list
     * below. The two are written independently, and nothing in this class keeps them consistent.
     */
    private String attachment_ids;
    /**
     * The coordinates are primitives defaulting to 0.0, so after parcelling a coordinate that was
     * never set looks the same as a real value of 0.0.
     */
    private double lng;
    private double lat;
    private String address;
    private String task_context;
    /**
     * is_edit is an int flag rather than a boolean and is parcelled with writeInt/readInt.
     */
    private int is_edit;
    private String assign_user_id;
    private String assign_user_name;
    private String description;


    private String color_name;
    /**
     * The nested Organ is written with writeParcelable, which records its class so it can be
     * rebuilt later. A null company is written as null and read back as null.
     */
    private Organ company;
    /**
     * writeTypedList writes a null list as a marker that createTypedArrayList turns back into
     * null. An absent list therefore stays null instead of becoming empty, and callers must
     * null-check both lists.
     */
    private List<AttachMent> attachments;

    private List<RiskForm> risk_items;

    public String getColor_name() {
        return color_name;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAssign_user_id() {
        return assign_user_id;
    }

    public void setAssign_user_id(String assign_user_id) {
        this.assign_user_id = assign_user_id;
    }

    public String getAssign_user_name() {
        return assign_user_name;
    }

    public void setAssign_user_name(String assign_user_name) {
        this.assign_user_name = assign_user_name;
    }

    public Organ getCompany() {
        return company;
    }

    public void setCompany(Organ company) {
        this.company = company;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * object and in the next writeToParcel.
     */
    public List<AttachMent> getAttachments() {
        return attachments;
    }

    /**
     * Stores the given list reference as is; later changes to that list are seen here.
     */
    public void setAttachments(List<AttachMent> attachments) {
        this.attachments = attachments;
    }

    public List<RiskForm> getRisk_items() {
        return risk_items;
    }

    public void setRisk_items(List<RiskForm> risk_items) {
        this.risk_items = risk_items;
    }

    public long getStart_at() {
        return start_at;
    }

    public void setStart_at(long start_at) {
        this.start_at = start_at;
    }

    public long getEnd_at() {
        return end_at;
    }

    public void setEnd_at(long end_at) {
        this.end_at = end_at;
    }

    public long getRisk_task_id() {
        return risk_task_id;
    }

    public void setRisk_task_id(long risk_task_id) {
        this.risk_task_id = risk_task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public long getForm_id() {
        return form_id;
    }

    public void setForm_id(long form_id) {
        this.form_id = form_id;
    }

    public long getOrgan_id() {
        return organ_id;
    }

    public void setOrgan_id(long organ_id) {
        this.organ_id = organ_id;
    }

    public String getOrgan_name() {
        return organ_name;
    }

    public void setOrgan_name(String organ_name) {
        this.organ_name = organ_name;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public long getGrid_id() {
        return grid_id;
    }

    public void setGrid_id(long grid_id) {
        this.grid_id = grid_id;
    }

    public String getGrid_name() {
        return grid_name;
    }

    public void setGrid_name(String grid_name) {
        this.grid_name = grid_name;
    }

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

    public String getCreate_people() {
        return create_people;
    }

    public void setCreate_people(String create_people) {
        this.create_people = create_people;
    }

    public String getPeople_name() {
        return people_name;
    }

    public void setPeople_name(String people_name) {
        this.people_name = people_name;
    }

    public long getType_id() {
        return type_id;
    }

    public void setType_id(long type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getFinal_score() {
        return final_score;
    }

    public void setFinal_score(double final_score) {
        this.final_score = final_score;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getChanged_at() {
        return changed_at;
    }

    public void setChanged_at(long changed_at) {
        this.changed_at = changed_at;
    }

    public long getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(long update_at) {
        this.update_at = update_at;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAttachment_ids() {
        return attachment_ids;
    }

    public void setAttachment_ids(String attachment_ids) {
        this.attachment_ids = attachment_ids;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTask_context() {
        return task_context;
    }

    public void setTask_context(String task_context) {
        this.task_context = task_context;
    }

    public int getIs_edit() {
        return is_edit;
    }

    public void setIs_edit(int is_edit) {
        this.is_edit = is_edit;
    }

    /**
     * Numbers start at 0; Strings, company and both lists start null.
     */
    public Evaluate() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.risk_task_id);
        dest.writeString(this.task_name);
        dest.writeLong(this.form_id);
        dest.writeLong(this.organ_id);
        dest.writeString(this.organ_name);
        dest.writeLong(this.company_id);
        dest.writeString(this.company_name);
        dest.writeLong(this.grid_id);
        dest.writeString(this.grid_name);
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.create_people);
        dest.writeString(this.people_name);
        dest.writeLong(this.type_id);
        dest.writeString(this.type_name);
        dest.writeInt(this.status);
        dest.writeDouble(this.final_score);
        dest.writeLong(this.created_at);
        dest.writeLong(this.changed_at);
        dest.writeLong(this.update_at);
        dest.writeLong(this.start_at);
        dest.writeLong(this.end_at);
        dest.writeString(this.color);
        dest.writeString(this.attachment_ids);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
        dest.writeString(this.address);
        dest.writeString(this.task_context);
        dest.writeInt(this.is_edit);
        // These four fields are declared elsewhere in the class but are written here after
        // is_edit. Parcel order follows these calls, not the order in which fields are declared.
        dest.writeString(this.assign_user_id);
        dest.writeString(this.assign_user_name);
        dest.writeString(this.description);
        dest.writeString(this.color_name);
        // flags is passed on so the nested Organ receives the same write flags as this object.
        dest.writeParcelable(this.company, flags);
        // writeTypedList writes the item count and then each element's own writeToParcel output,
        // with no class name per item. That is why the reader must name AttachMent.CREATOR and
        // RiskForm.CREATOR explicitly.
        dest.writeTypedList(this.attachments);
        dest.writeTypedList(this.risk_items);
    }

    /**
     * Reads in writeToParcel's order. For example, status is the 16th value and must stay an int
     * on both sides; otherwise final_score and everything after it would come from the wrong
     * bytes.
     */
    protected Evaluate(Parcel in) {
        this.risk_task_id = in.readLong();
        this.task_name = in.readString();
        this.form_id = in.readLong();
        this.organ_id = in.readLong();
        this.organ_name = in.readString();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        this.grid_id = in.readLong();
        this.grid_name = in.readString();
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.create_people = in.readString();
        this.people_name = in.readString();
        this.type_id = in.readLong();
        this.type_name = in.readString();
        this.status = in.readInt();
        this.final_score = in.readDouble();
        this.created_at = in.readLong();
        this.changed_at = in.readLong();
        this.update_at = in.readLong();
        this.start_at = in.readLong();
        this.end_at = in.readLong();
        this.color = in.readString();
        this.attachment_ids = in.readString();
        this.lng = in.readDouble();
        this.lat = in.readDouble();
        this.address = in.readString();
        this.task_context = in.readString();
        this.is_edit = in.readInt();
        this.assign_user_id = in.readString();
        this.assign_user_name = in.readString();
        this.description = in.readString();
        this.color_name = in.readString();
        // Passes Organ's class loader so readParcelable can resolve the class name that
        // writeParcelable recorded.
        this.company = in.readParcelable(Organ.class.getClassLoader());
        // Each CREATOR must match the element type written by writeTypedList above; a list written
        // as null comes back null.
        this.attachments = in.createTypedArrayList(AttachMent.CREATOR);
        this.risk_items = in.createTypedArrayList(RiskForm.CREATOR);
    }

    /**
     * The framework looks up this static field to rebuild Evaluate instances, including when an
     * Evaluate is itself nested in another Parcel.
     */
    public static final Creator<Evaluate> CREATOR = new Creator<Evaluate>() {
        @Override
        public Evaluate createFromParcel(Parcel source) {
            return new Evaluate(source);
        }

        @Override
        public Evaluate[] newArray(int size) {
            return new Evaluate[size];
        }
    };
}
