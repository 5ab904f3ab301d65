/*
 * Models one risk record, with its ids, descriptive text, severity and frequency strings,
 * timestamps and owning company, user, organisation, type and grid, together with a list of
 * accident types, a list of attachments and a nested specialist. It moves this whole tree through
 * Android Parcels. At each level (`MainRiskDetails`, `SpecialistBean`, `OrganBean`, `AddonBean`),
 * `writeToParcel` writes the fields and a protected Parcel constructor reads them back in the
 * identical order. Nested objects go through `writeParcelable`/`readParcelable`, lists through
 * typed-list or string-list calls, and each class exposes a `CREATOR` that the enclosing reader
 * uses. None of the setters validates input, and nothing is defaulted, so lists and nested objects
 * stay null until set.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MainRiskDetails implements Parcelable {

    private long id;
    /**
     * Kept as a long. Its position in the parcel is second, right after `id`.
     */
    private long task_id;
    private String risk_name;
    private String risk_content;
    /**
     * A single string kept separately from the `attachment` list below. Both are parcelled
     * independently, and nothing in this class keeps the two in step.
     */
    private String attachment_ids;
    private String accident_type_id;
    private String accident_type_name;
    private String severity;
    private String frequency;
    private long created_at;
    private long changed_at;
    private long discovered_time;
    private long company_id;
    private String company_name;
    /**
     * Unlike the other ids, which are longs, this one is a String, so it is parcelled with
     * `writeString` and may be null.
     */
    private String user_id;
    private String user_name;
    private long organ_id;
    private String organ_name;
    private long type_id;
    private String type_name;
    private long grid_id;
    private String grid_name;
    private String old_id;
    private long finish_at;
    /**
     * Plain text, distinct from the structured `OrganBean` reached through
     * `specialist.getOrgan()`.
     */
    private String organ;
    /**
     * Parcelled with `writeTypedList`, so `AccidentsType` must implement `Parcelable` and expose a
     * `CREATOR`. A null list is written as a marker and read back as null, not as an empty list.
     */
    private List<AccidentsType> accidents;
    private String discovered_address;


    public String getDiscovered_address() {
        return discovered_address;
    }

    public void setDiscovered_address(String discovered_address) {
        this.discovered_address = discovered_address;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes elements
     * changes this object's state.
     */
    public List<AccidentsType> getAccidents() {
        return accidents;
    }

    public void setAccidents(List<AccidentsType> accidents) {
        this.accidents = accidents;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public String getRisk_name() {
        return risk_name;
    }

    public void setRisk_name(String risk_name) {
        this.risk_name = risk_name;
    }

    public String getRisk_content() {
        return risk_content;
    }

    public void setRisk_content(String risk_content) {
        this.risk_content = risk_content;
    }

    public String getAttachment_ids() {
        return attachment_ids;
    }

    public void setAttachment_ids(String attachment_ids) {
        this.attachment_ids = attachment_ids;
    }

    public String getAccident_type_id() {
        return accident_type_id;
    }

    public void setAccident_type_id(String accident_type_id) {
        this.accident_type_id = accident_type_id;
    }

    public String getAccident_type_name() {
        return accident_type_name;
    }

    public void setAccident_type_name(String accident_type_name) {
        this.accident_type_name = accident_type_name;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getChanged_at() {
        return changed_at;
    }

    public void setChanged_at(long changed_at) {
        this.changed_at = changed_at;
    }

    public long getDiscovered_time() {
        return discovered_time;
    }

    public void setDiscovered_time(long discovered_time) {
        this.discovered_time = discovered_time;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public long getOrgan_id() {
        return organ_id;
    }

    public void setOrgan_id(long organ_id) {
        this.organ_id = organ_id;
    }

    public String getOrgan_name() {
        return organ_name;
    }

    public void setOrgan_name(String organ_name) {
        this.organ_name = organ_name;
    }

    public long getType_id() {
        return type_id;
    }

    public void setType_id(long type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public long getGrid_id() {
        return grid_id;
    }

    public void setGrid_id(long grid_id) {
        this.grid_id = grid_id;
    }

    public String getGrid_name() {
        return grid_name;
    }

    public void setGrid_name(String grid_name) {
        this.grid_name = grid_name;
    }

    public String getOld_id() {
        return old_id;
    }

    public void setOld_id(String old_id) {
        this.old_id = old_id;
    }

    public long getFinish_at() {
        return finish_at;
    }

    public void setFinish_at(long finish_at) {
        this.finish_at = finish_at;
    }

    public String getOrgan() {
        return organ;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    /**
     * Declared here, in the middle of the class, but its place in the parcel is fixed by
     * `writeToParcel`, where it comes after `discovered_address`. Declaration order has no effect
     * on serialisation.
     */
    private SpecialistBean specialist;

    public SpecialistBean getSpecialist() {
        return specialist;
    }

    public void setSpecialist(SpecialistBean specialist) {
        this.specialist = specialist;
    }

    /**
     * Like `getAccidents`, this returns the live list, and it is null unless set or read from a
     * parcel that held one.
     */
    public List<AttachMent> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<AttachMent> attachment) {
        this.attachment = attachment;
    }

    /**
     * Declared last, and also written and read last in the parcel.
     */
    private List<AttachMent> attachment;

    /**
     * Creates an empty record: numeric fields are 0, and strings, lists and `specialist` are null.
     */
    public MainRiskDetails() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 29 values. The Parcel constructor reads the same 29 in the same order. For example,
     * if a string were written before `task_id` only here, the reader would interpret its bytes as
     * the long `task_id` and every later field would shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.task_id);
        dest.writeString(this.risk_name);
        dest.writeString(this.risk_content);
        dest.writeString(this.attachment_ids);
        dest.writeString(this.accident_type_id);
        dest.writeString(this.accident_type_name);
        dest.writeString(this.severity);
        dest.writeString(this.frequency);
        dest.writeLong(this.created_at);
        dest.writeLong(this.changed_at);
        dest.writeLong(this.discovered_time);
        dest.writeLong(this.company_id);
        dest.writeString(this.company_name);
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeLong(this.organ_id);
        dest.writeString(this.organ_name);
        dest.writeLong(this.type_id);
        dest.writeString(this.type_name);
        dest.writeLong(this.grid_id);
        dest.writeString(this.grid_name);
        dest.writeString(this.old_id);
        dest.writeLong(this.finish_at);
        dest.writeString(this.organ);
        // `writeTypedList` writes the element count and then each element through its own
        // `writeToParcel`. For a null list it writes -1 and no elements.
        dest.writeTypedList(this.accidents);
        dest.writeString(this.discovered_address);
        // `writeParcelable` first writes the runtime class name and then the object's contents. A
        // null `specialist` is written as a null name, so the reader gets null back.
        dest.writeParcelable(this.specialist, flags);
        // Uses the same typed-list encoding as `accidents`, so `AttachMent` must be `Parcelable`
        // and provide a `CREATOR`.
        dest.writeTypedList(this.attachment);
    }

    /**
     * Consumes the parcel strictly in `writeToParcel` order. It is reached through
     * `CREATOR.createFromParcel` or through a parent's `readParcelable` or `createTypedArrayList`.
     */
    protected MainRiskDetails(Parcel in) {
        this.id = in.readLong();
        this.task_id = in.readLong();
        this.risk_name = in.readString();
        this.risk_content = in.readString();
        this.attachment_ids = in.readString();
        this.accident_type_id = in.readString();
        this.accident_type_name = in.readString();
        this.severity = in.readString();
        this.frequency = in.readString();
        this.created_at = in.readLong();
        this.changed_at = in.readLong();
        this.discovered_time = in.readLong();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.organ_id = in.readLong();
        this.organ_name = in.readString();
        this.type_id = in.readLong();
        this.type_name = in.readString();
        this.grid_id = in.readLong();
        this.grid_name = in.readString();
        this.old_id = in.readString();
        this.finish_at = in.readLong();
        this.organ = in.readString();
        // `createTypedArrayList` reads the count written by `writeTypedList`. It returns null for
        // -1, otherwise a new `ArrayList` built by calling `AccidentsType.CREATOR` once per
        // element, so a count of 0 gives an empty list.
        this.accidents = in.createTypedArrayList(AccidentsType.CREATOR);
        this.discovered_address = in.readString();
        // The class loader lets `readParcelable` resolve the class name stored by
        // `writeParcelable` and find that class's `CREATOR`. If null was written, null comes back.
        this.specialist = in.readParcelable(SpecialistBean.class.getClassLoader());
        this.attachment = in.createTypedArrayList(AttachMent.CREATOR);
    }

    /**
     * `CREATOR` is required by the Parcelable contract. `createFromParcel` simply forwards to the
     * protected constructor.
     */
    public static final Creator<MainRiskDetails> CREATOR = new Creator<MainRiskDetails>() {
        @Override
        public MainRiskDetails createFromParcel(Parcel source) {
            return new MainRiskDetails(source);
        }

        @Override
        public MainRiskDetails[] newArray(int size) {
            // Returns an array of the given size with every slot null, for the platform to fill.
            return new MainRiskDetails[size];
        }
    };

    /**
     * 专业监管人员
     */
    public static class SpecialistBean implements Parcelable {

        /**
         * A nested static class, so it can be created and parcelled without any `MainRiskDetails`
         * instance. It is parcelled on its own through the `CREATOR` below.
         */
        private long userID;
        private String userName;
        private String phone;
        private long organID;
        /**
         * Stored and parcelled as free text, with no set of allowed values checked here.
         */
        private String organMemberType;
        private long lastLoginDate;
        /**
         * A structured organisation object, separate from the outer `MainRiskDetails.organ`
         * string. It is parcelled as a nested `Parcelable`.
         */
        private OrganBean organ;
        /**
         * Typed from `UserListByRole`. Because `writeToParcel` passes it to `writeParcelable`,
         * that type must implement `Parcelable`.
         */
        private UserListByRole.GroupBean group;
        /**
         * Also handed to `writeParcelable`, so `GroupMember` must implement `Parcelable`. It is
         * null unless set or read back.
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

        public long getLastLoginDate() {
            return lastLoginDate;
        }

        public void setLastLoginDate(long lastLoginDate) {
            this.lastLoginDate = lastLoginDate;
        }

        public OrganBean getOrgan() {
            return organ;
        }

        public void setOrgan(OrganBean organ) {
            this.organ = organ;
        }

        public UserListByRole.GroupBean getGroup() {
            return group;
        }

        public void setGroup(UserListByRole.GroupBean group) {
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
         * Leaves the ids and `lastLoginDate` at 0 and every reference at null.
         */
        public SpecialistBean() {
        }

        /**
         * Returns 0 because no file descriptors are held.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 10 values. The protected constructor reads them in the same order, with the three
         * nested objects in the middle between `lastLoginDate` and `domainID`.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.userID);
            dest.writeString(this.userName);
            dest.writeString(this.phone);
            dest.writeLong(this.organID);
            dest.writeString(this.organMemberType);
            dest.writeLong(this.lastLoginDate);
            // Each nested object is written with its class name first, so the reader can pick the
            // matching `CREATOR`. Null nested objects are written as null and come back null.
            dest.writeParcelable(this.organ, flags);
            dest.writeParcelable(this.group, flags);
            dest.writeParcelable(this.groupMember, flags);
            dest.writeString(this.domainID);
        }

        /**
         * Reads back in `writeToParcel` order. If the reads fall out of line with the writes, the
         * nested `readParcelable` calls would try to interpret wrong bytes as class names.
         */
        protected SpecialistBean(Parcel in) {
            this.userID = in.readLong();
            this.userName = in.readString();
            this.phone = in.readString();
            this.organID = in.readLong();
            this.organMemberType = in.readString();
            this.lastLoginDate = in.readLong();
            // Each `readParcelable` call passes the class loader of the expected type, which is
            // needed to resolve the stored class name to a loaded class.
            this.organ = in.readParcelable(OrganBean.class.getClassLoader());
            this.group = in.readParcelable(UserListByRole.GroupBean.class.getClassLoader());
            this.groupMember = in.readParcelable(GroupMember.class.getClassLoader());
            this.domainID = in.readString();
        }

        /**
         * Used both by the platform and by the outer
         * `readParcelable(SpecialistBean.class.getClassLoader())` to rebuild this object.
         */
        public static final Creator<SpecialistBean> CREATOR = new Creator<SpecialistBean>() {
            @Override
            public SpecialistBean createFromParcel(Parcel source) {
                return new SpecialistBean(source);
            }

            @Override
            public SpecialistBean[] newArray(int size) {
                return new SpecialistBean[size];
            }
        };


        /**
         * 组织
         */
        public static class OrganBean implements Parcelable {

            /**
             * A static nested class of `SpecialistBean`. Its fields are a mix of ids, text, int
             * flags and timestamps, plus an optional `AddonBean`.
             */
            private long organID;
            private String creator;
            private String organName;
            /**
             * An int stored and parcelled as is. The shown code gives no meaning to particular
             * values.
             */
            private int status;
            private int type;
            private long createdDate;
            private long changedDate;
            private long gridID;
            private String gridName;
            /**
             * Null unless set or read back. It is parcelled as a nested `Parcelable` after
             * `gridName`.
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

            /**
             * Returns the nested object itself, so changes made through it affect this
             * `OrganBean`.
             */
            public AddonBean getAddon() {
                return addon;
            }

            public void setAddon(AddonBean addon) {
                this.addon = addon;
            }

            /**
             * Returns 0 because no file descriptors are held.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 10 values in a fixed order. The Parcel constructor must mirror it exactly,
             * ending with the nested `addon`.
             */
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
                // Writes the `AddonBean` class name followed by its fields, or null if `addon` is
                // unset.
                dest.writeParcelable(this.addon, flags);
            }

            /**
             * Creates an organisation with zero ids, statuses and dates, and null strings and
             * `addon`.
             */
            public OrganBean() {
            }

            /**
             * Reads in `writeToParcel` order and is reached through `CREATOR` when a parent calls
             * `readParcelable`.
             */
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
                // Uses the `AddonBean` class loader so the stored class name resolves to
                // `AddonBean` and its `CREATOR`.
                this.addon = in.readParcelable(AddonBean.class.getClassLoader());
            }

            /**
             * Found by `readParcelable` in `SpecialistBean`'s Parcel constructor through the class
             * name written alongside the object.
             */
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

            /**
             * 组织附加消息
             */
            public static class AddonBean implements Parcelable {
                /**
                 * imagePath :
                 * address :
                 * socPerson :
                 * socContact :
                 * socEmail :
                 * insurePerson :
                 * insureContact :
                 * insureEmail :
                 * dailyPerson :
                 * dailyContact :
                 * dailyEmail :
                 * scopeGrid : []
                 */

                private String imagePath;
                /**
                 * Every field in this class is a String except `scopeGrid`, and all of them may be
                 * null.
                 */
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
                 * Parcelled with `writeStringList`/`createStringArrayList`. A null list stays
                 * null, and an empty list comes back as a new empty list.
                 */
                private List<String> scopeGrid;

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

                /**
                 * Returns the live list rather than a copy.
                 */
                public List<String> getScopeGrid() {
                    return scopeGrid;
                }

                public void setScopeGrid(List<String> scopeGrid) {
                    this.scopeGrid = scopeGrid;
                }

                /**
                 * Returns 0 because no file descriptors are held.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes eleven strings and then one string list. The Parcel constructor reads the
                 * same twelve values in this order.
                 */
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
                    // `writeStringList` writes -1 for null, otherwise the size followed by each
                    // string. Null entries inside the list are written as null strings.
                    dest.writeStringList(this.scopeGrid);
                }

                /**
                 * Leaves every field null, including `scopeGrid`.
                 */
                public AddonBean() {
                }

                /**
                 * Reads in the order written. It is reached through `CREATOR` when `OrganBean`
                 * calls `readParcelable`.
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
                    // Returns null when -1 was written, otherwise a new `ArrayList` of the stored
                    // strings, so the restored list is a separate object from the one written.
                    this.scopeGrid = in.createStringArrayList();
                }

                /**
                 * Located through the class name written by `OrganBean.writeToParcel`, and used to
                 * rebuild `addon` on the reading side.
                 */
                public static final Creator<AddonBean> CREATOR = new Creator<AddonBean>() {
                    @Override
                    public AddonBean createFromParcel(Parcel source) {
                        return new AddonBean(source);
                    }

                    @Override
                    public AddonBean[] newArray(int size) {
                        // Returns an array of the requested size with all slots null.
                        return new AddonBean[size];
                    }
                };
            }
        }

    }
}
