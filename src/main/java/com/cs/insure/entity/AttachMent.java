/*
 * Parcelable attachment record holding paths, a type, an upload status, a thumbnail, a list of
 * image strings and display fields such as title and a long named second. equals and hashCode look
 * at path alone, so hash-based collections treat two records with the same path as one attachment.
 * getList reflects over the declared fields, calls each field's get-prefixed getter and collects
 * the values that are AttachMent instances. writeToParcel and the Parcel constructor must list the
 * fields in the same order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 附件
 * <p>
 */

public class AttachMent implements Parcelable {
    /**
     * 0:未上传  1：已上传
     */
    public static final int UPLOAD_UN = 0;
    /**
     * UPLOAD_UN + 1, that is 1, the uploaded state.
     */
    public static final int UPLOAD_ED = UPLOAD_UN + 1;
    private ArrayList<String> images;
    private String attachment_id;
    private int attachment_type;
    private String attachment_path;
    private String path;
    private String name;
    private long created_at;
    private int status;
    private String thumbnail_path;
    private String field;
    private String first_img;
    private String title;
    private long second;

    public String getFirst_img() {
        return first_img;
    }

    public void setFirst_img(String first_img) {
        this.first_img = first_img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getSecond() {
        return second;
    }

    public void setSecond(long second) {
        this.second = second;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    public List<AttachMent> getList() {
        // getDeclaredFields also returns the static constants and CREATOR. Getters such as
        // getCREATOR do not exist, so their lookup fails and yields null, which the instanceof
        // test skips. Java does not specify the order of the returned fields, so the order of the
        // list is not guaranteed.
        Field[] fields = this.getClass().getDeclaredFields();
        List<AttachMent> list = new ArrayList<>();
        Object Object;
        for (int i = 0; i < fields.length; i++) {
            Object = getFieldValueByName(fields[i].getName(), this);
            if (Object instanceof AttachMent) {
                list.add((AttachMent) Object);
            }
        }
        return list;
    }

    /**
     * Builds the getter name by upper-casing the first letter, for example first_img becomes
     * getFirst_img, and invokes it with no arguments. getMethod finds only public methods. Any
     * failure, such as a missing getter or an exception thrown inside it, is swallowed and the
     * method returns null.
     */
    private Object getFieldValueByName(String fieldName, Object o) {
        Object value = null;
        try {
            String firstLetter = fieldName.substring(0, 1).toUpperCase();
            String getter = "get" + firstLetter + fieldName.substring(1);
            Method method = o.getClass().getMethod(getter, new Class[]{});
            value = method.invoke(o, new Object[]{});
        } catch (Exception e) {
        }

        return value;

    }

    @Override
    public boolean equals(Object o) {
        // Returns true only when the other object is an AttachMent, this path is non-null and it
        // equals the other's path. All other fields are ignored, and a null path here always gives
        // false.
        if (o instanceof AttachMent) {
            if (o != null) {
                AttachMent attachments = (AttachMent) o;
                if (path != null) {
                    return path.equals(attachments.getPath());
                }
            }
        }

        return false;
    }

    /**
     * A null path hashes to 0, and equal paths give equal hashes.
     */
    @Override
    public int hashCode() {
        // Based on path alone, matching equals.
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
        dest.writeString(this.first_img);
        dest.writeString(this.title);
        dest.writeLong(this.second);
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
        this.first_img = in.readString();
        this.title = in.readString();
        this.second = in.readLong();
    }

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
