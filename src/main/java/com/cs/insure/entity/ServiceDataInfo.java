/*
 * Bundles seven int counters with two lists of nested beans and makes the whole tree Parcelable.
 * writeToParcel writes the counters first, then each list through writeTypedList, which calls each
 * element's own writeToParcel. The Parcel constructor reads everything back in the same order and
 * rebuilds the lists through each bean's CREATOR. The two nested classes follow the same pattern
 * on their own fields. Any field added to any of the three classes must therefore be added to both
 * its write path and its read path, at the same position.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceDataInfo implements Parcelable {

    private int total_num;
    private int no_begin_service_count;
    private int no_begin_service_more;
    private int is_over_count;
    private int is_over_more;
    private int serviceing_count;
    private int service_finish_count;
    /**
     * May be null: a null list survives a Parcel round trip as null, because writeTypedList marks
     * it with -1 and createTypedArrayList returns null for that marker.
     */
    private List<NoBeginServiceListBean> no_begin_service_list;
    private List<IsOverListBean> is_over_list;

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getNo_begin_service_count() {
        return no_begin_service_count;
    }

    public void setNo_begin_service_count(int no_begin_service_count) {
        this.no_begin_service_count = no_begin_service_count;
    }

    public int getNo_begin_service_more() {
        return no_begin_service_more;
    }

    public void setNo_begin_service_more(int no_begin_service_more) {
        this.no_begin_service_more = no_begin_service_more;
    }

    public int getIs_over_count() {
        return is_over_count;
    }

    public void setIs_over_count(int is_over_count) {
        this.is_over_count = is_over_count;
    }

    public int getIs_over_more() {
        return is_over_more;
    }

    public void setIs_over_more(int is_over_more) {
        this.is_over_more = is_over_more;
    }

    public int getServiceing_count() {
        return serviceing_count;
    }

    public void setServiceing_count(int serviceing_count) {
        this.serviceing_count = serviceing_count;
    }

    public int getService_finish_count() {
        return service_finish_count;
    }

    public void setService_finish_count(int service_finish_count) {
        this.service_finish_count = service_finish_count;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<NoBeginServiceListBean> getNo_begin_service_list() {
        return no_begin_service_list;
    }

    public void setNo_begin_service_list(List<NoBeginServiceListBean> no_begin_service_list) {
        this.no_begin_service_list = no_begin_service_list;
    }

    public List<IsOverListBean> getIs_over_list() {
        return is_over_list;
    }

    public void setIs_over_list(List<IsOverListBean> is_over_list) {
        this.is_over_list = is_over_list;
    }

    /**
     * Element type of no_begin_service_list; it carries an id and a name, and its elements are
     * written before the is_over_list elements in the parent's parcel.
     */
    public static class NoBeginServiceListBean implements Parcelable {

        private long id;
        private String company_name;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public NoBeginServiceListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The long goes before the String, and the Parcel constructor below mirrors this;
            // company_name may be null, and readString restores it as null.
            dest.writeLong(this.id);
            dest.writeString(this.company_name);
        }

        protected NoBeginServiceListBean(Parcel in) {
            this.id = in.readLong();
            this.company_name = in.readString();
        }

        public static final Creator<NoBeginServiceListBean> CREATOR = new Creator<NoBeginServiceListBean>() {
            @Override
            public NoBeginServiceListBean createFromParcel(Parcel source) {
                return new NoBeginServiceListBean(source);
            }

            @Override
            public NoBeginServiceListBean[] newArray(int size) {
                return new NoBeginServiceListBean[size];
            }
        };
    }

    /**
     * Element type of is_over_list; it has the same id and name layout as NoBeginServiceListBean,
     * plus an int status appended last in its parcel.
     */
    public static class IsOverListBean implements Parcelable {

        private long id;
        private String company_name;
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public IsOverListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes id, then name, then status, and the Parcel constructor reads them in this
            // same order, so a new field has to be added at the same spot in both places.
            dest.writeLong(this.id);
            dest.writeString(this.company_name);
            dest.writeInt(this.status);
        }

        protected IsOverListBean(Parcel in) {
            this.id = in.readLong();
            this.company_name = in.readString();
            this.status = in.readInt();
        }

        public static final Creator<IsOverListBean> CREATOR = new Creator<IsOverListBean>() {
            @Override
            public IsOverListBean createFromParcel(Parcel source) {
                return new IsOverListBean(source);
            }

            @Override
            public IsOverListBean[] newArray(int size) {
                return new IsOverListBean[size];
            }
        };
    }

    public ServiceDataInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven ints go first, in declaration order, then the two lists; the parcel has no field
        // tags, so the reader depends entirely on this sequence.
        dest.writeInt(this.total_num);
        dest.writeInt(this.no_begin_service_count);
        dest.writeInt(this.no_begin_service_more);
        dest.writeInt(this.is_over_count);
        dest.writeInt(this.is_over_more);
        dest.writeInt(this.serviceing_count);
        dest.writeInt(this.service_finish_count);
        // Writes the list size and then each element through that element's writeToParcel; for
        // example, a list of two elements becomes the size 2 followed by two id/name records.
        dest.writeTypedList(this.no_begin_service_list);
        dest.writeTypedList(this.is_over_list);
    }

    /**
     * Reads the exact sequence that writeToParcel writes; the lists come back as new ArrayList
     * instances, not the list objects that were written.
     */
    protected ServiceDataInfo(Parcel in) {
        this.total_num = in.readInt();
        this.no_begin_service_count = in.readInt();
        this.no_begin_service_more = in.readInt();
        this.is_over_count = in.readInt();
        this.is_over_more = in.readInt();
        this.serviceing_count = in.readInt();
        this.service_finish_count = in.readInt();
        this.no_begin_service_list = in.createTypedArrayList(NoBeginServiceListBean.CREATOR);
        this.is_over_list = in.createTypedArrayList(IsOverListBean.CREATOR);
    }

    /**
     * Android uses this to rebuild the object from a Parcel, for example when it is read back out
     * of a Bundle.
     */
    public static final Creator<ServiceDataInfo> CREATOR = new Creator<ServiceDataInfo>() {
        @Override
        public ServiceDataInfo createFromParcel(Parcel source) {
            return new ServiceDataInfo(source);
        }

        @Override
        public ServiceDataInfo[] newArray(int size) {
            return new ServiceDataInfo[size];
        }
    };
}
