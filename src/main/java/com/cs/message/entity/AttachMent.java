/*
 * Carries one attachment's record, a local path, an upload status, a list of image strings and a
 * free-form field value, and moves it between Android components as a Parcelable. Equality and
 * hashing both rest on path alone, so hashed collections treat records with the same path as one.
 * The Parcel writer and the Parcel constructor must keep the same field order. A reflection helper
 * collects any AttachMent-typed value reachable through a field's matching public getter.
 */
package com.cs.message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AttachMent implements Parcelable {
	public static final int UPLOAD_UN = 0;
	public static final int UPLOAD_ED = 1;

	public ArrayList<String> getImages() {
		return images;
	}

	public void setImages(ArrayList<String> images) {
		this.images = images;
	}

	private ArrayList<String> images;

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	private String field;


	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	private String path;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	private int status;

	private String attachment_id;
	private int attachment_type;
	private String attachment_path;
	private String name;
	private long created_at;
	private String thumbnail_path;

	public String getAttachment_id() {
		return attachment_id;
	}

	public void setAttachment_id(String attachment_id) {
		this.attachment_id = attachment_id;
	}

	public int getAttachment_type() {
		return attachment_type;
	}

	public void setAttachment_type(int attachment_type) {
		this.attachment_type = attachment_type;
	}

	public String getAttachment_path() {
		return attachment_path;
	}

	public void setAttachment_path(String attachment_path) {
		this.attachment_path = attachment_path;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getCreated_at() {
		return created_at;
	}

	public void setCreated_at(long created_at) {
		this.created_at = created_at;
	}

	public String getThumbnail_path() {
		return thumbnail_path;
	}

	public void setThumbnail_path(String thumbnail_path) {
		this.thumbnail_path = thumbnail_path;
	}

	public AttachMent() {
	}

	/**
	 * Scans only the fields declared on the runtime class itself, not inherited ones, derives each
	 * getter name and keeps only values that are AttachMent instances. For example, thumbnail_path
	 * maps to getThumbnail_path and yields a String, which is skipped; the static UPLOAD_UN maps
	 * to getUPLOAD_UN, which does not exist, so it is skipped too.
	 */
	public List<AttachMent> getList() {
		Field[] fields = this.getClass().getDeclaredFields();
		List<AttachMent> list = new ArrayList<>();
		for (int i = 0; i < fields.length; i++) {
			Object fieldValue = getFieldValueByName(fields[i].getName(), this);
			if (fieldValue instanceof AttachMent) {
				list.add((AttachMent) fieldValue);
			}
		}
		return list;
	}

	/**
	 * Upper-cases only the first character, so created_at becomes getCreated_at. Any failure, such
	 * as no public method of that name or an exception from the getter, is swallowed and returns
	 * null, which getList ignores.
	 */
	private Object getFieldValueByName(String fieldName, Object obj) {
		try {
			String firstLetter = fieldName.substring(0, 1).toUpperCase();
			String getter = "get" + firstLetter + fieldName.substring(1);
			Method method = obj.getClass().getMethod(getter);
			Object value = method.invoke(obj);
			return value;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Only the path is compared: the result is true just when this path is non-null and equals the
	 * other's path, so two records with different ids but the same path are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof AttachMent) {
			AttachMent info = (AttachMent) obj;
			if (info == null) {
				return false;
			} else {
				if (this.path == null) {
					return false;
				} else {
					return this.path.equals(info.getPath());
				}
			}

		}
		return false;
	}

	@Override
	public int hashCode() {
		// Based on path alone, matching equals.
		return path == null ? 0 : path.hashCode();
	}

	/**
	 * Zero because the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The field order here is the wire format, and the Parcel constructor reads in exactly this
	 * sequence, so adding or moving a field means changing both together.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringList(this.images);
		dest.writeString(this.attachment_id);
		dest.writeInt(this.attachment_type);
		dest.writeString(this.attachment_path);
		dest.writeString(this.path);
		dest.writeString(this.name);
		dest.writeLong(this.created_at);
		dest.writeInt(this.status);
		dest.writeString(this.thumbnail_path);
		dest.writeString(this.field);
	}


	protected AttachMent(Parcel in) {
		this.images = in.createStringArrayList();
		this.attachment_id = in.readString();
		this.attachment_type = in.readInt();
		this.attachment_path = in.readString();
		this.path = in.readString();
		this.name = in.readString();
		this.created_at = in.readLong();
		this.status = in.readInt();
		this.thumbnail_path = in.readString();
		this.field = in.readString();
	}

	/**
	 * Android uses this to rebuild single instances and arrays when an AttachMent is read back
	 * from a Parcel or from Intent extras.
	 */
	public static final Creator<AttachMent> CREATOR = new Creator<AttachMent>() {
		@Override
		public AttachMent createFromParcel(Parcel source) {
			return new AttachMent(source);
		}

		@Override
		public AttachMent[] newArray(int size) {
			return new AttachMent[size];
		}
	};
}
