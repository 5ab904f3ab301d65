/*
 * Participant record that can travel between activities as a Parcelable. writeToParcel and the
 * Parcel constructor move the same ten fields in the same order, and CREATOR is the hook Android
 * uses to rebuild instances from a Parcel. Only the user name and the profile path are exposed,
 * and both turn null into an empty string for display code.
 */
package com.cs.commonview.tasks.details.detailPersonnel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 参与人员entiy
 */

public class Participants implements Parcelable {
    /**
     * id 表id,
     * service_task_id 工单id,
     * user_id 用户id,
     * user_name 用户名,
     * is_prize 是否奖励 0/1,
     * created_at 创建时间,
     * changed_at 修改时间,
     * creator_id 创建人id,
     * creator_name 创建人名字,
     * user_profile 用户头像路径
     */

    private long id;
    private long service_task_id;
    private long user_id;
    private String user_name;
    private long created_at;
    private long changed_at;
    private long creator_id;
    private String creator_name;
    private String user_profile;
    private int is_prize;

    /**
     * Never returns null; a missing name becomes an empty string.
     */
    public String getUserName() {
        return user_name == null ? "" : user_name;
    }

    /**
     * The same null-to-empty rule applies to the avatar path that PersonnelItem hands to
     * ImageLoader.
     */
    public String getUserProfile() {
        return user_profile == null ? "" : user_profile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format. It must match the reads in the Parcel constructor
        // field for field, or later values are read into the wrong fields.
        dest.writeLong(this.id);
        dest.writeLong(this.service_task_id);
        dest.writeLong(this.user_id);
        dest.writeString(this.user_name);
        dest.writeLong(this.created_at);
        dest.writeLong(this.changed_at);
        dest.writeLong(this.creator_id);
        dest.writeString(this.creator_name);
        dest.writeString(this.user_profile);
        dest.writeInt(this.is_prize);
    }

    /**
     * Leaves every field at its default, zero or null.
     */
    public Participants() {
    }

    protected Participants(Parcel in) {
        this.id = in.readLong();
        this.service_task_id = in.readLong();
        this.user_id = in.readLong();
        this.user_name = in.readString();
        this.created_at = in.readLong();
        this.changed_at = in.readLong();
        this.creator_id = in.readLong();
        this.creator_name = in.readString();
        this.user_profile = in.readString();
        this.is_prize = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Parcelable.Creator<Participants> CREATOR = new Parcelable.Creator<Participants>() {
        @Override
        public Participants createFromParcel(Parcel source) {
            return new Participants(source);
        }

        @Override
        public Participants[] newArray(int size) {
            return new Participants[size];
        }
    };
}
