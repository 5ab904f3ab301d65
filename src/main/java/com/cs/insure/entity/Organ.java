/*
 * Holds one organization record together with its insurance, application, claim, risk and contact
 * sub-records, and lets the whole tree pass between Android components as a Parcel. Plain getters
 * and setters fill and read the fields. writeToParcel flattens the primitives, strings, nested
 * Parcelables and typed lists in a fixed sequence, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence. The nested Apply, Contact and Addon
 * classes pair their own writes and reads the same way. Identity in collections comes from organID
 * alone, through equals and hashCode.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Organ implements Parcelable {
	public final static int ON_INSURE = 2;//保险
	public final static int EDIT = 2;//编辑
	public final static int CREATE = 1;//创建
	public final static int TYPE_COMPANY = 1;//企业
	/**
	 * This is the only key used by equals and hashCode, so two instances with the same organID
	 * count as equal even if every other field differs.
	 */
	private long organID;
	private long last_wish_at;//上次点击意向时间
	private long creator;
	private String organName;
	private int status;
	private int type;
	private int insurance_status;//保险状态 1未保险 2已保险
	private long createdDate;
	private long changedDate;
	private long gridID;
	private long type_pid;
	private String insuranceID;
	private String gridName;
	private Addon addon;//附加
	private InsureOrgan companyInsurance;//投保的公司
	private InsureOrgan insurance;//商业保险
	private Apply insuranceApply;//保险申请
	private Compensation compensate;//保险理赔
	private Evaluate risk_task;//安全隐患
	/**
	 * Unlike the other fields this one is package-private. It is parcelled with writeTypedList, so
	 * its elements are written without class names and can be rebuilt only as InsureOrgan through
	 * InsureOrgan.CREATOR.
	 */
	List<InsureOrgan> list;
	private long userID;
	private String userName;
	private long nextDate;//下次可点击意向时间
	private long serviceOrganID;//派给哪个服务公司
	private int company_wish_type;//公司意向状态码
	private Record company_wish;//公司意向
	private int material_num;//物资数量
	private int insur_company_num;//意向公司数量
	private int compensate_num;//理赔数量
	private String premium_trial;//保费试算
	private String jeean_account;//是否有账户 1 Y 2 N
	private int service_num;//服务公司意向 1 Y 2 N
	private List<Contact> contact;//公司意向联系人

	public int getInsurance_status() {
		return insurance_status;
	}

	public void setInsurance_status(int insurance_status) {
		this.insurance_status = insurance_status;
	}

	public String getInsuranceID() {
		return insuranceID;
	}

	public void setInsuranceID(String insuranceID) {
		this.insuranceID = insuranceID;
	}

	public int getService_num() {
		return service_num;
	}

	public void setService_num(int service_num) {
		this.service_num = service_num;
	}

	public long getType_pid() {
		return type_pid;
	}

	public void setType_pid(long type_pid) {
		this.type_pid = type_pid;
	}


	public long getLast_wish_at() {
		return last_wish_at;
	}

	public void setLast_wish_at(long last_wish_at) {
		this.last_wish_at = last_wish_at;
	}

	public List<Contact> getContact() {
		return contact;
	}

	public void setContact(List<Contact> contact) {
		this.contact = contact;
	}

	public String getJeean_account() {
		return jeean_account;
	}

	public void setJeean_account(String jeean_account) {
		this.jeean_account = jeean_account;
	}

	/**
	 * Static accessor for the CREATE constant; it returns 1 and reads no instance state.
	 */
	public static int getCREATE() {
		return CREATE;
	}

	/**
	 * This accessor pair is named UserId but is backed by the userID field, which is parcelled
	 * between company_wish_type and userName.
	 */
	public long getUserId() {
		return userID;
	}

	public void setUserId(long userID) {
		this.userID = userID;
	}

	public long getServiceOrganID() {
		return serviceOrganID;
	}

	public void setServiceOrganID(long serviceOrganID) {
		this.serviceOrganID = serviceOrganID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getCompany_wish_type() {
		return company_wish_type;
	}

	public void setCompany_wish_type(int company_wish_type) {
		this.company_wish_type = company_wish_type;
	}

	public int getInsur_company_num() {
		return insur_company_num;
	}

	public void setInsur_company_num(int insur_company_num) {
		this.insur_company_num = insur_company_num;
	}

	public int getCompensate_num() {
		return compensate_num;
	}

	public void setCompensate_num(int compensate_num) {
		this.compensate_num = compensate_num;
	}

	public String getPremium_trial() {
		return premium_trial;
	}

	public void setPremium_trial(String premium_trial) {
		this.premium_trial = premium_trial;
	}

	public int getMaterial_num() {
		return material_num;
	}

	public void setMaterial_num(int material_num) {
		this.material_num = material_num;
	}

	public Record getCompany_wish() {
		return company_wish;
	}

	public void setCompany_wish(Record company_wish) {
		this.company_wish = company_wish;
	}

	public long getNextDate() {
		return nextDate;
	}

	public void setNextDate(long nextDate) {
		this.nextDate = nextDate;
	}

	public String getGridName() {
		return gridName;
	}

	public void setGridName(String gridName) {
		this.gridName = gridName;
	}

	public List<InsureOrgan> getList() {
		return list;
	}

	public void setList(List<InsureOrgan> list) {
		this.list = list;
	}

	public InsureOrgan getInsurance() {
		return insurance;
	}

	public void setInsurance(InsureOrgan insurance) {
		this.insurance = insurance;
	}

	public long getGridID() {
		return gridID;
	}

	/**
	 * Stores the argument into gridID whatever the parameter is called; the value is parcelled
	 * right after changedDate.
	 */
	public void setGridID(long parentId) {
		this.gridID = parentId;
	}

	public long getOrganID() {
		return organID;
	}

	public void setOrganID(long orgID) {
		this.organID = orgID;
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

	public void setOrganName(String orgName) {
		this.organName = orgName;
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

	public Addon getAddon() {
		return addon;
	}

	public void setAddon(Addon addon) {
		this.addon = addon;
	}

	/**
	 * These Apply accessors and the InsuranceApply accessors below read and write the same
	 * insuranceApply field, so setting through one pair replaces what the other pair returns.
	 */
	public Apply getApply() {
		return insuranceApply;
	}

	public void setApply(Apply apply) {
		this.insuranceApply = apply;
	}

	public Apply getInsuranceApply() {
		return insuranceApply;
	}

	public void setInsuranceApply(Apply insuranceApply) {
		this.insuranceApply = insuranceApply;
	}

	/**
	 * Backed by the compensate field, which is parcelled as a nested Parcelable and read back with
	 * Compensation's class loader.
	 */
	public Compensation getCompensation() {
		return compensate;
	}

	public void setCompensation(Compensation compensate) {
		this.compensate = compensate;
	}

	public InsureOrgan getCompanyInsurance() {
		return companyInsurance;
	}

	public void setCompanyInsurance(InsureOrgan companyInsurance) {
		this.companyInsurance = companyInsurance;
	}

	/**
	 * Backed by risk_task; the Evaluate object is parcelled as a nested Parcelable right after
	 * insurance.
	 */
	public Evaluate getEvaluate() {
		return risk_task;
	}

	public void setEvaluate(Evaluate risk_task) {
		this.risk_task = risk_task;
	}

	/**
	 * Nested Parcelable holding two int counters and a list of InsuranceApply items. Its
	 * writeToParcel and Parcel constructor handle these three fields in the same order.
	 */
	public static class Apply implements Parcelable {
		private int more_data_num;
		private int is_approval;
		List<InsuranceApply> list;

		public int getMore_data_num() {
			return more_data_num;
		}

		public void setMore_data_num(int more_data_num) {
			this.more_data_num = more_data_num;
		}

		public int getIs_approval() {
			return is_approval;
		}

		public void setIs_approval(int is_approval) {
			this.is_approval = is_approval;
		}

		public List<InsuranceApply> getList() {
			return list;
		}

		public void setList(List<InsuranceApply> list) {
			this.list = list;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.more_data_num);
			dest.writeInt(this.is_approval);
			// writeTypedList writes a count and then each element's own fields. A null list is
			// written as -1, which createTypedArrayList in the constructor turns back into null
			// rather than an empty list.
			dest.writeTypedList(this.list);
		}

		public Apply() {
		}

		/**
		 * Must read in write order: two ints, then the list. Because both counters are plain ints,
		 * swapping the two reads would silently exchange more_data_num and is_approval instead of
		 * failing.
		 */
		protected Apply(Parcel in) {
			this.more_data_num = in.readInt();
			this.is_approval = in.readInt();
			this.list = in.createTypedArrayList(InsuranceApply.CREATOR);
		}

		/**
		 * Android finds this public static CREATOR by name when rebuilding Apply, including when
		 * Organ's constructor calls readParcelable for insuranceApply.
		 */
		public static final Parcelable.Creator<Apply> CREATOR = new Parcelable.Creator<Apply>() {
			@Override
			public Apply createFromParcel(Parcel source) {
				return new Apply(source);
			}

			@Override
			public Apply[] newArray(int size) {
				return new Apply[size];
			}
		};
	}

	/**
	 * Nested Parcelable for one contact person: a name and a phone string, written and read as a
	 * pair.
	 */
	public static class Contact implements Parcelable {
		private String userName;
		private String phone;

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

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.userName);
			dest.writeString(this.phone);
		}

		public Contact() {
		}

		/**
		 * Reads userName before phone to mirror writeToParcel; readString yields null for a string
		 * that was written as null.
		 */
		protected Contact(Parcel in) {
			this.userName = in.readString();
			this.phone = in.readString();
		}

		public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
			@Override
			public Contact createFromParcel(Parcel source) {
				return new Contact(source);
			}

			@Override
			public Contact[] newArray(int size) {
				return new Contact[size];
			}
		};
	}

	/**
	 * Nested Parcelable carrying an organization's location, registration, people, contact and
	 * risk details; all nineteen fields are written and read in one shared sequence.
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
		private String email;
		private String registerMoney;
		private String businessScope;
		private List<CurrentRiskObj> current_risk_obj;
		private CurrentRiskObj safety_compliance_obj;

		public String getBusinessScope() {
			return businessScope;
		}

		public void setBusinessScope(String businessScope) {
			this.businessScope = businessScope;
		}

		public String getRegisterMoney() {
			return registerMoney;
		}

		public void setRegisterMoney(String registerMoney) {
			this.registerMoney = registerMoney;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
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
			// This order is the contract with the Parcel constructor: one long, two doubles,
			// fourteen strings, a typed list, then a nested Parcelable. A new field has to be
			// added at the same position in both places, or every later read shifts.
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
			dest.writeString(this.email);
			dest.writeString(this.registerMoney);
			dest.writeString(this.businessScope);
			dest.writeTypedList(this.current_risk_obj);
			// writeParcelable records the class name before the object's fields so that
			// readParcelable can rebuild it. A null safety_compliance_obj is written as a null
			// marker and read back as null.
			dest.writeParcelable(this.safety_compliance_obj, flags);
		}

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
			this.email = in.readString();
			this.registerMoney = in.readString();
			this.businessScope = in.readString();
			this.current_risk_obj = in.createTypedArrayList(CurrentRiskObj.CREATOR);
			// Passing the CurrentRiskObj class loader lets readParcelable resolve the class name
			// that writeParcelable stored.
			this.safety_compliance_obj = in.readParcelable(CurrentRiskObj.class.getClassLoader());
		}

		public static final Parcelable.Creator<Addon> CREATOR = new Parcelable.Creator<Addon>() {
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

	public Organ() {
	}

	@Override
	public boolean equals(Object obj) {
		// Compares organIDs only. For example, two Organs that both have organID 7 but different
		// names or statuses are equal, and a null argument returns false.
		boolean flag = false;
		if (obj != null) {
			Organ eg = (Organ) obj;
			if (getOrganID() == eg.getOrganID()) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * Folds the 64-bit id into 32 bits by XORing its high half into its low half. For organID
	 * 0x100000002 the shift gives 1, the XOR gives 0x100000003, and the int cast keeps 3; for
	 * organID 5 the result is 5.
	 */
	@Override
	public int hashCode() {
		// Based on organID alone, matching equals.
		return (int) (organID ^ (organID >>> 32));
	}

	/**
	 * Returning 0 declares that the parcelled contents include no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order differs from the declaration order; for example, serviceOrganID and
		// nextDate follow risk_task. The Parcel constructor therefore mirrors this list, not the
		// field list, and any mismatch moves every later read onto the wrong values.
		dest.writeLong(this.organID);
		dest.writeLong(this.last_wish_at);
		dest.writeLong(this.creator);
		dest.writeString(this.organName);
		dest.writeInt(this.status);
		dest.writeInt(this.type);
		dest.writeInt(this.insurance_status);
		dest.writeLong(this.createdDate);
		dest.writeLong(this.changedDate);
		dest.writeLong(this.gridID);
		dest.writeLong(this.type_pid);
		dest.writeString(this.insuranceID);
		dest.writeString(this.gridName);
		// Each nested object goes through writeParcelable, which writes the class name first; a
		// null object is written as a marker and comes back as null.
		dest.writeParcelable(this.addon, flags);
		dest.writeParcelable(this.insuranceApply, flags);
		dest.writeParcelable(this.compensate, flags);
		// list and later contact use writeTypedList, which omits class names, so the reader must
		// supply the matching CREATOR.
		dest.writeTypedList(this.list);
		dest.writeParcelable(this.companyInsurance, flags);
		dest.writeParcelable(this.insurance, flags);
		dest.writeParcelable(this.risk_task, flags);
		dest.writeLong(this.serviceOrganID);
		dest.writeLong(this.nextDate);
		dest.writeInt(this.company_wish_type);
		dest.writeLong(this.userID);
		dest.writeString(this.userName);
		dest.writeParcelable(this.company_wish, flags);
		dest.writeInt(this.material_num);
		dest.writeInt(this.insur_company_num);
		dest.writeInt(this.compensate_num);
		dest.writeString(this.premium_trial);
		dest.writeString(this.jeean_account);
		dest.writeInt(this.service_num);
		dest.writeTypedList(this.contact);
	}

	/**
	 * Reached through CREATOR.createFromParcel. It consumes values in exactly the order
	 * writeToParcel produced them, so it can only read a Parcel written by this class's
	 * writeToParcel.
	 */
	protected Organ(Parcel in) {
		this.organID = in.readLong();
		this.last_wish_at = in.readLong();
		this.creator = in.readLong();
		this.organName = in.readString();
		this.status = in.readInt();
		this.type = in.readInt();
		this.insurance_status = in.readInt();
		this.createdDate = in.readLong();
		this.changedDate = in.readLong();
		this.gridID = in.readLong();
		this.type_pid = in.readLong();
		this.insuranceID = in.readString();
		this.gridName = in.readString();
		// Each readParcelable call is given the expected class's loader so that the class name
		// stored by writeParcelable can be loaded.
		this.addon = in.readParcelable(Addon.class.getClassLoader());
		this.insuranceApply = in.readParcelable(Apply.class.getClassLoader());
		this.compensate = in.readParcelable(Compensation.class.getClassLoader());
		this.list = in.createTypedArrayList(InsureOrgan.CREATOR);
		this.companyInsurance = in.readParcelable(InsureOrgan.class.getClassLoader());
		this.insurance = in.readParcelable(InsureOrgan.class.getClassLoader());
		this.risk_task = in.readParcelable(Evaluate.class.getClassLoader());
		this.serviceOrganID = in.readLong();
		this.nextDate = in.readLong();
		this.company_wish_type = in.readInt();
		this.userID = in.readLong();
		this.userName = in.readString();
		this.company_wish = in.readParcelable(Record.class.getClassLoader());
		this.material_num = in.readInt();
		this.insur_company_num = in.readInt();
		this.compensate_num = in.readInt();
		this.premium_trial = in.readString();
		this.jeean_account = in.readString();
		this.service_num = in.readInt();
		this.contact = in.createTypedArrayList(Contact.CREATOR);
	}

	/**
	 * Android locates this public static field by name to rebuild Organ objects; newArray returns
	 * an array of the requested size filled with nulls.
	 */
	public static final Parcelable.Creator<Organ> CREATOR = new Parcelable.Creator<Organ>() {
		@Override
		public Organ createFromParcel(Parcel source) {
			return new Organ(source);
		}

		@Override
		public Organ[] newArray(int size) {
			return new Organ[size];
		}
	};
}
