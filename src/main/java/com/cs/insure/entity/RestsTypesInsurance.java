/*
 * Holds one insurance record (policy, insurer, amount, applicant, group and approval fields) plus
 * a list of nested approval entries, and moves it between Android components as a Parcelable. The
 * outer writeToParcel writes every field in one fixed order and the protected Parcel constructor
 * reads them back in exactly that order, finishing with the Examine list. That list is written
 * with writeTypedList and rebuilt through Examine.CREATOR, and Examine pairs its own writeToParcel
 * and constructor the same way for its four fields. CREATOR is what the framework looks up to
 * rebuild instances, so it has to stay public, static and named CREATOR.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RestsTypesInsurance implements Parcelable {
	
	/**
	 * Static, so it is shared by every instance and is never written to or read from the parcel;
	 * its value stays 2 on both sides.
	 */
	public static final int request_type = 2;//类型(1=公司,2=个人)
	
    /**
     * The framework calls createFromParcel, which hands the whole Parcel to the protected
     * constructor below. newArray only allocates an array of the requested size with every slot
     * null.
     */
    public static final Creator<RestsTypesInsurance> CREATOR = new Creator<RestsTypesInsurance>() {

        @Override
        public RestsTypesInsurance createFromParcel(Parcel source) {
            return new RestsTypesInsurance(source);
        }

        @Override
        public RestsTypesInsurance[] newArray(int size) {
            return new RestsTypesInsurance[size];
        }
    };
	
	private long id;
	/**
	 * ID
	 */
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	private long insurance_id;
    /** 险种ID */
	public long getInsurance_id() {
		return insurance_id;
	}

	public void setInsurance_id(long insurance_id) {
		this.insurance_id = insurance_id;
	}
	
	private String insurance_name;
    /** 险种名称 */
	public String getInsurance_name() {
		return insurance_name;
	}

	public void setInsurance_name(String insurance_name) {
		this.insurance_name = insurance_name;
	}
	
	private long company_id;
	/**
	 * 对应保险公司id
	 */
	public long getCompany_id() {
		return company_id;
	}

	public void setCompany_id(long company_id) {
		this.company_id = company_id;
	}
	
	private String company_name;
	/**
	 * 对应保险公司名称
	 */
	public String getCompany_name() {
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	
	private String insurance_number;
    /** 保单编号 */
	public String getInsurance_number() {
		return insurance_number;
	}

	public void setInsurance_number(String insurance_number) {
		this.insurance_number = insurance_number;
	}
			
	private long insure_date;
    /** 时间 */
	public long getInsure_date() {
		return insure_date;
	}

	public void setInsure_date(long insure_date) {
		this.insure_date = insure_date;
	}
	
	/**
	 * Kept and parcelled as a 32-bit float through writeFloat/readFloat, so only about seven
	 * significant digits survive; for example, 12345678.9 is stored as 12345679.
	 */
	private float insure_money;
    /** 保险金额 */
	public float getInsure_money() {
		return insure_money;
	}

	public void setInsure_money(float insure_money) {
		this.insure_money = insure_money;
	}
	
	private String company_phone;
	/**
	 * 保险公司联系电话
	 */
	public String getCompany_phone() {
		return company_phone;
	}

	public void setCompany_phone(String company_phone) {
		this.company_phone = company_phone;
	}
	
	/**
	 * The value is parcelled as an int, while Examine keeps its own status as a String; nothing in
	 * this class converts between the two.
	 */
	private int status;//审批状态(1=待审核，2=通过，3=拒绝)
    /** 保险状态 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	private long apply_user_id;
    /** 申请审批用户id */
	public long getApply_user_id() {
		return apply_user_id;
	}

	public void setApply_user_id(long apply_user_id) {
		this.apply_user_id = apply_user_id;
	}
	
	private String apply_user_name;
    /** 申请审批用户名字 */
	public String getApply_user_name() {
		return apply_user_name;
	}

	public void setApply_user_name(String apply_user_name) {
		this.apply_user_name = apply_user_name;
	}
	
	private long group_id;
    /** 申请审批用户组id */
	public long getGroup_id() {
		return group_id;
	}

	public void setGroup_id(long group_id) {
		this.group_id = group_id;
	}
	
	private String group_name;
    /** 申请审批用户组名字 */
	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}
	
	private long created_at;
    /** 创建时间 */
	public long getCreated_at() {
		return created_at;
	}

	public void setCreated_at(long created_at) {
		this.created_at = created_at;
	}
	
	private long changed_at;
    /** 更改时间 */
	public long getChanged_at() {
		return changed_at;
	}

	public void setChanged_at(long changed_at) {
		this.changed_at = changed_at;
	}
	
	private long exam_user_id;
	/**
	 * 审批用户id
	 */
	public long getExam_user_id() {
		return exam_user_id;
	}

	public void setExam_user_id(long exam_user_id) {
		this.exam_user_id = exam_user_id;
	}
	
	private String exam_user_name;
	/**
	 * 审批用户姓名
	 */
	public String getExam_user_name() {
		return exam_user_name;
	}

	public void setExam_user_name(String exam_user_name) {
		this.exam_user_name = exam_user_name;
	}
	
	private String exam_description;
	/**
	 * 审批用户说明
	 */
	public String getExam_description() {
		return exam_description;
	}

	public void setExam_description(String exam_description) {
		this.exam_description = exam_description;
	}
	
	/**
	 * setExamine stores the caller's list by reference. If it is null, writeTypedList writes a
	 * null marker and the Parcel constructor restores null rather than an empty list.
	 */
	private List<Examine> examine;
	/**
	 * 审批原因
	 */
	public List<Examine> getExamine() {
		return examine;
	}

	public void setExamine(List<Examine> examine) {
		this.examine = examine;
	}


	/**
	 * A single approval entry with a name, status, time and description. It has its own CREATOR,
	 * so the outer class can write a list of them with writeTypedList and read it back with
	 * createTypedArrayList.
	 */
	public static class Examine implements Parcelable {
		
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
		
		private String exam_user_name;
        /** 审批用户名字 */
		public String getExam_user_name() {
			return exam_user_name;
		}

		public void setExam_user_name(String exam_user_name) {
			this.exam_user_name = exam_user_name;
		}
		
		private String status;
        /** 审批状态（ 1：待审核 2：通过；3：拒绝）*/
		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
		
        private long created_at;
        /** 时间 */
		public long getCreated_at() {
			return created_at;
		}

		public void setCreated_at(long created_at) {
			this.created_at = created_at;
		}
		
		private String description;
        /** 审批说明*/
		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

	    /**
	     * Leaves the strings null and created_at at 0 until the setters fill them.
	     */
	    public Examine() {
	    }

	    @Override
	    public int describeContents() {
	        return 0;
	    }

	    @Override
	    public void writeToParcel(Parcel dest, int flags) {
	        // Parcel stores values by position with no field names, so this order (name, status,
	        // time, description) must match the constructor below. Swapping two writeString calls
	        // would silently swap name and status on the reading side.
	        dest.writeString(this.exam_user_name);
	        dest.writeString(this.status);
	        dest.writeLong(this.created_at);
	        dest.writeString(this.description);
	    }

	    /**
	     * Protected, so outside code rebuilds entries only through CREATOR. It reads three strings
	     * and a long in the same order writeToParcel wrote them.
	     */
	    protected Examine(Parcel in) {
	        this.exam_user_name = in.readString();
	        this.status = in.readString();
	        this.created_at = in.readLong();
	        this.description = in.readString();
	    }
		
	}

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	// The sequence written here is the only record of which value is which. Any field added,
    	// removed or reordered must change at the same position in the Parcel constructor, or
    	// every later read shifts onto the wrong value.
    	dest.writeLong(this.id);
    	dest.writeLong(this.insurance_id);
        dest.writeString(this.insurance_name);
        dest.writeLong(this.company_id);
        dest.writeString(this.company_name);
        dest.writeString(this.insurance_number);
        dest.writeLong(this.insure_date);
        dest.writeFloat(this.insure_money);
        dest.writeString(this.company_phone);
        dest.writeInt(this.status);	
        dest.writeLong(this.apply_user_id);
        dest.writeString(this.apply_user_name);
        dest.writeLong(this.group_id);
        dest.writeString(this.group_name);
        dest.writeLong(this.created_at);
        dest.writeLong(this.changed_at);
        dest.writeLong(this.exam_user_id);
        dest.writeString(this.exam_user_name);
        dest.writeString(this.exam_description);
        // Written last. writeTypedList writes the element count and then each Examine's own
        // writeToParcel output.
        dest.writeTypedList(this.examine);
    }

    /**
     * All ids and times start at 0 and all strings and the list start as null until the setters
     * are called.
     */
    public RestsTypesInsurance() {
    }

    /**
     * Consumes values in the order writeToParcel produced them. A mismatch in count or type does
     * not fail here; it quietly shifts every later field.
     */
    protected RestsTypesInsurance(Parcel in) {
    	this.id = in.readLong();
    	this.insurance_id = in.readLong();
        this.insurance_name = in.readString();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        this.insurance_number = in.readString();
        this.insure_date = in.readLong();
        this.insure_money = in.readFloat();
        this.company_phone = in.readString();
        this.status = in.readInt();
        this.apply_user_id = in.readLong();
        this.apply_user_name = in.readString();
        this.group_id = in.readLong();
        this.group_name = in.readString();
        this.created_at = in.readLong();
        this.changed_at = in.readLong();
        this.exam_user_id = in.readLong();
        this.exam_user_name = in.readString();
        this.exam_description = in.readString();
        // Each element is rebuilt through Examine.CREATOR. A list written as null comes back as
        // null, so getExamine can still return null after unparcelling.
        this.examine = in.createTypedArrayList(Examine.CREATOR);
    }


}
