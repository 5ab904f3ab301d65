/*
 * Describes one service type for a statistics list: its code, display name and count, plus a
 * nested object with the values a follow-up screen needs. Only the nested ServiceTypeObjBean is
 * Parcelable, so that part alone can be handed on in an Intent extra while the outer row cannot.
 * The nested object's write and read steps both go name, type, process model, and must stay in
 * that order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One service type with its request count, as listed by the service statistics. service_type_obj
 * carries what the list screens are opened with.
 */
public class ServiceMainListBean {
    private String service_type;
    private String service_type_name;
    private int total;
    private ServiceTypeObjBean service_type_obj;

    public String getService_type() {
        return service_type;
    }

    public String getService_type_name() {
        return service_type_name;
    }

    public int getTotal() {
        return total;
    }

    public ServiceTypeObjBean getService_type_obj() {
        return service_type_obj;
    }

    /**
     * Static nested class, so it can be created from a Parcel without an outer instance.
     */
    public static class ServiceTypeObjBean implements Parcelable {
        private String serviceName;
        private String serviceType;
        // task / service_task / other / task_some
        private String processModel;

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getProcessModel() {
            return processModel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three strings in a fixed order. The Parcel constructor reads them back the same way,
            // and a null string round-trips as null.
            dest.writeString(this.serviceName);
            dest.writeString(this.serviceType);
            dest.writeString(this.processModel);
        }

        public ServiceTypeObjBean() {
        }

        protected ServiceTypeObjBean(Parcel in) {
            this.serviceName = in.readString();
            this.serviceType = in.readString();
            this.processModel = in.readString();
        }

        /**
         * Must stay public static final and named CREATOR for the framework to rebuild the nested
         * object from an extra.
         */
        public static final Creator<ServiceTypeObjBean> CREATOR = new Creator<ServiceTypeObjBean>() {
            @Override
            public ServiceTypeObjBean createFromParcel(Parcel source) {
                return new ServiceTypeObjBean(source);
            }

            @Override
            public ServiceTypeObjBean[] newArray(int size) {
                return new ServiceTypeObjBean[size];
            }
        };
    }
}
