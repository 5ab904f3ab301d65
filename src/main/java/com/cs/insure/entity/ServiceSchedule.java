/*
 * Describes one scheduled service task, with its company, people, dates, executing organisation,
 * insurance type and a nested ServiceBean for the service item, and moves it between Android
 * components as a Parcel. writeToParcel emits the 22 flat fields and then the nested ServiceBean,
 * and the Parcel constructor reads them back in that same order. CREATOR is the entry point
 * Android uses to rebuild instances. ServiceBean keeps the same write-then-read pairing for its
 * own five fields.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceSchedule implements Parcelable {
    /**
     * String status values for callers; this class itself never reads or assigns them.
     */
    public static final String STATUS_DONE = "done";//已完成
    public static final String STATUS_PROCESS = "process";//进行中
    public static final String STATUS_UNSERVICE = "unService";//处理异常

    private String subject;
    private long task_id;
    private long id;
    private long company_id;
    private String company_name;
    private long user_id;
    private String user_name;
    private int status;
    private long executed_at;
    private String address;

    private String com_person; //投保人姓名
    private String com_phone; //投保人电话
    private long created_at;
    private String grid_name;//所在网格
    private String phone;//报案人电话
    private long apply_at;//申请日期
    private long completed_at;//完成日期
    /**
     * Parcelled as an int, so a value other than 0 or 1 passes through unchanged; nothing here
     * enforces the range.
     */
    private int  is_over;//是否结案 0、1

    private long  executed_organ_id;  //执行机构id
    private String executed_organ_name;//执行机构名称
    private long  insurance_id;//所属险种id
    private String insurance_name;// 所属险种 名称
    /**
     * Parcelled last with writeParcelable; a null value is read back as null.
     */
    private ServiceBean service_type_obj;//服务事项



    public long getId() {
        return id;
    }

    public ServiceBean getService_type_obj() {
        return service_type_obj;
    }

    public void setService_type_obj(ServiceBean service_type_obj) {
        this.service_type_obj = service_type_obj;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public long getExecuted_organ_id() {
        return executed_organ_id;
    }

    public void setExecuted_organ_id(long executed_organ_id) {
        this.executed_organ_id = executed_organ_id;
    }

    public String getExecuted_organ_name() {
        return executed_organ_name;
    }

    public void setExecuted_organ_name(String executed_organ_name) {
        this.executed_organ_name = executed_organ_name;
    }

    public long getInsurance_id() {
        return insurance_id;
    }

    public void setInsurance_id(long insurance_id) {
        this.insurance_id = insurance_id;
    }

    public String getInsurance_name() {
        return insurance_name;
    }

    public void setInsurance_name(String insurance_name) {
        this.insurance_name = insurance_name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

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

    public String getCom_person() {
        return com_person;
    }

    public void setCom_person(String com_person) {
        this.com_person = com_person;
    }

    public String getCom_phone() {
        return com_phone;
    }

    public void setCom_phone(String com_phone) {
        this.com_phone = com_phone;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getGrid_name() {
        return grid_name;
    }

    public void setGrid_name(String grid_name) {
        this.grid_name = grid_name;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getExecuted_at() {
        return executed_at;
    }

    public void setExecuted_at(long executed_at) {
        this.executed_at = executed_at;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Declared explicitly because the Parcel constructor below would otherwise leave the class
     * without a no-argument constructor.
     */
    public ServiceSchedule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order starts task_id, id, company_id, subject, although subject is declared first;
        // the constructor follows this write order, and a new field must go in at the same
        // position in both.
        dest.writeLong(this.task_id);
        dest.writeLong(this.id);
        dest.writeLong(this.company_id);
        dest.writeString(this.subject);
        dest.writeString(this.company_name);
        dest.writeLong(this.user_id);
        dest.writeString(this.user_name);
        // status and is_over are the only int fields; every other number is a long, and pairing
        // writeInt with readLong would consume the wrong number of bytes.
        dest.writeInt(this.status);
        dest.writeLong(this.executed_at);
        dest.writeString(this.address);
        dest.writeString(this.com_person);
        dest.writeString(this.com_phone);
        dest.writeLong(this.created_at);
        dest.writeString(this.grid_name);
        dest.writeString(this.phone);
        dest.writeLong(this.apply_at);
        dest.writeLong(this.completed_at);
        dest.writeInt(this.is_over);
        dest.writeLong(this.executed_organ_id);
        dest.writeString(this.executed_organ_name);
        dest.writeLong(this.insurance_id);
        dest.writeString(this.insurance_name);
        // Written after all flat fields, so readParcelable in the constructor must also come last.
        dest.writeParcelable(this.service_type_obj, flags);
    }

    /**
     * Mismatched string reads pass silently; for example, reading phone before grid_name would
     * swap the two values with no error.
     */
    protected ServiceSchedule(Parcel in) {
        this.task_id = in.readLong();
        this.id = in.readLong();
        this.company_id = in.readLong();
        this.subject = in.readString();
        this.company_name = in.readString();
        this.user_id = in.readLong();
        this.user_name = in.readString();
        this.status = in.readInt();
        this.executed_at = in.readLong();
        this.address = in.readString();
        this.com_person = in.readString();
        this.com_phone = in.readString();
        this.created_at = in.readLong();
        this.grid_name = in.readString();
        this.phone = in.readString();
        this.apply_at = in.readLong();
        this.completed_at = in.readLong();
        this.is_over = in.readInt();
        this.executed_organ_id = in.readLong();
        this.executed_organ_name = in.readString();
        this.insurance_id = in.readLong();
        this.insurance_name = in.readString();
        // ServiceBean's class loader is passed so readParcelable can resolve the recorded class
        // name to ServiceBean.CREATOR.
        this.service_type_obj = in.readParcelable(ServiceBean.class.getClassLoader());
    }

    /**
     * Android looks this field up by the name CREATOR; newArray(n) returns n null slots for the
     * framework to fill.
     */
    public static final Creator<ServiceSchedule> CREATOR = new Creator<ServiceSchedule>() {
        @Override
        public ServiceSchedule createFromParcel(Parcel source) {
            return new ServiceSchedule(source);
        }

        @Override
        public ServiceSchedule[] newArray(int size) {
            return new ServiceSchedule[size];
        }
    };

    /**
     * Service item carried inside a schedule; it declares no no-argument constructor, only the
     * protected Parcel one, so code in other packages that is not a subclass cannot call new
     * ServiceBean() and gets instances through CREATOR.
     */
    public static class ServiceBean implements Parcelable {


        private String serviceName;
        private String serviceType;
        private String serviceRange;
        /**
         * Held as a String, so those values are stored and parcelled as text.
         */
        private String processModel;//0=流程服务   1=非流程服务
        private int id;


        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getServiceRange() {
            return serviceRange;
        }

        public void setServiceRange(String serviceRange) {
            this.serviceRange = serviceRange;
        }

        public String getProcessModel() {
            return processModel;
        }

        public void setProcessModel(String processModel) {
            this.processModel = processModel;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Four strings and then the int id; the constructor reads in this order, and id uses
            // writeInt because it is an int here, while the outer class's ids are longs.
            dest.writeString(this.serviceName);
            dest.writeString(this.serviceType);
            dest.writeString(this.serviceRange);
            dest.writeString(this.processModel);
            dest.writeInt(this.id);
        }

        protected ServiceBean(Parcel in) {
            this.serviceName = in.readString();
            this.serviceType = in.readString();
            this.serviceRange = in.readString();
            this.processModel = in.readString();
            this.id = in.readInt();
        }

        public static final Creator<ServiceBean> CREATOR = new Creator<ServiceBean>() {
            @Override
            public ServiceBean createFromParcel(Parcel source) {
                return new ServiceBean(source);
            }

            @Override
            public ServiceBean[] newArray(int size) {
                return new ServiceBean[size];
            }
        };
    }
}
