/*
 * Parcelable record of one company, written and read by hand so that lists of companies can travel
 * in an Intent between the detail view and the full-list screen. Only the company name is exposed
 * through a getter.
 */
package com.cs.commonview.tasks.details.detailCompany;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailCompany implements Parcelable {
    private long id;
    private long service_id;
    private long company_id;
    private String company_name;
    private String safety_person;
    private String safety_phone;
    private String address;
    private long grid_id;
    private String grid_name;
    private int type_id;
    private String type_name;


    public String getCompanyName() {
        return company_name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types must mirror the Parcel constructor exactly: three longs, four strings, a
        // long, a string, an int, then a string. A new field has to go in at the same position in
        // both places.
        dest.writeLong(this.id);
        dest.writeLong(this.service_id);
        dest.writeLong(this.company_id);
        dest.writeString(this.company_name);
        dest.writeString(this.safety_person);
        dest.writeString(this.safety_phone);
        dest.writeString(this.address);
        dest.writeLong(this.grid_id);
        dest.writeString(this.grid_name);
        dest.writeInt(this.type_id);
        dest.writeString(this.type_name);
    }

    public DetailCompany() {

    }

    /**
     * Reads fields in the order writeToParcel wrote them; any mismatch shifts every later read
     * onto the wrong field.
     */
    protected DetailCompany(Parcel in) {
        this.id = in.readLong();
        this.service_id = in.readLong();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        this.safety_person = in.readString();
        this.safety_phone = in.readString();
        this.address = in.readString();
        this.grid_id = in.readLong();
        this.grid_name = in.readString();
        this.type_id = in.readInt();
        this.type_name = in.readString();
    }

    /**
     * Parcel looks up this static CREATOR to rebuild single instances and arrays when a list is
     * unpacked.
     */
    public static final Creator<DetailCompany> CREATOR = new Creator<DetailCompany>() {

        @Override
        public DetailCompany createFromParcel(Parcel source) {
            return new DetailCompany(source);
        }

        @Override
        public DetailCompany[] newArray(int size) {
            return new DetailCompany[size];
        }
    };
}
