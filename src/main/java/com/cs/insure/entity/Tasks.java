/*
 * Tasks is a plain data holder for one task record, with a getter and setter for each field, made
 * Parcelable so instances can cross Android component boundaries. writeToParcel flattens every
 * field in a fixed order, and the Parcel constructor reads them back in that same order. The
 * nested LocalEdit travels inside the same parcel as a child Parcelable. The static CREATOR is the
 * entry point the framework uses to rebuild a Tasks from a Parcel.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Tasks implements Parcelable {
    private long task_id;
    private String task_name;
    private String task_context;
    private long company_id;
    private long grid_id;
    private int task_level;
    private long type_id;
    private long form_id;
    private long form_type_id;
    private int status;
    private long created_at;
    private long changed_at;
    private long inspector_id;
    private String user_id;
    private String assign_user_id;
    private long create_people;
    private int task_type;
    private double lng;
    private double lat;
    private int hidden_danger_total;

    public String getForm_name() {
        return form_name;
    }

    public void setForm_name(String form_name) {
        this.form_name = form_name;
    }

    private String address;
    private String remark;
    private String reason;

    /**
     * Declared after its accessors, which Java allows. Only the parcel order matters: form_name is
     * the 24th value, written after reason and before final_score.
     */
    private String form_name;

    public int getHidden_danger_total() {
        return hidden_danger_total;
    }

    public void setHidden_danger_total(int hidden_danger_total) {
        this.hidden_danger_total = hidden_danger_total;
    }

    public double getFinal_score() {
        return final_score;
    }

    public void setFinal_score(double final_score) {
        this.final_score = final_score;
    }


    /**
     * Second-to-last value in the parcel, just before localEdit.
     */
    private double final_score;

    /**
     * Three named int codes. Nothing in this class checks status against them, so setStatus and
     * the parcel constructor accept any int.
     */
    public static final int STATUS_NON = 1;
    public static final int STATUS_FINISH = 3;
    public static final int STATUS_RECTIFY = 4;

    /**
     * Numeric fields start at zero and strings at null. localEdit still gets a fresh LocalEdit
     * from its field initializer.
     */
    public Tasks() {

    }

    /**
     * Must read the same types in the same order as writeToParcel, because a Parcel has no field
     * names. If one side gains, drops or reorders a value, every later value is misread. For
     * example, swapping the lng and lat writes would silently swap the coordinates on the
     * receiving side.
     */
    protected Tasks(Parcel in) {
        task_id = in.readLong();
        task_name = in.readString();
        task_context = in.readString();
        company_id = in.readLong();
        grid_id = in.readLong();
        task_level = in.readInt();
        type_id = in.readLong();
        form_id = in.readLong();
        form_type_id = in.readLong();
        status = in.readInt();
        created_at = in.readLong();
        changed_at = in.readLong();
        inspector_id = in.readLong();
        user_id = in.readString();
        assign_user_id = in.readString();
        create_people = in.readLong();
        task_type = in.readInt();
        lng = in.readDouble();
        lat = in.readDouble();
        hidden_danger_total = in.readInt();
        address = in.readString();
        remark = in.readString();
        reason = in.readString();
        form_name = in.readString();
        final_score = in.readDouble();
        // Passes LocalEdit's class loader so readParcelable can load the class whose name was
        // written into the parcel. The result replaces the instance made by the field initializer,
        // which has already run by this point. If null was written, localEdit becomes null here.
        localEdit = in.readParcelable(LocalEdit.class.getClassLoader());

    }

    public long getTask_id() {
        return task_id;
    }


    public LocalEdit getLocalEdit() {
        return localEdit;
    }

    public void setLocalEdit(LocalEdit localEdit) {
        this.localEdit = localEdit;
    }

    /**
     * Eager initialization means objects built with the no-arg constructor have a non-null
     * localEdit. setLocalEdit(null), or a parcel that carried null, can still leave it null.
     */
    private  LocalEdit localEdit  =new LocalEdit();


    /**
     * A one-field Parcelable holding a remark that is kept apart from the outer Tasks remark. It
     * is written into the outer parcel as a nested object.
     */
    public static class LocalEdit implements Parcelable {
        /**
         * Package-private, unlike the outer fields. It is a separate value from Tasks.remark.
         */
        String remark ;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }


        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The only value written, so the Parcel constructor reads exactly one string back.
            dest.writeString(remark);
        }

        public LocalEdit(){

        }
        /**
         * Reads back the single string written by writeToParcel.
         */
        protected LocalEdit(Parcel in) {
            remark = in.readString();

        }

        /**
         * Parcel.readParcelable looks up this static field to rebuild a LocalEdit. It has to stay
         * public, static and named CREATOR.
         */
        public static final  Creator<LocalEdit> CREATOR = new Creator<LocalEdit>() {
            @Override
            public LocalEdit createFromParcel(Parcel in) {
                return new LocalEdit(in);
            }

            @Override
            public LocalEdit[] newArray(int size) {
                return new LocalEdit[size];
            }
        };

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

    public long getGrid_id() {
        return grid_id;
    }

    public void setGrid_id(long grid_id) {
        this.grid_id = grid_id;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAssign_user_id() {
        return assign_user_id;
    }

    public void setAssign_user_id(String assign_user_id) {
        this.assign_user_id = assign_user_id;
    }

    public long getCreate_people() {
        return create_people;
    }

    public void setCreate_people(long create_people) {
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

    /**
     * Returns the outer remark, which is separate from localEdit's remark.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Types and order here form the wire format mirrored by the Parcel constructor. Primitives
        // are written directly, and strings may be null.
        dest.writeLong(task_id);
        dest.writeString(task_name);
        dest.writeString(task_context);
        dest.writeLong(company_id);
        dest.writeLong(grid_id);
        dest.writeInt(task_level);
        dest.writeLong(type_id);
        dest.writeLong(form_id);
        dest.writeLong(form_type_id);
        dest.writeInt(status);
        dest.writeLong(created_at);
        dest.writeLong(changed_at);
        dest.writeLong(inspector_id);
        dest.writeString(user_id);
        dest.writeString(assign_user_id);
        dest.writeLong(create_people);
        dest.writeInt(task_type);
        dest.writeDouble(lng);
        dest.writeDouble(lat);
        dest.writeInt(hidden_danger_total);
        dest.writeString(address);
        dest.writeString(remark);
        dest.writeString(reason);
        dest.writeString(form_name);
        dest.writeDouble(final_score);
        // writeParcelable records the class name before the contents, which is why the reading
        // side supplies a class loader. A null localEdit is written as a null marker and read back
        // as null.
        dest.writeParcelable(localEdit,flags);
    }

    /**
     * The framework finds this field by name when unparcelling Tasks, for example from Intent
     * extras. newArray lets it build typed Tasks arrays.
     */
    public static final Creator<Tasks> CREATOR = new Creator<Tasks>() {
        @Override
        public Tasks createFromParcel(Parcel in) {
            return new Tasks(in);
        }

        @Override
        public Tasks[] newArray(int size) {
            return new Tasks[size];
        }
    };
}
