/*
 * Holds one insurance product row, either a main cover or an add-on cover according to `type`,
 * with its liability limits, average premiums, deductible text and audit fields, and carries it
 * between Android components inside a Parcel. The getters and setters read and write the fields
 * directly, with no checks. `writeToParcel` and the protected Parcel constructor visit the same
 * sixteen fields in the same order, because a Parcel is read back by position. `CREATOR` is the
 * entry point the platform calls to rebuild an instance from that stream.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主险,附加险
 */

public class MainAdditionalProducts implements Parcelable {

    /**
     * Primary key of this row. It is a plain long, so an object built with the no-arg constructor
     * reports 0 until `setId` is called.
     */
    private long id;
    private long insurance_information_id;// 保险ID
    private long insurance_type_id;// 任务类型ID所属保险类型(预留字段)
    private long main_additional_id;// 主险信息id
    private String name;// 主险的保险人名称
    private float add_up_liability_limit;// 累计 赔偿限额
    private float every_liability_limit;// 每人 赔偿限额
    private float employee_person_avg_insurance;// 雇员人数 平均保费
    private float third_person_avg_insurance;// 第三人人数 平均保费
    private String deductibles;// 免赔额
    /**
     * Compare this value with `TYPE_MAIN` or `TYPE_ADDITIONAL` rather than the bare literals. The
     * setter stores any int, so a value outside 1 and 2 is kept as is.
     */
    private int type;// 保险类型 1:主险2:附加险
    private int status;// 状态1:启用0:禁用
    private long created_at;// 创建时间
    private long update_at;// 更新时间
    private long creator_id;// 变更创建人id
    private String creator_name;// 变更创建人名称
    /**
     * 主险
     */
    public static final int TYPE_MAIN = 1;
    /**
     * 附加险
     */
    public static final int TYPE_ADDITIONAL = 2;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getInsurance_information_id() {
        return insurance_information_id;
    }

    public void setInsurance_information_id(long insurance_information_id) {
        this.insurance_information_id = insurance_information_id;
    }

    public long getInsurance_type_id() {
        return insurance_type_id;
    }

    public void setInsurance_type_id(long insurance_type_id) {
        this.insurance_type_id = insurance_type_id;
    }

    public long getMain_additional_id() {
        return main_additional_id;
    }

    public void setMain_additional_id(long main_additional_id) {
        this.main_additional_id = main_additional_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The field is a float, but this getter returns it widened to double, and the widening keeps
     * the float's binary value exactly. For example, a stored 0.1f comes back as
     * 0.10000000149011612, not 0.1. The same holds for the other three amount getters below.
     */
    public double getAdd_up_liability_limit() {
        return add_up_liability_limit;
    }

    /**
     * The setter takes a float, so a caller holding a double has to cast it down. That cast can
     * drop precision for large or long-fraction amounts before the value is stored.
     */
    public void setAdd_up_liability_limit(float add_up_liability_limit) {
        this.add_up_liability_limit = add_up_liability_limit;
    }

    public double getEvery_liability_limit() {
        return every_liability_limit;
    }

    public void setEvery_liability_limit(float every_liability_limit) {
        this.every_liability_limit = every_liability_limit;
    }

    public double getEmployee_person_avg_insurance() {
        return employee_person_avg_insurance;
    }

    public void setEmployee_person_avg_insurance(float employee_person_avg_insurance) {
        this.employee_person_avg_insurance = employee_person_avg_insurance;
    }

    public double getThird_person_avg_insurance() {
        return third_person_avg_insurance;
    }

    public void setThird_person_avg_insurance(float third_person_avg_insurance) {
        this.third_person_avg_insurance = third_person_avg_insurance;
    }

    public String getDeductibles() {
        return deductibles;
    }

    public void setDeductibles(String deductibles) {
        this.deductibles = deductibles;
    }

    public int getType() {
        return type;
    }

    /**
     * The value is stored without any range check. Parcelling writes it as an int and reads it
     * back unchanged.
     */
    public void setType(int type) {
        this.type = type;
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

    public long getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(long update_at) {
        this.update_at = update_at;
    }

    public long getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(long creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }


    /**
     * Returns 0 because none of the fields is a file descriptor, so there are no special contents
     * to flag to the platform.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in a fixed sequence of 4 longs, a string, 4 floats, a string, 2 ints, 3 longs and
        // a string. The Parcel constructor must read the exact same sequence. If a field is
        // inserted or reordered here alone, every later read takes the wrong bytes.
        dest.writeLong(this.id);
        dest.writeLong(this.insurance_information_id);
        dest.writeLong(this.insurance_type_id);
        dest.writeLong(this.main_additional_id);
        // `writeString` accepts null, and `readString` then returns null, so absent names and
        // deductibles survive the round trip.
        dest.writeString(this.name);
        dest.writeFloat(this.add_up_liability_limit);
        dest.writeFloat(this.every_liability_limit);
        dest.writeFloat(this.employee_person_avg_insurance);
        dest.writeFloat(this.third_person_avg_insurance);
        dest.writeString(this.deductibles);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeLong(this.created_at);
        dest.writeLong(this.update_at);
        dest.writeLong(this.creator_id);
        dest.writeString(this.creator_name);
    }

    /**
     * Leaves every number at 0 and every string at null. Fields are then filled through the
     * setters.
     */
    public MainAdditionalProducts() {
    }

    /**
     * Rebuilds the object by consuming the Parcel in `writeToParcel` order. It is protected and is
     * reached through `CREATOR.createFromParcel`.
     */
    protected MainAdditionalProducts(Parcel in) {
        this.id = in.readLong();
        this.insurance_information_id = in.readLong();
        this.insurance_type_id = in.readLong();
        this.main_additional_id = in.readLong();
        this.name = in.readString();
        this.add_up_liability_limit = in.readFloat();
        this.every_liability_limit = in.readFloat();
        this.employee_person_avg_insurance = in.readFloat();
        this.third_person_avg_insurance = in.readFloat();
        this.deductibles = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        this.created_at = in.readLong();
        this.update_at = in.readLong();
        this.creator_id = in.readLong();
        this.creator_name = in.readString();
    }

    /**
     * The Parcelable contract requires a public static field named `CREATOR`, and readers of typed
     * lists or parcelables locate it to turn the stream back into objects.
     */
    public static final Creator<MainAdditionalProducts> CREATOR = new Creator<MainAdditionalProducts>() {
        @Override
        public MainAdditionalProducts createFromParcel(Parcel source) {
            return new MainAdditionalProducts(source);
        }

        @Override
        public MainAdditionalProducts[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null. The platform
            // fills the slots afterwards.
            return new MainAdditionalProducts[size];
        }
    };
}
