/*
 * Parcelable data holder for one accident-type record linked to a task and a risk. It carries two
 * lists of nested Conventions entries, one single Conventions entry and a grade string. Values are
 * filled through the setters, flattened by writeToParcel, and rebuilt by the protected Parcel
 * constructor through CREATOR. The write order and the read order form one contract. Both this
 * class and the nested Conventions must read their fields back in exactly the sequence they were
 * written.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AccidentsType implements Parcelable {
    private long id;
    private long task_id;
    private long risk_id;
    private long accident_type_id;
    private String accident_type_name;
    private long created_at;
    private long changed_at;
    private long old_id;
    private int severity;
    private int frequency;
    /**
     * conventions and emergencys hold the same nested type. They are parceled as two separate
     * typed lists, conventions first, and read back in that order.
     */
    private List<Conventions> conventions;
    private List<Conventions> emergencys;
    /**
     * Parceled after both lists with writeParcelable, which records the class name so that
     * readParcelable can find the creator. A null value comes back as null.
     */
    private Conventions convention;
    private String grade;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public Conventions getConvention() {
        return convention;
    }

    public void setConvention(Conventions convention) {
        this.convention = convention;
    }

    public List<Conventions> getConventions() {
        return conventions;
    }

    public void setConventions(List<Conventions> conventions) {
        this.conventions = conventions;
    }

    public List<Conventions> getEmergencys() {
        return emergencys;
    }

    public void setEmergencys(List<Conventions> emergencys) {
        this.emergencys = emergencys;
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

    public long getRisk_id() {
        return risk_id;
    }

    public void setRisk_id(long risk_id) {
        this.risk_id = risk_id;
    }

    public long getAccident_type_id() {
        return accident_type_id;
    }

    public void setAccident_type_id(long accident_type_id) {
        this.accident_type_id = accident_type_id;
    }

    public String getAccident_type_name() {
        return accident_type_name;
    }

    public void setAccident_type_name(String accident_type_name) {
        this.accident_type_name = accident_type_name;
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

    public long getOld_id() {
        return old_id;
    }

    public void setOld_id(long old_id) {
        this.old_id = old_id;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public AccidentsType() {
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.task_id);
        dest.writeLong(this.risk_id);
        dest.writeLong(this.accident_type_id);
        dest.writeString(this.accident_type_name);
        dest.writeLong(this.created_at);
        dest.writeLong(this.changed_at);
        dest.writeLong(this.old_id);
        dest.writeInt(this.severity);
        dest.writeInt(this.frequency);
        // writeTypedList writes the size, or a marker for null, and then each element through its
        // own writeToParcel. A null list therefore reads back as null, and an empty list reads
        // back as an empty list.
        dest.writeTypedList(this.conventions);
        dest.writeTypedList(this.emergencys);
        dest.writeParcelable(this.convention, flags);
        dest.writeString(this.grade);
    }

    protected AccidentsType(Parcel in) {
        this.id = in.readLong();
        this.task_id = in.readLong();
        this.risk_id = in.readLong();
        this.accident_type_id = in.readLong();
        this.accident_type_name = in.readString();
        this.created_at = in.readLong();
        this.changed_at = in.readLong();
        this.old_id = in.readLong();
        this.severity = in.readInt();
        this.frequency = in.readInt();
        // Each element is rebuilt through Conventions.CREATOR, so Conventions must keep its own
        // read order in step with its writeToParcel.
        this.conventions = in.createTypedArrayList(Conventions.CREATOR);
        this.emergencys = in.createTypedArrayList(Conventions.CREATOR);
        this.convention = in.readParcelable(Conventions.class.getClassLoader());
        this.grade = in.readString();
    }

    /**
     * CREATOR is the static field name that the Parcelable framework looks up. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<AccidentsType> CREATOR = new Creator<AccidentsType>() {
        @Override
        public AccidentsType createFromParcel(Parcel source) {
            return new AccidentsType(source);
        }

        @Override
        public AccidentsType[] newArray(int size) {
            return new AccidentsType[size];
        }
    };

    /**
     * Nested record for one text entry with an id, a creation time and a category. It is the
     * element type of both lists and of the single convention field, and it parcels in the order
     * id, content, created_at, category.
     */
    public static class Conventions implements Parcelable {
        private long id;
        private String content;
        private long created_at;
        private String category;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.content);
            dest.writeLong(this.created_at);
            dest.writeString(this.category);
        }

        public Conventions() {
        }

        /**
         * Reads back the four values that writeToParcel wrote, in the same order. A new field has
         * to be added to both methods at the same position.
         */
        protected Conventions(Parcel in) {
            this.id = in.readLong();
            this.content = in.readString();
            this.created_at = in.readLong();
            this.category = in.readString();
        }

        public static final Creator<Conventions> CREATOR = new Creator<Conventions>() {
            @Override
            public Conventions createFromParcel(Parcel source) {
                return new Conventions(source);
            }

            @Override
            public Conventions[] newArray(int size) {
                return new Conventions[size];
            }
        };
    }
}
