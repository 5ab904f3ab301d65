/*
 * Holds the detail of one service request, with its operation history (OperateBean entries) and
 * the service items attached to it (Service entries), and lets the whole tree travel between
 * Android components as a Parcel. Each of the three classes writes its fields in a fixed sequence
 * in writeToParcel and reads them back in the same sequence in its Parcel constructor, which its
 * CREATOR calls. The outer class hands its two lists to the nested classes' CREATORs. A field
 * added or moved must change in both places of the same class, or every later field is read from
 * the wrong bytes.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Plain data holder with no validation in any setter, so any reference field may be null and the
 * long fields stay 0 until set.
 */
public class ServiceRequestDetail implements Parcelable {

    private long id;
    private long changed_at;
    private String remark;
    private long company_id;
    private String company_name;
    private String com_person;
    private String com_phone;
    private String type_name;
    private String company_insurance_id;
    private String insurance_number;
    /**
     * The setter stores the caller's list reference and the getter returns it, so changes a caller
     * makes through getOperate show up here and in the next parcel written.
     */
    private List<OperateBean> operate;

    /**
     * Comes after operate in the parcel, as the last item written and read.
     */
    private List<ServiceRequestDetail.Service> service;

    public List<ServiceRequestDetail.Service> getService() {
        return service;
    }

    public void setService(List<ServiceRequestDetail.Service> service) {
        this.service = service;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getChanged_at() {
        return changed_at;
    }

    public void setChanged_at(long changed_at) {
        this.changed_at = changed_at;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<OperateBean> getOperate() {
        return operate;
    }

    public void setOperate(List<OperateBean> operate) {
        this.operate = operate;
    }

    public String getCompany_insurance_id() {
        return company_insurance_id;
    }

    public void setCompany_insurance_id(String company_insurance_id) {
        this.company_insurance_id = company_insurance_id;
    }

    public String getInsurance_number() {
        return insurance_number;
    }

    public void setInsurance_number(String insurance_number) {
        this.insurance_number = insurance_number;
    }

    /**
     * Declared explicitly because the Parcel constructor below removes Java's implicit no-argument
     * constructor.
     */
    public ServiceRequestDetail() {
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcelled contents hold no file descriptors needing special
        // handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, company_id, company_name, com_person, com_phone, type_name, remark,
        // changed_at, company_insurance_id, insurance_number, operate, service, which is not the
        // declaration order; the constructor follows this order, not the field list.
        dest.writeLong(this.id);
        dest.writeLong(this.company_id);
        dest.writeString(this.company_name);
        dest.writeString(this.com_person);
        dest.writeString(this.com_phone);
        dest.writeString(this.type_name);
        dest.writeString(this.remark);
        dest.writeLong(this.changed_at);
        dest.writeString(this.company_insurance_id);
        dest.writeString(this.insurance_number);
        // writeTypedList stores the size first (-1 for a null list), then each element through its
        // own writeToParcel, so a null list comes back as null and an empty list as an empty list.
        dest.writeTypedList(this.operate);

        dest.writeTypedList(this.service);
    }

    /**
     * A mismatch with writeToParcel shifts every later value; for example, reading changed_at
     * before remark would turn string bytes into a long.
     */
    protected ServiceRequestDetail(Parcel in) {
        this.id = in.readLong();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        this.com_person = in.readString();
        this.com_phone = in.readString();
        this.type_name = in.readString();
        this.remark = in.readString();
        this.changed_at = in.readLong();
        this.company_insurance_id = in.readString();
        this.insurance_number = in.readString();
        // createTypedArrayList uses the element type's CREATOR once per stored element and returns
        // null when the stored size is -1.
        this.operate = in.createTypedArrayList(OperateBean.CREATOR);

        this.service = in.createTypedArrayList(Service.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding the object;
     * newArray(3) gives an array of three null slots for the framework to fill.
     */
    public static final Creator<ServiceRequestDetail> CREATOR = new Creator<ServiceRequestDetail>() {
        @Override
        public ServiceRequestDetail createFromParcel(Parcel source) {
            return new ServiceRequestDetail(source);
        }

        @Override
        public ServiceRequestDetail[] newArray(int size) {
            return new ServiceRequestDetail[size];
        }
    };


    /**
     * One entry in the request's operation history, parcelled on its own so the outer class can
     * write it element by element inside its typed list.
     */
    public static class OperateBean implements Parcelable {


        private long id;

        private long service_apply_id;

        private String operate_status;
        private long operate_id;
        private String operate_name;
        private long operate_at;
        private String describe;
        private String operate_action;

        private String operate_reason;//状态描述


        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getOperate_action() {
            return operate_action;
        }

        public void setOperate_action(String operate_action) {
            this.operate_action = operate_action;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getService_apply_id() {
            return service_apply_id;
        }

        public void setService_apply_id(long service_apply_id) {
            this.service_apply_id = service_apply_id;
        }

        public String getOperate_status() {
            return operate_status;
        }

        public void setOperate_status(String operate_status) {
            this.operate_status = operate_status;
        }

        public long getOperate_id() {
            return operate_id;
        }

        public void setOperate_id(long operate_id) {
            this.operate_id = operate_id;
        }

        public String getOperate_name() {
            return operate_name;
        }

        public void setOperate_name(String operate_name) {
            this.operate_name = operate_name;
        }

        public long getOperate_at() {
            return operate_at;
        }

        public void setOperate_at(long operate_at) {
            this.operate_at = operate_at;
        }

        public String getOperate_reason() {
            return operate_reason;
        }

        public void setOperate_reason(String operate_reason) {
            this.operate_reason = operate_reason;
        }

        public OperateBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is id, service_apply_id, operate_status, operate_id, operate_name, operate_at,
            // describe, operate_action, operate_reason; longs and strings alternate, so the read
            // calls must alternate the same way.
            dest.writeLong(this.id);
            dest.writeLong(this.service_apply_id);
            dest.writeString(this.operate_status);
            dest.writeLong(this.operate_id);
            dest.writeString(this.operate_name);
            dest.writeLong(this.operate_at);
            dest.writeString(this.describe);
            dest.writeString(this.operate_action);
            dest.writeString(this.operate_reason);
        }

        /**
         * Called through CREATOR by createTypedArrayList in the outer constructor, once for each
         * non-null element in the stored list.
         */
        protected OperateBean(Parcel in) {
            this.id = in.readLong();
            this.service_apply_id = in.readLong();
            this.operate_status = in.readString();
            this.operate_id = in.readLong();
            this.operate_name = in.readString();
            this.operate_at = in.readLong();
            this.describe = in.readString();
            this.operate_action = in.readString();
            this.operate_reason = in.readString();
        }

        public static final Creator<OperateBean> CREATOR = new Creator<OperateBean>() {
            @Override
            public OperateBean createFromParcel(Parcel source) {
                return new OperateBean(source);
            }

            @Override
            public OperateBean[] newArray(int size) {
                return new OperateBean[size];
            }
        };
    }

    /**
     * One service item attached to the request; besides flat fields it carries service_type_obj,
     * which writeParcelable only accepts because that type is Parcelable.
     */
    public static class Service implements Parcelable {

        private long id;
        /**
         * Parcelled with writeInt and readInt, unlike the long ids around it, so the two calls
         * must stay paired with the int type.
         */
        private int status;
        private String type;
        private long task_id;
        private String source;
        private String status_val;
        private String service_type;
        private long service_task_id;

        private ServiceMainListBean.ServiceTypeObjBean service_type_obj;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getTask_id() {
            return task_id;
        }

        public void setTask_id(long task_id) {
            this.task_id = task_id;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getStatus_val() {
            return status_val;
        }

        public void setStatus_val(String status_val) {
            this.status_val = status_val;
        }

        public String getService_type() {
            return service_type;
        }

        public void setService_type(String service_type) {
            this.service_type = service_type;
        }

        public long getService_task_id() {
            return service_task_id;
        }

        public void setService_task_id(long service_task_id) {
            this.service_task_id = service_task_id;
        }

        public ServiceMainListBean.ServiceTypeObjBean getService_type_obj() {
            return service_type_obj;
        }

        public void setService_type_obj(ServiceMainListBean.ServiceTypeObjBean service_type_obj) {
            this.service_type_obj = service_type_obj;
        }

        public Service() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeInt(this.status);
            dest.writeString(this.type);
            dest.writeLong(this.task_id);
            dest.writeString(this.source);
            dest.writeString(this.status_val);
            dest.writeString(this.service_type);
            dest.writeLong(this.service_task_id);
            // writeParcelable records the class name before the contents, and only a null marker
            // when service_type_obj is null, so a missing object comes back as null.
            dest.writeParcelable(this.service_type_obj, flags);
        }

        protected Service(Parcel in) {
            this.id = in.readLong();
            this.status = in.readInt();
            this.type = in.readString();
            this.task_id = in.readLong();
            this.source = in.readString();
            this.status_val = in.readString();
            this.service_type = in.readString();
            this.service_task_id = in.readLong();
            // The class loader of ServiceTypeObjBean lets readParcelable resolve the recorded
            // class name to its CREATOR; this read must stay last because it was written last.
            this.service_type_obj = in.readParcelable(ServiceMainListBean.ServiceTypeObjBean.class.getClassLoader());
        }

        public static final Creator<Service> CREATOR = new Creator<Service>() {
            @Override
            public Service createFromParcel(Parcel source) {
                return new Service(source);
            }

            @Override
            public Service[] newArray(int size) {
                return new Service[size];
            }
        };
    }
}
