/*
 * Holds three integer totals plus a list of InsureCount entries, and lets the whole structure
 * travel through Android Parcels. The outer writeToParcel writes the three ints and then the list,
 * and each element goes through InsureCount.writeToParcel. The protected Parcel constructor reads
 * them back in the same order, using InsureCount.CREATOR to rebuild each element. Any field added
 * to either class must be written and read at the same position on both sides.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MapInsure implements Parcelable {
    int hidden_total;
    int gmt_check_total;
    int com_check_total;

    /**
     * May be null. writeTypedList stores a null list as a negative length, and
     * createTypedArrayList then gives null back, so readers must check before iterating.
     */
    List<InsureCount>list;

    public List<InsureCount> getList() {
        return list;
    }

    public void setList(List<InsureCount> list) {
        this.list = list;
    }

    public static class InsureCount implements Parcelable {
        String insurance_type;
        /**
         * Starts at 2 only for objects built with the no-arg constructor; the Parcel constructor
         * replaces it with whatever value was written.
         */
        int status=2;

        public String getInsurance_type() {
            return insurance_type;
        }

        public void setInsurance_type(String insurance_type) {
            this.insurance_type = insurance_type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }



        public InsureCount() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.insurance_type);
            dest.writeInt(this.status);
        }

        protected InsureCount(Parcel in) {
            this.insurance_type = in.readString();
            this.status = in.readInt();
        }

        public static final Creator<InsureCount> CREATOR = new Creator<InsureCount>() {
            @Override
            public InsureCount createFromParcel(Parcel source) {
                return new InsureCount(source);
            }

            @Override
            public InsureCount[] newArray(int size) {
                return new InsureCount[size];
            }
        };
    }

    public int getHidden_total() {
        return hidden_total;
    }

    public void setHidden_total(int hidden_total) {
        this.hidden_total = hidden_total;
    }

    public int getGmt_check_total() {
        return gmt_check_total;
    }

    public void setGmt_check_total(int gmt_check_total) {
        this.gmt_check_total = gmt_check_total;
    }

    public int getCom_check_total() {
        return com_check_total;
    }

    public void setCom_check_total(int com_check_total) {
        this.com_check_total = com_check_total;
    }

    public MapInsure() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hidden_total);
        dest.writeInt(this.gmt_check_total);
        dest.writeInt(this.com_check_total);
        // Must stay last so that the three readInt calls in the Parcel constructor line up with
        // these writes.
        dest.writeTypedList(this.list);
    }

    protected MapInsure(Parcel in) {
        this.hidden_total = in.readInt();
        this.gmt_check_total = in.readInt();
        this.com_check_total = in.readInt();
        // Builds a new ArrayList from the parcel, so the restored list is a separate object from
        // the sender's.
        this.list = in.createTypedArrayList(InsureCount.CREATOR);
    }

    public static final Creator<MapInsure> CREATOR = new Creator<MapInsure>() {
        @Override
        public MapInsure createFromParcel(Parcel source) {
            return new MapInsure(source);
        }

        @Override
        public MapInsure[] newArray(int size) {
            return new MapInsure[size];
        }
    };
}
