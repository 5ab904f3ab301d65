/*
 * Flat record of one company's registration, location, safety and emergency-resource details, made
 * Parcelable so it can be passed between Android components. The getters and setters only store
 * and return values. writeToParcel writes all twenty-two fields in declaration order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order.
 * toString renders every field into a single line.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrganSelf implements Parcelable {

	private long id;
	private String company_name;
	private String register_num;
	private String address;
	private String legal_person;
	private String legal_phone;
	private long grid_id;
	private long user_id;
	/**
	 * Longitude and latitude are kept as doubles and parcelled in longitude-then-latitude order,
	 * so the constructor must read them in that order too.
	 */
	private double geo_long;
	private double geo_lat;
	/**
	 * Stored as a long and parcelled unchanged; this class applies no unit or time-zone
	 * conversion.
	 */
	private long create_at;
	private String type_name;
	private int safety_risk_level;//风险等级
	private String safety_supervise;
	private String safety_telephone;
	private int level;//是否为企业:1重大，2一般
	private int is_danger_source;//是否危化企业，1是 2不是
	private int emergency_material_count;//应急物资数量
	private int emergency_user_count;//应急成员数量
	private int emergency_scheme_count;//预案数量
	private String _source;//所属表
	private String grid_name;//所属网格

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

	public String getRegister_num() {
		return register_num;
	}

	public void setRegister_num(String register_num) {
		this.register_num = register_num;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLegal_person() {
		return legal_person;
	}

	public void setLegal_person(String legal_person) {
		this.legal_person = legal_person;
	}

	public String getLegal_phone() {
		return legal_phone;
	}

	public void setLegal_phone(String legal_phone) {
		this.legal_phone = legal_phone;
	}

	public long getGrid_id() {
		return grid_id;
	}

	public void setGrid_id(long grid_id) {
		this.grid_id = grid_id;
	}

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public double getGeo_long() {
		return geo_long;
	}

	public void setGeo_long(double geo_long) {
		this.geo_long = geo_long;
	}

	public double getGeo_lat() {
		return geo_lat;
	}

	public void setGeo_lat(double geo_lat) {
		this.geo_lat = geo_lat;
	}

	public long getCreate_at() {
		return create_at;
	}

	public void setCreate_at(long create_at) {
		this.create_at = create_at;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public int getSafety_risk_level() {
		return safety_risk_level;
	}

	public void setSafety_risk_level(int safety_risk_level) {
		this.safety_risk_level = safety_risk_level;
	}

	public String getSafety_supervise() {
		return safety_supervise;
	}

	public void setSafety_supervise(String safety_supervise) {
		this.safety_supervise = safety_supervise;
	}

	public String getSafety_telephone() {
		return safety_telephone;
	}

	public void setSafety_telephone(String safety_telephone) {
		this.safety_telephone = safety_telephone;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getIs_danger_source() {
		return is_danger_source;
	}

	public void setIs_danger_source(int is_danger_source) {
		this.is_danger_source = is_danger_source;
	}

	public int getEmergency_material_count() {
		return emergency_material_count;
	}

	public void setEmergency_material_count(int emergency_material_count) {
		this.emergency_material_count = emergency_material_count;
	}

	public int getEmergency_user_count() {
		return emergency_user_count;
	}

	public void setEmergency_user_count(int emergency_user_count) {
		this.emergency_user_count = emergency_user_count;
	}

	public int getEmergency_scheme_count() {
		return emergency_scheme_count;
	}

	public void setEmergency_scheme_count(int emergency_scheme_count) {
		this.emergency_scheme_count = emergency_scheme_count;
	}

	public String get_source() {
		return _source;
	}

	public void set_source(String _source) {
		this._source = _source;
	}

	public String getGrid_name() {
		return grid_name;
	}

	public void setGrid_name(String grid_name) {
		this.grid_name = grid_name;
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
		// Field order must match the Parcel constructor exactly. Reads of ints and strings carry
		// no field check, so swapping level and is_danger_source, for example, would silently
		// exchange their values rather than fail.
		dest.writeLong(this.id);
		dest.writeString(this.company_name);
		dest.writeString(this.register_num);
		dest.writeString(this.address);
		dest.writeString(this.legal_person);
		dest.writeString(this.legal_phone);
		dest.writeLong(this.grid_id);
		dest.writeLong(this.user_id);
		dest.writeDouble(this.geo_long);
		dest.writeDouble(this.geo_lat);
		dest.writeLong(this.create_at);
		dest.writeString(this.type_name);
		dest.writeInt(this.safety_risk_level);
		dest.writeString(this.safety_supervise);
		dest.writeString(this.safety_telephone);
		dest.writeInt(this.level);
		dest.writeInt(this.is_danger_source);
		dest.writeInt(this.emergency_material_count);
		dest.writeInt(this.emergency_user_count);
		dest.writeInt(this.emergency_scheme_count);
		dest.writeString(this._source);
		dest.writeString(this.grid_name);
	}

	public OrganSelf() {
	}

	/**
	 * Reads back the write sequence: one long, five strings, two longs, two doubles, a long, a
	 * string, an int, two strings, five ints and two strings. A Parcel written with a different
	 * field list would misalign every read after the first difference.
	 */
	protected OrganSelf(Parcel in) {
		this.id = in.readLong();
		this.company_name = in.readString();
		this.register_num = in.readString();
		this.address = in.readString();
		this.legal_person = in.readString();
		this.legal_phone = in.readString();
		this.grid_id = in.readLong();
		this.user_id = in.readLong();
		this.geo_long = in.readDouble();
		this.geo_lat = in.readDouble();
		this.create_at = in.readLong();
		this.type_name = in.readString();
		this.safety_risk_level = in.readInt();
		this.safety_supervise = in.readString();
		this.safety_telephone = in.readString();
		this.level = in.readInt();
		this.is_danger_source = in.readInt();
		this.emergency_material_count = in.readInt();
		this.emergency_user_count = in.readInt();
		this.emergency_scheme_count = in.readInt();
		this._source = in.readString();
		this.grid_name = in.readString();
	}

	/**
	 * Android looks up this public static CREATOR by name to rebuild OrganSelf; newArray returns
	 * an array of the given size filled with nulls.
	 */
	public static final Parcelable.Creator<OrganSelf> CREATOR = new Parcelable.Creator<OrganSelf>() {
		@Override
		public OrganSelf createFromParcel(Parcel source) {
			return new OrganSelf(source);
		}

		@Override
		public OrganSelf[] newArray(int size) {
			return new OrganSelf[size];
		}
	};

	@Override
	public String toString() {
		// Builds a one-line summary. Numeric fields print bare, most strings print inside single
		// quotes, and null strings print as null; for id 3 and company_name A the output starts
		// OrganSelf{id=3, company_name='A', and continues through grid_name.
		return "OrganSelf{" +
				"id=" + id +
				", company_name='" + company_name + '\'' +
				", register_num='" + register_num + '\'' +
				", address='" + address + '\'' +
				", legal_person='" + legal_person + '\'' +
				", legal_phone='" + legal_phone + '\'' +
				", grid_id=" + grid_id +
				", user_id=" + user_id +
				", geo_long=" + geo_long +
				", geo_lat=" + geo_lat +
				", create_at=" + create_at +
				", type_name='" + type_name + '\'' +
				", safety_risk_level=" + safety_risk_level +
				", safety_supervise='" + safety_supervise + '\'' +
				", safety_telephone='" + safety_telephone + '\'' +
				", level=" + level +
				", is_danger_source=" + is_danger_source +
				", emergency_material_count=" + emergency_material_count +
				", emergency_user_count=" + emergency_user_count +
				", emergency_scheme_count=" + emergency_scheme_count +
				", _source=" + _source +
				", grid_name='" + grid_name + '\'' +
				'}';
	}
}
