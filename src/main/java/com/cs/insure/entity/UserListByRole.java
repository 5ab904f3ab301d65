/*
 * Holds one user record together with its nested organization, group and group-member objects, and
 * flattens the whole tree into an Android Parcel so it can be passed between components and
 * rebuilt on the other side. UserListByRole, OrganBean with its nested AddonBean, and GroupBean
 * each write their fields in a fixed order in writeToParcel. Each reads them back in exactly that
 * order in its protected Parcel constructor, which Android reaches through the static CREATOR.
 * Nested objects go through writeParcelable and readParcelable, so the inner type's own
 * writeToParcel and CREATOR run inside the outer call. The no-argument constructors leave every
 * field at its default (null, 0 or false), and setters store values without any checks.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * The parcel carries no field names, only values in sequence. Adding, removing or reordering a
 * field therefore means changing writeToParcel and the Parcel constructor at the same position. A
 * mismatch makes every later read land on the wrong bytes, for example reading an int where a long
 * was written.
 */
public class UserListByRole implements Parcelable {
    /**
     * Declared first but written and read last in the parcel; what matters for parceling is its
     * position in writeToParcel and the Parcel constructor, not its place in this class.
     */
    private  boolean isSelectRole;
    public boolean isSelectRole() {
        return isSelectRole;
    }

    public void setSelectRole(boolean selectRole) {
        isSelectRole = selectRole;
    }




    private long userID;
    private String userName;
    private String phone;
    private int status;
    private int type;
    /**
     * Kept separately from organ.organID; nothing in this class keeps the two in step, so setting
     * one leaves the other unchanged.
     */
    private long organID;
    private String organMemberType;
    private long createdDate;
    private long changedDate;
    private long lastLoginDate;
    private String profile;
    private String age;
    private String sex;
    /**
     * Stored as an int rather than a boolean, so it is parceled with writeInt and round-trips any
     * int value, not just 0 and 1.
     */
    private int isDefault;
    /**
     * May be null. writeParcelable records a null marker in that case, and readParcelable then
     * returns null, so a user without an organization survives the round trip.
     */
    private OrganBean organ;
    private GroupBean group;
    /**
     * Parceled through GroupMember's own writeToParcel and CREATOR. It must implement Parcelable
     * for the writeParcelable call below to compile.
     */
    private GroupMember groupMember;
    private String domainID;

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public long getOrganID() {
        return organID;
    }

    public void setOrganID(long organID) {
        this.organID = organID;
    }

    public String getOrganMemberType() {
        return organMemberType;
    }

    public void setOrganMemberType(String organMemberType) {
        this.organMemberType = organMemberType;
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

    public long getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(long lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public OrganBean getOrgan() {
        return organ;
    }

    public void setOrgan(OrganBean organ) {
        this.organ = organ;
    }

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public GroupMember getGroupMember() {
        return groupMember;
    }

    public void setGroupMember(GroupMember groupMember) {
        this.groupMember = groupMember;
    }

    public String getDomainID() {
        return domainID;
    }

    public void setDomainID(String domainID) {
        this.domainID = domainID;
    }

    /**
     * Organization record nested inside a user. It is parceled as its own unit, so its field order
     * is independent of the outer class's order but must match between its own writeToParcel and
     * Parcel constructor.
     */
    public static class OrganBean implements Parcelable {
        private long organID;
        private String creator;
        private String organName;
        private int status;
        private int type;
        private long createdDate;
        private long changedDate;
        /**
         * GroupBean has its own gridID; no code here links the two values.
         */
        private long gridID;
        private String gridName;
        private int pattern;
        /**
         * A second level of nesting, parceled with writeParcelable, and may be null just like
         * organ.
         */
        private AddonBean addon;

        public long getOrganID() {
            return organID;
        }

        public void setOrganID(long organID) {
            this.organID = organID;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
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

        public String getGridName() {
            return gridName;
        }

        public void setGridName(String gridName) {
            this.gridName = gridName;
        }

        public int getPattern() {
            return pattern;
        }

        public void setPattern(int pattern) {
            this.pattern = pattern;
        }

        public AddonBean getAddon() {
            return addon;
        }

        public void setAddon(AddonBean addon) {
            this.addon = addon;
        }

        /**
         * Every field is a String, and writeString/readString preserve null values, so an unset
         * field comes back as null rather than an empty string.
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
            private String supervisionUnit;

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

            public String getSupervisionUnit() {
                return supervisionUnit;
            }

            public void setSupervisionUnit(String supervisionUnit) {
                this.supervisionUnit = supervisionUnit;
            }

            public AddonBean() {
            }

            @Override
            public int describeContents() {
                // Zero tells Android the parcel holds no file descriptors; none of the fields are
                // of that kind.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Twelve strings in a fixed sequence; the Parcel constructor below must read them
                // in this same order.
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
                dest.writeString(this.supervisionUnit);
            }

            /**
             * Used by CREATOR to rebuild an instance; each readString consumes the next value
             * written by writeToParcel, in order.
             */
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
                this.supervisionUnit = in.readString();
            }

            /**
             * Android looks up this exact static field name by reflection when readParcelable sees
             * an AddonBean in the parcel; renaming it breaks unparceling.
             */
            public static final Creator<AddonBean> CREATOR = new Creator<AddonBean>() {
                @Override
                public AddonBean createFromParcel(Parcel source) {
                    return new AddonBean(source);
                }

                @Override
                public AddonBean[] newArray(int size) {
                    // Returns an array of the requested size filled with nulls, which Android then
                    // populates when reading a typed array.
                    return new AddonBean[size];
                }
            };
        }

        public OrganBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.organID);
            dest.writeString(this.creator);
            dest.writeString(this.organName);
            dest.writeInt(this.status);
            dest.writeInt(this.type);
            dest.writeLong(this.createdDate);
            dest.writeLong(this.changedDate);
            dest.writeLong(this.gridID);
            dest.writeString(this.gridName);
            dest.writeInt(this.pattern);
            // writeParcelable writes addon's class name before its fields and passes the caller's
            // flags through, so the reader needs a class loader able to find AddonBean.
            dest.writeParcelable(this.addon, flags);
        }

        protected OrganBean(Parcel in) {
            this.organID = in.readLong();
            this.creator = in.readString();
            this.organName = in.readString();
            this.status = in.readInt();
            this.type = in.readInt();
            this.createdDate = in.readLong();
            this.changedDate = in.readLong();
            this.gridID = in.readLong();
            this.gridName = in.readString();
            this.pattern = in.readInt();
            // Supplies AddonBean's class loader so the class name written at write time can be
            // resolved and its CREATOR found.
            this.addon = in.readParcelable(AddonBean.class.getClassLoader());
        }

        public static final Creator<OrganBean> CREATOR = new Creator<OrganBean>() {
            @Override
            public OrganBean createFromParcel(Parcel source) {
                return new OrganBean(source);
            }

            @Override
            public OrganBean[] newArray(int size) {
                return new OrganBean[size];
            }
        };
    }

    /**
     * Also Serializable. All of its fields are primitives or Strings, so plain Java serialization
     * works for it, unlike OrganBean and the outer class, which only implement Parcelable.
     */
    public static class GroupBean implements Parcelable, Serializable {
        private long groupID;
        private long organID;
        private String groupName;
        private int status;
        private int type;
        private long createdDate;
        private long changedDate;
        private long parentID;
        private String feature;
        private long gridID;
        private String description;

        public long getGroupID() {
            return groupID;
        }

        public void setGroupID(long groupID) {
            this.groupID = groupID;
        }

        public long getOrganID() {
            return organID;
        }

        public void setOrganID(long organID) {
            this.organID = organID;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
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

        public long getParentID() {
            return parentID;
        }

        public void setParentID(long parentID) {
            this.parentID = parentID;
        }

        public String getFeature() {
            return feature;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public long getGridID() {
            return gridID;
        }

        public void setGridID(long gridID) {
            this.gridID = gridID;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public GroupBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Eleven values in this order; the Parcel constructor reads the same eleven in the
            // same sequence, mixing longs, ints and strings as written.
            dest.writeLong(this.groupID);
            dest.writeLong(this.organID);
            dest.writeString(this.groupName);
            dest.writeInt(this.status);
            dest.writeInt(this.type);
            dest.writeLong(this.createdDate);
            dest.writeLong(this.changedDate);
            dest.writeLong(this.parentID);
            dest.writeString(this.feature);
            dest.writeLong(this.gridID);
            dest.writeString(this.description);
        }

        protected GroupBean(Parcel in) {
            this.groupID = in.readLong();
            this.organID = in.readLong();
            this.groupName = in.readString();
            this.status = in.readInt();
            this.type = in.readInt();
            this.createdDate = in.readLong();
            this.changedDate = in.readLong();
            this.parentID = in.readLong();
            this.feature = in.readString();
            this.gridID = in.readLong();
            this.description = in.readString();
        }

        public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
            @Override
            public GroupBean createFromParcel(Parcel source) {
                return new GroupBean(source);
            }

            @Override
            public GroupBean[] newArray(int size) {
                return new GroupBean[size];
            }
        };
    }

    /**
     * Creates an empty instance for callers that fill it in through the setters; every reference
     * field starts as null.
     */
    public UserListByRole() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nineteen values: fourteen plain fields, three nested parcelables, domainID, and
     * finally the selection flag. The Parcel constructor mirrors this sequence exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userID);
        dest.writeString(this.userName);
        dest.writeString(this.phone);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeLong(this.organID);
        dest.writeString(this.organMemberType);
        dest.writeLong(this.createdDate);
        dest.writeLong(this.changedDate);
        dest.writeLong(this.lastLoginDate);
        dest.writeString(this.profile);
        dest.writeString(this.age);
        dest.writeString(this.sex);
        dest.writeInt(this.isDefault);
        // Each nested object is written inline with its class name; its own writeToParcel runs
        // here, so its fields sit between isDefault and domainID in the byte stream.
        dest.writeParcelable(this.organ, flags);
        dest.writeParcelable(this.group, flags);
        dest.writeParcelable(this.groupMember, flags);
        dest.writeString(this.domainID);
        // Parcel has no boolean write here, so the flag is stored as a single byte: true becomes
        // 1, false becomes 0.
        dest.writeByte(this.isSelectRole ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads values back in the same order writeToParcel wrote them. Because of this, a parcel
     * written by code with a different field order cannot be read correctly.
     */
    protected UserListByRole(Parcel in) {
        this.userID = in.readLong();
        this.userName = in.readString();
        this.phone = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.organID = in.readLong();
        this.organMemberType = in.readString();
        this.createdDate = in.readLong();
        this.changedDate = in.readLong();
        this.lastLoginDate = in.readLong();
        this.profile = in.readString();
        this.age = in.readString();
        this.sex = in.readString();
        this.isDefault = in.readInt();
        // Each nested read needs the matching class loader so Android can resolve the class name
        // stored by writeParcelable; a null entry comes back as null.
        this.organ = in.readParcelable(OrganBean.class.getClassLoader());
        this.group = in.readParcelable(GroupBean.class.getClassLoader());
        this.groupMember = in.readParcelable(GroupMember.class.getClassLoader());
        this.domainID = in.readString();
        // Any nonzero byte is treated as true, so the written 1 and 0 map back to true and false.
        this.isSelectRole = in.readByte() != 0;
    }

    /**
     * Entry point Android uses, by this field name, to rebuild a UserListByRole from a parcel, for
     * example when it is read from an Intent extra or a Bundle.
     */
    public static final Creator<UserListByRole> CREATOR = new Creator<UserListByRole>() {
        @Override
        public UserListByRole createFromParcel(Parcel source) {
            return new UserListByRole(source);
        }

        @Override
        public UserListByRole[] newArray(int size) {
            return new UserListByRole[size];
        }
    };
}
