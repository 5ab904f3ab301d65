/*
 * Holds one feedback entry tied to a hidden_danger_id, with its author's name and id, the author's
 * role as an int type, a time, text content and a list of AttachMent attachments. It passes
 * between Android components as a Parcelable. writeToParcel writes the seven scalar fields and
 * then the list, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * the same order, using AttachMent.CREATOR for the list.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeedBack implements Parcelable {

    /**
     * Named values 1 to 4 for type; type is a plain int, so other values pass through unchecked.
     */
    public static final int TYPE_COMPANY = 1;// 骨干企业及其员工
    public static final int TYPE_BROKER = 2;// 专家顾问
    public static final int TYPE_INSURE = 3;// 保险公司
    public static final int TYPE_SAFETY = 4;// 安全管理中心

    private long id;
    //    整改的 id
    private long hidden_danger_id;
    //   人的名字
    private String user_name;
    // 身份的 id  骨干企业 id  专家 id  保险公司 id   管理类别给 0
    private long user_id;
    //1 骨干企业  2.专家顾问 3.保险公司 4.安全管理中心
    private int type;
    // 时间
    private long create_at;
    // 内容
    private String content;

    /**
     * A null list survives parcelling as null. The getter returns this same list instance, not a
     * copy.
     */
    private List<AttachMent> attaments;

    public List<AttachMent> getAttaments() {
        return attaments;
    }

    public void setAttaments(List<AttachMent> attaments) {
        this.attaments = attaments;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getHidden_danger_id() {
        return hidden_danger_id;
    }

    public void setHidden_danger_id(long hidden_danger_id) {
        this.hidden_danger_id = hidden_danger_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public FeedBack() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.hidden_danger_id);
        dest.writeString(this.user_name);
        dest.writeLong(this.user_id);
        dest.writeInt(this.type);
        dest.writeLong(this.create_at);
        dest.writeString(this.content);
        dest.writeTypedList(this.attaments);
    }

    /**
     * Reads in writeToParcel's order. createTypedArrayList needs AttachMent.CREATOR because
     * writeTypedList stores no class name for each element.
     */
    protected FeedBack(Parcel in) {
        this.id = in.readLong();
        this.hidden_danger_id = in.readLong();
        this.user_name = in.readString();
        this.user_id = in.readLong();
        this.type = in.readInt();
        this.create_at = in.readLong();
        this.content = in.readString();
        this.attaments = in.createTypedArrayList(AttachMent.CREATOR);
    }

    /**
     * The framework looks up this field to rebuild FeedBack instances; newArray returns an array
     * of null slots.
     */
    public static final Creator<FeedBack> CREATOR = new Creator<FeedBack>() {
        @Override
        public FeedBack createFromParcel(Parcel source) {
            return new FeedBack(source);
        }

        @Override
        public FeedBack[] newArray(int size) {
            return new FeedBack[size];
        }
    };
}
