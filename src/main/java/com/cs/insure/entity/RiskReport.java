/*
 * Holds one risk inspection task as a flat record of ids, names, counts, timestamps, coordinates
 * and contact strings, and carries it across Android process or component boundaries as a
 * Parcelable. Callers fill it through the setters or the no-argument constructor. writeToParcel
 * flattens every field into a Parcel in a fixed order, and CREATOR rebuilds an instance through
 * the protected Parcel constructor, which reads the same fields back in that same order. The two
 * methods are coupled only by position, so any field added, removed or reordered must change both
 * in the same way.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RiskReport implements Parcelable {
    /**
     * Audit status codes are 10, 11, 12, 20 and 22, with gaps at 13 to 19 and at 21. A check
     * should name each constant rather than test a numeric range.
     */
    public static final int TASKSTATUS_AUDIT_NON = 10; //未审核
    public static final int TASKSTATUS_AUDIT_FINISH = 11; //审核通过
    public static final int TASKSTATUS_AUDIT_APPEAL = 12;  //审核申诉
    public static final int TASKSTATUS_AUDIT_EXAMINED = 20; //已验审核
    public static final int TASKSTATUS_AUDIT_REJECT = 22; //驳回


    
    /**
     * Status codes in this group are 1, 3 and 4, with no 2. The value 3 also equals TASKSTATUS_OFF
     * below, so a stored 3 can only be read correctly against the group that belongs to the field
     * it came from.
     */
    public static final int STATUS_NON = 1;  //排查中、待整改
    public static final int STATUS_FINISH = 3;  //已提交
    public static final int STATUS_RECTIFY = 4;  //已整改

    /**
     * These two task codes use low values that overlap the STATUS group: 2 here, and 3 shared with
     * STATUS_FINISH.
     */
    public static final int TASKSTATUS_SIGN = 2;  //已签到




    public static final int TASKSTATUS_OFF = 3;  //已签退


    private long task_id;

    private String task_name;

    private String task_context;

    private long company_id;

    private String company_name;

    private long grid_id;

    private String grid_name;

    private int task_level;

    private long type_id;

    private long form_id;

    private long form_type_id;

    /**
     * A plain int with no check against any constant group. Any value set here is stored and
     * parcelled unchanged.
     */
    private int status;

    private long created_at;

    private long changed_at;

    private long inspector_id;

    private String inspector_name;

    private long service_plan_id;

    private long user_id;

    private String user_name;

    private String create_people;

    private int task_type;

    /**
     * Longitude and latitude travel as doubles, so full precision survives the parcel round trip.
     */
    private double lng;

    private double lat;

    private String address;  //详细地址

    private String remark;

    private String reason;

    /**
     * The score is kept as a String, not a number. Any parsing is left to callers, and null passes
     * through the parcel unchanged.
     */
    private String final_score;

    private int hidden_danger_total;

    private int risk_total;

    private String form_name;

    /**
     * The set of executor ids is held as one String, not a list, and is parcelled with
     * writeString, so its internal format passes through untouched. count_user is a separate int,
     * and nothing in this class keeps it in step with the ids held here.
     */
    private String assign_user_id;  //执行人id集合
    private String assign_user_name;  //执行人名称

    private int count_user;  //执行人员数量

    private int publish_organ_type;

    private long third_party_organ_id;

    private String third_party_organ_name;

    private long end_at;

    private String safety_person;

    private String safety_phone;

    private String expert_phone;

    private String insure_business_people;

    private String insure_business_phone;

    private String management_suggest;  //建议

    private String report_path;

    /**
     * is_overdue and is_over (declared below) are two independent ints. Both are parcelled, and
     * setting one never changes the other.
     */
    private int is_overdue;

    /**
     * inspectorName is a separate field from inspector_name. Both are written and read, and
     * neither setter touches the other field.
     */
    private String inspectorName;

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    /**
     * This field is declared after its accessors. Java allows that, and it is still included in
     * the parcel as the last value written and read.
     */
    private int is_over;

    public String getInspectorName() {
        return inspectorName;
    }

    public void setInspectorName(String inspectorName) {
        this.inspectorName = inspectorName;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_context() {
        return task_context;
    }

    public void setTask_context(String task_context) {
        this.task_context = task_context;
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

    public int getTask_level() {
        return task_level;
    }

    public void setTask_level(int task_level) {
        this.task_level = task_level;
    }

    public long getType_id() {
        return type_id;
    }

    public void setType_id(long type_id) {
        this.type_id = type_id;
    }

    public long getForm_id() {
        return form_id;
    }

    public void setForm_id(long form_id) {
        this.form_id = form_id;
    }

    public long getForm_type_id() {
        return form_type_id;
    }

    public void setForm_type_id(long form_type_id) {
        this.form_type_id = form_type_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public long getInspector_id() {
        return inspector_id;
    }

    public void setInspector_id(long inspector_id) {
        this.inspector_id = inspector_id;
    }

    public String getInspector_name() {
        return inspector_name;
    }

    public void setInspector_name(String inspector_name) {
        this.inspector_name = inspector_name;
    }

    public long getService_plan_id() {
        return service_plan_id;
    }

    public void setService_plan_id(long service_plan_id) {
        this.service_plan_id = service_plan_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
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

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getFinal_score() {
        return final_score;
    }

    public void setFinal_score(String final_score) {
        this.final_score = final_score;
    }

    public int getHidden_danger_total() {
        return hidden_danger_total;
    }

    public void setHidden_danger_total(int hidden_danger_total) {
        this.hidden_danger_total = hidden_danger_total;
    }

    public int getRisk_total() {
        return risk_total;
    }

    public void setRisk_total(int risk_total) {
        this.risk_total = risk_total;
    }

    public String getForm_name() {
        return form_name;
    }

    public void setForm_name(String form_name) {
        this.form_name = form_name;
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

    public int getCount_user() {
        return count_user;
    }

    public void setCount_user(int count_user) {
        this.count_user = count_user;
    }

    public int getPublish_organ_type() {
        return publish_organ_type;
    }

    public void setPublish_organ_type(int publish_organ_type) {
        this.publish_organ_type = publish_organ_type;
    }

    public long getThird_party_organ_id() {
        return third_party_organ_id;
    }

    public void setThird_party_organ_id(long third_party_organ_id) {
        this.third_party_organ_id = third_party_organ_id;
    }

    public String getThird_party_organ_name() {
        return third_party_organ_name;
    }

    public void setThird_party_organ_name(String third_party_organ_name) {
        this.third_party_organ_name = third_party_organ_name;
    }

    public long getEnd_at() {
        return end_at;
    }

    public void setEnd_at(long end_at) {
        this.end_at = end_at;
    }

    public String getSafety_person() {
        return safety_person;
    }

    public void setSafety_person(String safety_person) {
        this.safety_person = safety_person;
    }

    public String getSafety_phone() {
        return safety_phone;
    }

    public void setSafety_phone(String safety_phone) {
        this.safety_phone = safety_phone;
    }

    public String getExpert_phone() {
        return expert_phone;
    }

    public void setExpert_phone(String expert_phone) {
        this.expert_phone = expert_phone;
    }

    public String getInsure_business_people() {
        return insure_business_people;
    }

    public void setInsure_business_people(String insure_business_people) {
        this.insure_business_people = insure_business_people;
    }

    public String getInsure_business_phone() {
        return insure_business_phone;
    }

    public void setInsure_business_phone(String insure_business_phone) {
        this.insure_business_phone = insure_business_phone;
    }

    public String getManagement_suggest() {
        return management_suggest;
    }

    public void setManagement_suggest(String management_suggest) {
        this.management_suggest = management_suggest;
    }

    public String getReport_path() {
        return report_path;
    }

    public void setReport_path(String report_path) {
        this.report_path = report_path;
    }

    public int getIs_overdue() {
        return is_overdue;
    }

    public void setIs_overdue(int is_overdue) {
        this.is_overdue = is_overdue;
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit default one. It leaves
     * every numeric field at 0 and every String at null.
     */
    public RiskReport() {
    }
    /**
     * Android looks up a public static field with exactly this name to rebuild instances from a
     * Parcel. Renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<RiskReport> CREATOR = new Creator<RiskReport>() {
        @Override
        public RiskReport createFromParcel(Parcel in) {
            return new RiskReport(in);
        }

        @Override
        public RiskReport[] newArray(int size) {
            // Returns an array of the requested length filled with nulls. Parcel uses it when
            // reading typed arrays of this class.
            return new RiskReport[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.task_id);
        dest.writeString(this.task_name);
        dest.writeString(this.task_context);
        dest.writeLong(this.company_id);
        dest.writeString(this.company_name);
        dest.writeLong(this.grid_id);
        dest.writeString(this.grid_name);
        dest.writeInt(this.task_level);
        dest.writeLong(this.type_id);
        dest.writeLong(this.form_id);
        dest.writeLong(this.form_type_id);
        dest.writeInt(this.status);
        dest.writeLong(this.created_at);
        dest.writeLong(this.changed_at);
        dest.writeLong(this.inspector_id);
        dest.writeString(this.inspector_name);
        dest.writeLong(this.service_plan_id);
        dest.writeLong(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.create_people);
        dest.writeInt(this.task_type);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
        dest.writeString(this.address);
        dest.writeString(this.remark);
        dest.writeString(this.reason);
        dest.writeString(this.final_score);
        dest.writeInt(this.hidden_danger_total);
        dest.writeInt(this.risk_total);
        dest.writeString(this.form_name);
        dest.writeString(this.assign_user_id);
        dest.writeString(this.assign_user_name);
        dest.writeInt(this.count_user);
        dest.writeInt(this.publish_organ_type);
        dest.writeLong(this.third_party_organ_id);
        dest.writeString(this.third_party_organ_name);
        dest.writeLong(this.end_at);
        dest.writeString(this.safety_person);
        dest.writeString(this.safety_phone);
        dest.writeString(this.expert_phone);
        dest.writeString(this.insure_business_people);
        dest.writeString(this.insure_business_phone);
        dest.writeString(this.management_suggest);
        dest.writeString(this.report_path);
        // is_overdue, inspectorName and is_over are the final three values. The reader ends with
        // the same three in the same order, so a new field is safest added at the end of both
        // methods together.
        dest.writeInt(this.is_overdue);
        dest.writeString(this.inspectorName);
        dest.writeInt(this.is_over);
    }

    /**
     * Reached through CREATOR.createFromParcel or a subclass. It must read exactly as many values,
     * of the same types and in the same order, as writeToParcel wrote.
     */
    protected RiskReport(Parcel in) {
        this.task_id = in.readLong();
        this.task_name = in.readString();
        this.task_context = in.readString();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        this.grid_id = in.readLong();
        this.grid_name = in.readString();
        this.task_level = in.readInt();
        this.type_id = in.readLong();
        this.form_id = in.readLong();
        this.form_type_id = in.readLong();
        this.status = in.readInt();
        this.created_at = in.readLong();
        this.changed_at = in.readLong();
        this.inspector_id = in.readLong();
        this.inspector_name = in.readString();
        this.service_plan_id = in.readLong();
        this.user_id = in.readLong();
        this.user_name = in.readString();
        this.create_people = in.readString();
        this.task_type = in.readInt();
        // Swapping two reads of the same type, such as lng and lat, raises no error but silently
        // exchanges the two values.
        this.lng = in.readDouble();
        this.lat = in.readDouble();
        this.address = in.readString();
        this.remark = in.readString();
        this.reason = in.readString();
        this.final_score = in.readString();
        this.hidden_danger_total = in.readInt();
        this.risk_total = in.readInt();
        this.form_name = in.readString();
        this.assign_user_id = in.readString();
        this.assign_user_name = in.readString();
        this.count_user = in.readInt();
        this.publish_organ_type = in.readInt();
        this.third_party_organ_id = in.readLong();
        this.third_party_organ_name = in.readString();
        this.end_at = in.readLong();
        this.safety_person = in.readString();
        this.safety_phone = in.readString();
        this.expert_phone = in.readString();
        this.insure_business_people = in.readString();
        this.insure_business_phone = in.readString();
        this.management_suggest = in.readString();
        this.report_path = in.readString();
        this.is_overdue = in.readInt();
        this.inspectorName = in.readString();
        this.is_over = in.readInt();
    }
}
