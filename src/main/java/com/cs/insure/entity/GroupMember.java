/*
 * Holds a user's role name and title. It is Parcelable for extras and Serializable so it is stored
 * inside a serialised Account. The fields have no setters and are filled by deserialisation or
 * from a parcel.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A user's role and title inside the group.
 */
public class GroupMember implements Parcelable, Serializable {
    private String roleName;
    private String title;

    public String getRoleName() {
        return roleName;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roleName);
        dest.writeString(this.title);
    }

    /**
     * The only constructor, reading roleName and then title in the order writeToParcel wrote them;
     * there is no public no-argument constructor.
     */
    protected GroupMember(Parcel in) {
        this.roleName = in.readString();
        this.title = in.readString();
    }

    public static final Creator<GroupMember> CREATOR = new Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel source) {
            return new GroupMember(source);
        }

        @Override
        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
        }
    };
}
