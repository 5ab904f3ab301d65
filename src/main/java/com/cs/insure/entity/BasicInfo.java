/*
 * Parcelable record with an organID, a creator, an organName, status and type codes, created and
 * changed times, a gridID and a nested AddonBean. The AddonBean holds an image path, an address,
 * soc, insure and daily person/contact/email strings, coordinates and a list of Integer grid ids.
 * The outer class parcels its scalar fields and then passes addon to writeParcelable, so
 * AddonBean's own writeToParcel and constructor run inside the outer round trip. Each class must
 * read its fields back in exactly the order it wrote them.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BasicInfo implements Parcelable {

    private long organID;
    private long creator;
    private String organName;
    private int status;
    private int type;
    private long createdDate;
    private long changedDate;
    private long gridID;
    /**
     * Parceled last with writeParcelable. It may be null, and it reads back as null in that case.
     */
    private AddonBean addon;

    public long getOrganID() {
        return organID;
    }

    public void setOrganID(long organID) {
        this.organID = organID;
    }

    public long getCreator() {
        return creator;
    }

    public void setCreator(long creator) {
        this.creator = creator;
    }


    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getChangedDate() {
        return changedDate;
    }

    public void setChangedDate(long changedDate) {
        this.changedDate = changedDate;
    }

    public long getGridID() {
        return gridID;
    }

    public void setGridID(long gridID) {
        this.gridID = gridID;
    }

    public AddonBean getAddon() {
        return addon;
    }

    public void setAddon(AddonBean addon) {
        this.addon = addon;
    }

    public BasicInfo() {
    }


    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.organID);
        dest.writeLong(this.creator);
        dest.writeString(this.organName);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeLong(this.createdDate);
        dest.writeLong(this.changedDate);
        dest.writeLong(this.gridID);
        dest.writeParcelable(this.addon, flags);
    }

    protected BasicInfo(Parcel in) {
        this.organID = in.readLong();
        this.creator = in.readLong();
        this.organName = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.createdDate = in.readLong();
        this.changedDate = in.readLong();
        this.gridID = in.readLong();
        // The AddonBean class loader lets readParcelable resolve the class name written with the
        // bean, which then leads to AddonBean.CREATOR.
        this.addon = in.readParcelable(AddonBean.class.getClassLoader());
    }

    /**
     * createFromParcel passes the source to the protected constructor, and newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<BasicInfo> CREATOR = new Creator<BasicInfo>() {
        @Override
        public BasicInfo createFromParcel(Parcel source) {
            return new BasicInfo(source);
        }

        @Override
        public BasicInfo[] newArray(int size) {
            return new BasicInfo[size];
        }
    };

    /**
     * Its parcel layout is the eleven strings in declaration order, then lat, then lng, then
     * scopeGrid.
     */
    public static class AddonBean implements Parcelable {

        private String imagePath;
        private String address;
        private String socPerson;
        private String socContact;
        private String socEmail;
        private String insurePerson;
        private String insureContact;
        private String insureEmail;
        private String dailyPerson;
        private String dailyContact;
        private String dailyEmail;
        /**
         * lat and lng are doubles written with writeDouble right after the strings. They stay 0.0
         * if they are never set.
         */
        private double lat;
        private double lng;
        /**
         * May be null before parceling. After a round trip it is always a list, because the
         * constructor creates an empty ArrayList before readList fills it.
         */
        private List<Integer> scopeGrid;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSocPerson() {
            return socPerson;
        }

        public void setSocPerson(String socPerson) {
            this.socPerson = socPerson;
        }

        public String getSocContact() {
            return socContact;
        }

        public void setSocContact(String socContact) {
            this.socContact = socContact;
        }

        public String getSocEmail() {
            return socEmail;
        }

        public void setSocEmail(String socEmail) {
            this.socEmail = socEmail;
        }

        public String getInsurePerson() {
            return insurePerson;
        }

        public void setInsurePerson(String insurePerson) {
            this.insurePerson = insurePerson;
        }

        public String getInsureContact() {
            return insureContact;
        }

        public void setInsureContact(String insureContact) {
            this.insureContact = insureContact;
        }

        public String getInsureEmail() {
            return insureEmail;
        }

        public void setInsureEmail(String insureEmail) {
            this.insureEmail = insureEmail;
        }

        public String getDailyPerson() {
            return dailyPerson;
        }

        public void setDailyPerson(String dailyPerson) {
            this.dailyPerson = dailyPerson;
        }

        public String getDailyContact() {
            return dailyContact;
        }

        public void setDailyContact(String dailyContact) {
            this.dailyContact = dailyContact;
        }

        public String getDailyEmail() {
            return dailyEmail;
        }

        public void setDailyEmail(String dailyEmail) {
            this.dailyEmail = dailyEmail;
        }

        public List<Integer> getScopeGrid() {
            return scopeGrid;
        }

        public void setScopeGrid(List<Integer> scopeGrid) {
            this.scopeGrid = scopeGrid;
        }

        public AddonBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imagePath);
            dest.writeString(this.address);
            dest.writeString(this.socPerson);
            dest.writeString(this.socContact);
            dest.writeString(this.socEmail);
            dest.writeString(this.insurePerson);
            dest.writeString(this.insureContact);
            dest.writeString(this.insureEmail);
            dest.writeString(this.dailyPerson);
            dest.writeString(this.dailyContact);
            dest.writeString(this.dailyEmail);
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lng);
            // writeList writes each Integer with a type tag, and readList decodes the tags using
            // the Integer class loader.
            dest.writeList(this.scopeGrid);
        }

        protected AddonBean(Parcel in) {
            this.imagePath = in.readString();
            this.address = in.readString();
            this.socPerson = in.readString();
            this.socContact = in.readString();
            this.socEmail = in.readString();
            this.insurePerson = in.readString();
            this.insureContact = in.readString();
            this.insureEmail = in.readString();
            this.dailyPerson = in.readString();
            this.dailyContact = in.readString();
            this.dailyEmail = in.readString();
            this.lat = in.readDouble();
            this.lng = in.readDouble();
            // readList adds into the list it is given rather than returning a new one, so the list
            // must exist first.
            this.scopeGrid = new ArrayList<Integer>();
            in.readList(this.scopeGrid, Integer.class.getClassLoader());
        }

        public static final Creator<AddonBean> CREATOR = new Creator<AddonBean>() {
            @Override
            public AddonBean createFromParcel(Parcel source) {
                return new AddonBean(source);
            }

            @Override
            public AddonBean[] newArray(int size) {
                return new AddonBean[size];
            }
        };
    }
}
