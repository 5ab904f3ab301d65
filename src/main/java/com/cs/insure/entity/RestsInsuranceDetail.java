/*
 * Carries an insurance detail for a company (ids, company name and phone, insurance number, date
 * and amount) together with a list of Examine entries. Each Examine entry is an examination step
 * with status, time, description and examiner name. Both classes are Parcelable beans whose
 * setters store values unchecked. The outer class writes insure_money and company_phone before
 * insure_date, not in declaration order, and ends with the Examine list, so the Parcel constructor
 * must keep that exact sequence.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RestsInsuranceDetail implements android.os.Parcelable {

    private long id;
    private long company_id;
    private String company_name;
    private String insurance_number;
    private long insure_date;
    /**
     * insure_money is an int, so an amount with a fractional part cannot be stored here.
     */
    private int insure_money;
    private String company_phone;
    /**
     * Parceled last as a typed list; each element is written by Examine.writeToParcel and rebuilt
     * through Examine.CREATOR.
     */
    private List<Examine> examine;

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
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

    public String getInsurance_number() {
        return insurance_number;
    }

    public void setInsurance_number(String insurance_number) {
        this.insurance_number = insurance_number;
    }

    public int getInsure_money() {
        return insure_money;
    }

    public void setInsure_money(int insure_money) {
        this.insure_money = insure_money;
    }

    public String getCompany_phone() {
        return company_phone;
    }

    public void setCompany_phone(String company_phone) {
        this.company_phone = company_phone;
    }

    public long getInsure_date() {
        return insure_date;
    }

    public void setInsure_date(long insure_date) {
        this.insure_date = insure_date;
    }

    public List<Examine> getExamine() {
        return examine;
    }

    public void setExamine(List<Examine> examine) {
        this.examine = examine;
    }

    /**
     * Leaves ids, date and amount at 0, and both the strings and the examine list null.
     */
    public RestsInsuranceDetail() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.company_id);
        dest.writeString(this.company_name);
        dest.writeString(this.insurance_number);
        // insure_money and company_phone come before insure_date in this layout, and the reads in
        // the Parcel constructor follow the same order.
        dest.writeInt(this.insure_money);
        dest.writeString(this.company_phone);
        dest.writeLong(this.insure_date);
        // A null examine list is written as length -1 and read back as null; otherwise the length
        // is stored before the elements.
        dest.writeTypedList(this.examine);
    }

    protected RestsInsuranceDetail(Parcel in) {
        this.id = in.readLong();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        this.insurance_number = in.readString();
        this.insure_money = in.readInt();
        this.company_phone = in.readString();
        this.insure_date = in.readLong();
        // Must stay the last read, matching the final write, since the list length prefix decides
        // how many Examine values are consumed.
        this.examine = in.createTypedArrayList(Examine.CREATOR);
    }

    public static final Creator<RestsInsuranceDetail> CREATOR = new Creator<RestsInsuranceDetail>() {
        @Override
        public RestsInsuranceDetail createFromParcel(Parcel source) {
            return new RestsInsuranceDetail(source);
        }

        @Override
        public RestsInsuranceDetail[] newArray(int size) {
            return new RestsInsuranceDetail[size];
        }
    };

    public static class Examine implements Parcelable {

        /**
         * Held as a String, so callers compare text, not numbers.
         */
        private String status;
        private long created_at;
        private String description;
        private String exam_user_name;

        public Examine() {
        }

        public String getExam_user_name() {
            return exam_user_name;
        }

        public void setExam_user_name(String exam_user_name) {
            this.exam_user_name = exam_user_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes exam_user_name first although it is declared last, and the Examine Parcel
            // constructor reads it first too. The outer list depends on each element consuming
            // exactly these four values.
            dest.writeString(this.exam_user_name);
            dest.writeString(this.status);
            dest.writeLong(this.created_at);
            dest.writeString(this.description);
        }

        /**
         * Reads string, string, long, string in the write order above.
         */
        protected Examine(Parcel in) {
            this.exam_user_name = in.readString();
            this.status = in.readString();
            this.created_at = in.readLong();
            this.description = in.readString();
        }

        public static final Creator<Examine> CREATOR = new Creator<Examine>() {
            @Override
            public Examine createFromParcel(Parcel source) {
                return new Examine(source);
            }

            @Override
            public Examine[] newArray(int size) {
                return new Examine[size];
            }
        };
    }

}
