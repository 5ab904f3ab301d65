/*
 * Holds one hidden-danger record tied to a company, grid, task and inspector, together with its
 * attachment list, feedback list and a nested Organ, and lets Android pass it between components
 * through a Parcel. Plain getters and setters fill and read the fields. writeToParcel flattens
 * them in a fixed sequence, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in exactly that sequence. Any field that is added, removed or retyped must change both
 * methods in step, or every later value is read from the wrong position.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RiskCompanyMap implements Parcelable {
    /**
     * Values meant for hidden_danger_status; nothing in this class checks that the field holds one
     * of them, so the setter and the parcel accept any int.
     */
    public static final int STATUS_NO = 1;//未整改
    public static final int STATUS_END = 2;//已经整改
    private long id;
    private String hidden_danger_name;//隐患名称
    /**
     * Only an instance built with the no-argument constructor starts at STATUS_END; the Parcel
     * constructor replaces it with whatever int was written.
     */
    private int hidden_danger_status = STATUS_END;//隐患状态
    private String answer;//答案
    private String description;//描述
    private long grid_id;//网格ID
    private String grid_name;//网格名
    private long company_id;//单位ID
    private String company_name;//单位名称
    private long company_type_id;//单位类型ID
    private long task_id;//任务ID
    private long task_item_id;
    private long item_id;//企业自检项目ID
    private String classify;//隐患类型
    private long deadline_end_at;//整改期限
    private int final_result;//检查结果
    private long created_at;//创建时间
    private long changed_at;//更新时间
    private int hidden_trouble_grade;//隐患等级
    private long inspector_id;//检查人id
    private String inspect_source;//隐患来源
    private double lng;//经度
    private double lat;//纬度
    private String real_name;//检查人
    /**
     * Written with writeParcelable, so Organ must itself be Parcelable; it is read back through
     * Organ's class loader, and a null company round-trips as null.
     */
    private Organ company;//检查单位

    /**
     * getAttachments/setAttachments and getAttachMents/setAttachMents both read and write this one
     * field, so a list set through one pair is returned by the other.
     */
    private List<AttachMent> attachments;
    /**
     * Parceled with writeTypedList and rebuilt with FeedBack.CREATOR, so FeedBack must be
     * Parcelable with a public CREATOR; a null list is written as a count of -1 and read back as
     * null.
     */
    private List<FeedBack> feedback;

    /**
     * Left empty so the fields keep their declared defaults, including STATUS_END for
     * hidden_danger_status, until the setters fill them.
     */
    public RiskCompanyMap() {
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public Organ getCompany() {
        return company;
    }

    public void setCompany(Organ company) {
        this.company = company;
    }

    public String getInspect_source() {
        return inspect_source;
    }

    public void setInspect_source(String inspect_source) {
        this.inspect_source = inspect_source;
    }

    public String getGrid_name() {
        return grid_name;
    }

    public void setGrid_name(String grid_name) {
        this.grid_name = grid_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public List<AttachMent> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachMent> attachments) {
        this.attachments = attachments;
    }

    public List<FeedBack> getFeedback() {
        return feedback;
    }

    public void setFeedback(List<FeedBack> feedback) {
        this.feedback = feedback;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHidden_danger_name() {
        return hidden_danger_name;
    }

    public void setHidden_danger_name(String hidden_danger_name) {
        this.hidden_danger_name = hidden_danger_name;
    }

    public int getHidden_danger_status() {
        return hidden_danger_status;
    }

    public void setHidden_danger_status(int hidden_danger_status) {
        this.hidden_danger_status = hidden_danger_status;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getGrid_id() {
        return grid_id;
    }

    public void setGrid_id(long grid_id) {
        this.grid_id = grid_id;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public long getCompany_type_id() {
        return company_type_id;
    }

    public void setCompany_type_id(long company_type_id) {
        this.company_type_id = company_type_id;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public long getTask_item_id() {
        return task_item_id;
    }

    public void setTask_item_id(long task_item_id) {
        this.task_item_id = task_item_id;
    }

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public long getDeadline_end_at() {
        return deadline_end_at;
    }

    public void setDeadline_end_at(long deadline_end_at) {
        this.deadline_end_at = deadline_end_at;
    }

    public int getFinal_result() {
        return final_result;
    }

    public void setFinal_result(int final_result) {
        this.final_result = final_result;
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

    public int getHidden_trouble_grade() {
        return hidden_trouble_grade;
    }

    public void setHidden_trouble_grade(int hidden_trouble_grade) {
        this.hidden_trouble_grade = hidden_trouble_grade;
    }

    public long getInspector_id() {
        return inspector_id;
    }

    public void setInspector_id(long inspector_id) {
        this.inspector_id = inspector_id;
    }

    /**
     * Second accessor pair over the attachments field; it returns the same list object as
     * getAttachments.
     */
    public List<AttachMent> getAttachMents() {
        return attachments;
    }

    public void setAttachMents(List<AttachMent> attachMents) {
        this.attachments = attachMents;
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
        dest.writeLong(this.id);
        dest.writeString(this.hidden_danger_name);
        dest.writeInt(this.hidden_danger_status);
        dest.writeString(this.answer);
        dest.writeString(this.description);
        dest.writeLong(this.grid_id);
        dest.writeString(this.grid_name);
        dest.writeLong(this.company_id);
        dest.writeString(this.company_name);
        dest.writeLong(this.company_type_id);
        dest.writeLong(this.task_id);
        dest.writeLong(this.task_item_id);
        dest.writeLong(this.item_id);
        dest.writeString(this.classify);
        dest.writeLong(this.deadline_end_at);
        dest.writeInt(this.final_result);
        dest.writeLong(this.created_at);
        dest.writeLong(this.changed_at);
        dest.writeInt(this.hidden_trouble_grade);
        dest.writeLong(this.inspector_id);
        dest.writeString(this.inspect_source);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
        // The incoming flags are forwarded so the nested Organ is written in the same mode as this
        // object.
        dest.writeParcelable(this.company, flags);
        dest.writeString(this.real_name);
        dest.writeTypedList(this.attachments);
        dest.writeTypedList(this.feedback);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; it is protected and is reached
     * through CREATOR.createFromParcel.
     */
    protected RiskCompanyMap(Parcel in) {
        this.id = in.readLong();
        this.hidden_danger_name = in.readString();
        this.hidden_danger_status = in.readInt();
        this.answer = in.readString();
        this.description = in.readString();
        this.grid_id = in.readLong();
        this.grid_name = in.readString();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        this.company_type_id = in.readLong();
        this.task_id = in.readLong();
        this.task_item_id = in.readLong();
        this.item_id = in.readLong();
        this.classify = in.readString();
        this.deadline_end_at = in.readLong();
        this.final_result = in.readInt();
        this.created_at = in.readLong();
        this.changed_at = in.readLong();
        this.hidden_trouble_grade = in.readInt();
        this.inspector_id = in.readLong();
        this.inspect_source = in.readString();
        this.lng = in.readDouble();
        this.lat = in.readDouble();
        // Organ's class loader is passed so readParcelable can find Organ's CREATOR among the
        // app's classes.
        this.company = in.readParcelable(Organ.class.getClassLoader());
        this.real_name = in.readString();
        // createTypedArrayList returns a new ArrayList, or null when the writer stored a null
        // list.
        this.attachments = in.createTypedArrayList(AttachMent.CREATOR);
        this.feedback = in.createTypedArrayList(FeedBack.CREATOR);
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel;
     * newArray lets the framework allocate arrays of this type, for example newArray(3) yields
     * three null slots.
     */
    public static final Parcelable.Creator<RiskCompanyMap> CREATOR = new Parcelable.Creator<RiskCompanyMap>() {
        @Override
        public RiskCompanyMap createFromParcel(Parcel source) {
            return new RiskCompanyMap(source);
        }

        @Override
        public RiskCompanyMap[] newArray(int size) {
            return new RiskCompanyMap[size];
        }
    };
}
