/*
 * Describes an organisation offered for choice: its id and name, an Addon block of location,
 * contact details and risk objects, an InsuranceCompany block of policy data, an apply time and a
 * selection flag. All three classes are Parcelable and follow one pattern. writeToParcel writes
 * every field in a fixed order, a protected Parcel constructor reads them back in that order, and
 * each CREATOR is what the framework uses to rebuild instances. The outer class nests the two
 * blocks with writeParcelable, so unparceling it drives the Addon and InsuranceCompany
 * constructors in turn, and Addon in turn rebuilds CurrentRiskObj values.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChooseCompany implements Parcelable {

    private long organID;
    private String organName;
    private Addon addon;
    private InsuranceCompany insurance_company;
    private long apply_at;
    /**
     * Selection state of this entry; its accessors are named isChoose and setChoose, and it
     * travels in the Parcel as one byte.
     */
    private boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public long getOrganID() {
        return organID;
    }

    public void setOrganID(long organID) {
        this.organID = organID;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public Addon getAddon() {
        return addon;
    }

    public void setAddon(Addon addon) {
        this.addon = addon;
    }

    public InsuranceCompany getInsurance_company() {
        return insurance_company;
    }

    public void setInsurance_company(InsuranceCompany insurance_company) {
        this.insurance_company = insurance_company;
    }

    public long getApply_at() {
        return apply_at;
    }

    public void setApply_at(long apply_at) {
        this.apply_at = apply_at;
    }

    /**
     * Detail block for the organisation: coordinates, address, registration, several
     * person-and-phone pairs and a remark, plus risk data held as CurrentRiskObj values.
     */
    public static class Addon implements Parcelable {

        private long typeID;
        private double lng;
        private double lat;
        private String address;
        private String register;
        private String legalPerson;
        private String legalPhone;
        private String safetyPerson;
        private String safetyPhone;
        private String insurPerson;
        private String insurPhone;
        private String typeName;
        private String contact;
        private String contactPhone;
        private String remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getInsurPerson() {
            return insurPerson;
        }

        public void setInsurPerson(String insurPerson) {
            this.insurPerson = insurPerson;
        }

        public String getInsurPhone() {
            return insurPhone;
        }

        public void setInsurPhone(String insurPhone) {
            this.insurPhone = insurPhone;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * Declared among the accessors but parceled last, after remark; the list and the single
         * object are written in different ways, as writeToParcel shows.
         */
        private List<CurrentRiskObj> current_risk_obj;
        private CurrentRiskObj safety_compliance_obj;

        public String getRegister() {
            return register;
        }

        public void setRegister(String register) {
            this.register = register;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getLegalPhone() {
            return legalPhone;
        }

        public void setLegalPhone(String legalPhone) {
            this.legalPhone = legalPhone;
        }

        public String getSafetyPerson() {
            return safetyPerson;
        }

        public void setSafetyPerson(String safetyPerson) {
            this.safetyPerson = safetyPerson;
        }

        public String getSafetyPhone() {
            return safetyPhone;
        }

        public void setSafetyPhone(String safetyPhone) {
            this.safetyPhone = safetyPhone;
        }

        public long getTypeID() {
            return typeID;
        }

        public void setTypeID(long typeID) {
            this.typeID = typeID;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<CurrentRiskObj> getCurrent_risk_obj() {
            return current_risk_obj;
        }

        public void setCurrent_risk_obj(List<CurrentRiskObj> current_risk_obj) {
            this.current_risk_obj = current_risk_obj;
        }

        public CurrentRiskObj getSafety_compliance_obj() {
            return safety_compliance_obj;
        }

        public void setSafety_compliance_obj(CurrentRiskObj safety_compliance_obj) {
            this.safety_compliance_obj = safety_compliance_obj;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Primitives and strings go first in declaration order, then the list and the object;
            // the Parcel constructor must read in exactly this sequence, or every later field is
            // misread.
            dest.writeLong(this.typeID);
            dest.writeDouble(this.lng);
            dest.writeDouble(this.lat);
            dest.writeString(this.address);
            dest.writeString(this.register);
            dest.writeString(this.legalPerson);
            dest.writeString(this.legalPhone);
            dest.writeString(this.safetyPerson);
            dest.writeString(this.safetyPhone);
            dest.writeString(this.insurPerson);
            dest.writeString(this.insurPhone);
            dest.writeString(this.typeName);
            dest.writeString(this.contact);
            dest.writeString(this.contactPhone);
            dest.writeString(this.remark);
            // writeTypedList writes the element count and each element's own fields but no class
            // name, which is why the reader must be handed CurrentRiskObj.CREATOR; a null list is
            // written as a count of -1 and comes back null.
            dest.writeTypedList(this.current_risk_obj);
            // writeParcelable writes the object's class name before its fields, so the reader
            // needs a class loader to resolve it; a null object reads back as null.
            dest.writeParcelable(this.safety_compliance_obj, flags);
        }

        /**
         * Declaring the Parcel constructor removes the implicit default one, so this empty
         * constructor is written out for callers that build an Addon and fill it through setters.
         */
        public Addon() {
        }

        protected Addon(Parcel in) {
            this.typeID = in.readLong();
            this.lng = in.readDouble();
            this.lat = in.readDouble();
            this.address = in.readString();
            this.register = in.readString();
            this.legalPerson = in.readString();
            this.legalPhone = in.readString();
            this.safetyPerson = in.readString();
            this.safetyPhone = in.readString();
            this.insurPerson = in.readString();
            this.insurPhone = in.readString();
            this.typeName = in.readString();
            this.contact = in.readString();
            this.contactPhone = in.readString();
            this.remark = in.readString();
            this.current_risk_obj = in.createTypedArrayList(CurrentRiskObj.CREATOR);
            // The class name written by writeParcelable is resolved with CurrentRiskObj's class
            // loader before its CREATOR is used.
            this.safety_compliance_obj = in.readParcelable(CurrentRiskObj.class.getClassLoader());
        }

        public static final Creator<Addon> CREATOR = new Creator<Addon>() {
            @Override
            public Addon createFromParcel(Parcel source) {
                return new Addon(source);
            }

            @Override
            public Addon[] newArray(int size) {
                return new Addon[size];
            }
        };
    }

    /**
     * Policy block: an id, an insure date stored as long, a money amount stored as float and a
     * policy number string.
     */
    public static class InsuranceCompany implements Parcelable {

        private long id;
        private long insure_date;
        private float insure_money;
        private String insurance_number;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getInsure_date() {
            return insure_date;
        }

        public void setInsure_date(long insure_date) {
            this.insure_date = insure_date;
        }

        public float getInsure_money() {
            return insure_money;
        }

        public void setInsure_money(float insure_money) {
            this.insure_money = insure_money;
        }

        public String getInsurance_number() {
            return insurance_number;
        }

        public void setInsurance_number(String insurance_number) {
            this.insurance_number = insurance_number;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeLong(this.insure_date);
            // writeFloat writes four bytes, so the read side must use readFloat; reading a double
            // here would shift insurance_number and anything after it.
            dest.writeFloat(this.insure_money);
            dest.writeString(this.insurance_number);
        }

        public InsuranceCompany() {
        }

        protected InsuranceCompany(Parcel in) {
            this.id = in.readLong();
            this.insure_date = in.readLong();
            this.insure_money = in.readFloat();
            this.insurance_number = in.readString();
        }

        public static final Creator<InsuranceCompany> CREATOR = new Creator<InsuranceCompany>() {
            @Override
            public InsuranceCompany createFromParcel(Parcel source) {
                return new InsuranceCompany(source);
            }

            @Override
            public InsuranceCompany[] newArray(int size) {
                return new InsuranceCompany[size];
            }
        };
    }

    /**
     * Empty constructor for building an entry through setters, declared because the Parcel
     * constructor suppresses the implicit one.
     */
    public ChooseCompany() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.organID);
        dest.writeString(this.organName);
        // Both nested blocks go through writeParcelable, so either may be null and then reads back
        // as null.
        dest.writeParcelable(this.addon, flags);
        dest.writeParcelable(this.insurance_company, flags);
        dest.writeLong(this.apply_at);
        // The boolean is encoded as byte 1 or 0; the constructor treats any non-zero byte as true.
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
    }

    protected ChooseCompany(Parcel in) {
        this.organID = in.readLong();
        this.organName = in.readString();
        // Each nested class name is resolved with its own class's loader and then handed to that
        // class's CREATOR.
        this.addon = in.readParcelable(Addon.class.getClassLoader());
        this.insurance_company = in.readParcelable(InsuranceCompany.class.getClassLoader());
        this.apply_at = in.readLong();
        this.isChoose = in.readByte() != 0;
    }

    /**
     * The framework looks up this static field by the name CREATOR to rebuild ChooseCompany
     * objects from a Parcel.
     */
    public static final Creator<ChooseCompany> CREATOR = new Creator<ChooseCompany>() {
        @Override
        public ChooseCompany createFromParcel(Parcel source) {
            return new ChooseCompany(source);
        }

        @Override
        public ChooseCompany[] newArray(int size) {
            // newArray only allocates; every slot starts as null.
            return new ChooseCompany[size];
        }
    };
}
