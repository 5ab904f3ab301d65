/*
 * Holds one service task's summary (ids, names, contact phone, grid, three time values, status,
 * address and a deadline flag) and passes it between Android components as a Parcelable.
 * writeToParcel writes the 13 fields in declaration order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that order. The two methods must be changed together
 * whenever a field is added, removed or retyped.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExecuteService implements Parcelable {
    private long task_id;//	服务id
    private String task_name;//  服务名字
    private String company_name;//企业名字
    private String user_name;// 服务联系人
    private String expert_phone;//  联系电话
    private long grid_id;//	 所在网格id
    private String grid_name; //所在网格名字
    /**
     * end_at, apply_at and completed_at are raw longs; this class does no conversion and no
     * ordering check between them.
     */
    private long end_at;// 服务截止时间   时间戳
    private long apply_at;//  申请时间
    private long completed_at; //完成时间
    /**
     * status and is_over are plain ints. This class only stores and parcels them and does not
     * enforce the values named in their comments.
     */
    private int status;//  服务状态1待执行  2 已完成
    private String address;
   private int is_over;// 1 是未截止只有为1的时候才能执行 ，其他只能查看

    public long getApply_at() {
        return apply_at;
    }

    public void setApply_at(long apply_at) {
        this.apply_at = apply_at;
    }

    public long getCompleted_at() {
        return completed_at;
    }

    public void setCompleted_at(long completed_at) {
        this.completed_at = completed_at;
    }

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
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

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getExpert_phone() {
        return expert_phone;
    }

    public void setExpert_phone(String expert_phone) {
        this.expert_phone = expert_phone;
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

    public long getEnd_at() {
        return end_at;
    }

    public void setEnd_at(long end_at) {
        this.end_at = end_at;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * A default instance has zero ids, times, status and is_over, and null Strings; all of these
     * parcel without error.
     */
    public ExecuteService() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.task_id);
        dest.writeString(this.task_name);
        dest.writeString(this.company_name);
        dest.writeString(this.user_name);
        dest.writeString(this.expert_phone);
        dest.writeLong(this.grid_id);
        dest.writeString(this.grid_name);
        dest.writeLong(this.end_at);
        dest.writeLong(this.apply_at);
        dest.writeLong(this.completed_at);
        dest.writeInt(this.status);
        dest.writeString(this.address);
        dest.writeInt(this.is_over);
    }

    /**
     * Mirrors writeToParcel call for call. Since end_at, apply_at and completed_at are all longs,
     * reordering them on one side only would raise no error and would silently swap the times.
     */
    protected ExecuteService(Parcel in) {
        this.task_id = in.readLong();
        this.task_name = in.readString();
        this.company_name = in.readString();
        this.user_name = in.readString();
        this.expert_phone = in.readString();
        this.grid_id = in.readLong();
        this.grid_name = in.readString();
        this.end_at = in.readLong();
        this.apply_at = in.readLong();
        this.completed_at = in.readLong();
        this.status = in.readInt();
        // address and is_over come last on both sides; a new field added between them must be
        // added at the same point in writeToParcel.
        this.address = in.readString();
        this.is_over = in.readInt();
    }

    /**
     * The framework uses this to unparcel instances; newArray only allocates, and each slot starts
     * null.
     */
    public static final Parcelable.Creator<ExecuteService> CREATOR = new Parcelable.Creator<ExecuteService>() {
        @Override
        public ExecuteService createFromParcel(Parcel source) {
            return new ExecuteService(source);
        }

        @Override
        public ExecuteService[] newArray(int size) {
            return new ExecuteService[size];
        }
    };
}
