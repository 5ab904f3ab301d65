/*
 * Models a reported event for a grid: an object reference, a status, the creator, eraser and
 * updater with their time stamps, five free text slots f1 to f5, a list of FieldBean entries and
 * one extra FieldBean. All state lives in plain fields behind getters and setters, with no checks.
 * writeToParcel and the Parcel constructor must stay in lockstep, since Parcel carries no field
 * names. The nested FieldBean class has its own three-string layout, used both inside the list and
 * for the single fieldBean.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 上报事件
 */
public class ReportRecord implements Parcelable {

    /**
     * 附件信息
     */
    public static final String ANNEX="annex";

    private long id;
    private long grid_id;
    private String grid_feature;
    private int status;// 记录状态, 1 为激活（可用/有效）, 0表示删除
    private String created_user;
    private long created_at;
    private String erased_user;
    private long erased_at;
    private long object_id;
    private int object_type;
    private String update_user;
    private long update_at;
    private String f1;
    private String f2;
    private String f3;
    private String f4;
    private String f5;
    /**
     * List of FieldBean values parceled as a typed list; a null list is written as length -1 and
     * read back as null.
     */
    private List<FieldBean> field;

    /**
     * Returns the single fieldBean, which is separate from the field list and parceled on its own
     * after it.
     */
    public FieldBean getFieldBean() {
        return fieldBean;
    }

    public void setFieldBean(FieldBean fieldBean) {
        this.fieldBean = fieldBean;
    }

    /**
     * Declared after its accessors; its position in the parcel is set by writeToParcel, not by
     * declaration order.
     */
    private FieldBean fieldBean;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGrid_id() {
        return grid_id;
    }

    public void setGrid_id(long grid_id) {
        this.grid_id = grid_id;
    }

    public String getGrid_feature() {
        return grid_feature;
    }

    public void setGrid_feature(String grid_feature) {
        this.grid_feature = grid_feature;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_user() {
        return created_user;
    }

    public void setCreated_user(String created_user) {
        this.created_user = created_user;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getErased_user() {
        return erased_user;
    }

    public void setErased_user(String erased_user) {
        this.erased_user = erased_user;
    }

    public long getErased_at() {
        return erased_at;
    }

    public void setErased_at(long erased_at) {
        this.erased_at = erased_at;
    }

    public long getObject_id() {
        return object_id;
    }

    public void setObject_id(long object_id) {
        this.object_id = object_id;
    }

    public int getObject_type() {
        return object_type;
    }

    public void setObject_type(int object_type) {
        this.object_type = object_type;
    }

    public String getUpdate_user() {
        return update_user;
    }

    public void setUpdate_user(String update_user) {
        this.update_user = update_user;
    }

    public long getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(long update_at) {
        this.update_at = update_at;
    }

    public String getF1() {
        return f1;
    }

    public void setF1(String f1) {
        this.f1 = f1;
    }

    public String getF2() {
        return f2;
    }

    public void setF2(String f2) {
        this.f2 = f2;
    }

    public String getF3() {
        return f3;
    }

    public void setF3(String f3) {
        this.f3 = f3;
    }

    public String getF4() {
        return f4;
    }

    public void setF4(String f4) {
        this.f4 = f4;
    }

    public String getF5() {
        return f5;
    }

    public void setF5(String f5) {
        this.f5 = f5;
    }

    public List<FieldBean> getField() {
        return field;
    }

    public void setField(List<FieldBean> field) {
        this.field = field;
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither these fields nor the FieldBean values carry file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the parcel layout. The Parcel constructor reads the same 19 values in
        // the same order, from id through fieldBean.
        dest.writeLong(this.id);
        dest.writeLong(this.grid_id);
        dest.writeString(this.grid_feature);
        dest.writeInt(this.status);
        dest.writeString(this.created_user);
        dest.writeLong(this.created_at);
        dest.writeString(this.erased_user);
        dest.writeLong(this.erased_at);
        dest.writeLong(this.object_id);
        dest.writeInt(this.object_type);
        dest.writeString(this.update_user);
        dest.writeLong(this.update_at);
        dest.writeString(this.f1);
        dest.writeString(this.f2);
        dest.writeString(this.f3);
        dest.writeString(this.f4);
        dest.writeString(this.f5);
        // field is a length-prefixed list, followed by fieldBean. Anything appended must come after
        // them, on both the write and the read side.
        dest.writeTypedList(this.field);
        // writeParcelable stores the class name before the content, and writes a null marker when
        // fieldBean is null, which readParcelable turns back into null.
        dest.writeParcelable(this.fieldBean, flags);
    }

    /**
     * Leaves every numeric field, status included, at 0, and both field and fieldBean null.
     */
    public ReportRecord() {
    }

    /**
     * Reads the 17 scalar values in write order, then the list, then the single FieldBean.
     */
    protected ReportRecord(Parcel in) {
        this.id = in.readLong();
        this.grid_id = in.readLong();
        this.grid_feature = in.readString();
        this.status = in.readInt();
        this.created_user = in.readString();
        this.created_at = in.readLong();
        this.erased_user = in.readString();
        this.erased_at = in.readLong();
        this.object_id = in.readLong();
        this.object_type = in.readInt();
        this.update_user = in.readString();
        this.update_at = in.readLong();
        this.f1 = in.readString();
        this.f2 = in.readString();
        this.f3 = in.readString();
        this.f4 = in.readString();
        this.f5 = in.readString();
        // createTypedArrayList builds each element through FieldBean.CREATOR, and the length
        // written by writeTypedList tells it how many to read.
        this.field = in.createTypedArrayList(FieldBean.CREATOR);
        // The class loader of FieldBean is passed so readParcelable can resolve the class name
        // stored by writeParcelable.
        this.fieldBean = in.readParcelable(FieldBean.class.getClassLoader());
    }

    public static final Creator<ReportRecord> CREATOR = new Creator<ReportRecord>() {
        @Override
        public ReportRecord createFromParcel(Parcel source) {
            return new ReportRecord(source);
        }

        @Override
        public ReportRecord[] newArray(int size) {
            return new ReportRecord[size];
        }
    };

    /**
     * Holds one field of the report: type, name and value, all as strings. As in the sample above,
     * value can be a JSON array encoded as text; it is kept as a raw string and not parsed here.
     */
    public static class FieldBean implements Parcelable {
        /**
         "type": 3,
         "value": "[{\"url\":\"1.jpg\", \"name\":\"横图1.jpg\"}, {\"url\":\"2.jpg\", \"name\":\"横图2.jpg\"},{\"url\":\"3.jpg\", \"name\":\"横图3.jpg\"}]",
         "name": "其他"
         */
        private String type;
        private String value;
        private String name;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public FieldBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes type, value, name, and the Parcel constructor reads them in that same order.
            // The outer ReportRecord relies on this layout both for the list and for the single
            // fieldBean.
            dest.writeString(this.type);
            dest.writeString(this.value);
            dest.writeString(this.name);
        }

        protected FieldBean(Parcel in) {
            this.type = in.readString();
            this.value = in.readString();
            this.name = in.readString();
        }

        public static final Creator<FieldBean> CREATOR = new Creator<FieldBean>() {
            @Override
            public FieldBean createFromParcel(Parcel source) {
                // Used by createTypedArrayList for the field list and, once readParcelable
                // resolves the class, for fieldBean.
                return new FieldBean(source);
            }

            @Override
            public FieldBean[] newArray(int size) {
                // Returns an array of null slots of the given size.
                return new FieldBean[size];
            }
        };
    }
}
