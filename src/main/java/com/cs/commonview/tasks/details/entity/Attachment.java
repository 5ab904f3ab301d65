/*
 * Parcelable attachment record that is passed through intent extras, for example from
 * DetailPhotoView to AllPhotoActivity. Most fields are exposed only through getters; the shown
 * code sets them only through setPath, setStatus and the Parcel constructor. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order and with the same types, and
 * CREATOR uses that constructor to rebuild instances. Equality depends on path alone.
 */
package com.cs.commonview.tasks.details.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 附件
 */
public class Attachment implements Parcelable{
    private String title;
    private long second;
    private String first_img;
    private String field;

    public static final int UPLOAD_UN = 0;
    public static final int UPLOAD_ED = 1;

    public String getTitle() {
        return title;
    }

    public long getSecond() {
        return second;
    }

    public String getFirstImg() {
        return first_img;
    }

    private long id;
    private ArrayList<String> images;
    private String attachment_id;
    private int attachment_type;
    private String attachment_path;
    private String path;
    private String name;
    private long created_at;
    private int status;
    private String thumbnail_path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAttachmentId() {
        return attachment_id;
    }

    public String getAttachmentPath() {
        return attachment_path;
    }

    public String getName() {
        return name;
    }

    /**
     * Leaves every field at its default: null for references and 0 for numbers.
     */
    public Attachment(){

    }

    @Override
    public boolean equals(Object obj) {
        // Two attachments are equal only when this path is non-null and equal to the other's path.
        // For example, paths "a" and "a" give true, while a null path on this side gives false,
        // even when compared with itself.
        if (obj instanceof Attachment){
            if (obj==null){
                return false;
            }
            Attachment aObj = (Attachment)obj;
            return path!=null?this.path.equals(aObj.getPath()):false;
        }else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 14 values. Any field that is added or moved must take the same position here and in
     * the Parcel constructor, or every value read after it is misread.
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
        dest.writeString(this.first_img);
        dest.writeString(this.field);
        dest.writeString(this.title);
        dest.writeLong(this.id);
        dest.writeLong(this.second);
    }

    protected Attachment(Parcel in) {
        // createStringArrayList pairs with writeStringList, and a null list comes back as null.
        this.images = in.createStringArrayList();
        this.attachment_id = in.readString();
        this.attachment_type = in.readInt();
        this.attachment_path = in.readString();
        this.path = in.readString();
        this.name = in.readString();
        this.created_at = in.readLong();
        this.status = in.readInt();
        this.thumbnail_path = in.readString();
        this.first_img = in.readString();
        this.field = in.readString();
        this.title = in.readString();
        this.id = in.readLong();
        this.second = in.readLong();
    }

    /**
     * getParcelableArrayListExtra needs this creator to rebuild the list in AllPhotoActivity.
     */
    public static final Parcelable.Creator<Attachment> CREATOR = new Parcelable.Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel source) {
            return new Attachment(source);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
