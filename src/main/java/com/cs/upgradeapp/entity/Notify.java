/*
 * Carries the look of the download notification inside a broadcast: DownLoadReceiver.notifyStart
 * puts it into an intent as a Parcelable, and the receiver rebuilds it through CREATOR. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: id, title, icon,
 * smallIcon.
 */
package com.cs.upgradeapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the download notification looks: its id, title, large icon and small (status bar) icon.
 */
public class Notify implements Parcelable {
    private int id;
    private String title;
    private int icon;
    private int smallIcon;

    /**
     * A bare Notify has id 0, a null title and icons 0; the receiver shows one of these when a
     * start broadcast carries no Notify.
     */
    public Notify() {
    }

    /**
     * The reads mirror writeToParcel; two swapped int reads would not raise an error but would
     * give the wrong icons.
     */
    protected Notify(Parcel in) {
        id = in.readInt();
        title = in.readString();
        icon = in.readInt();
        smallIcon = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(icon);
        dest.writeInt(smallIcon);
    }

    public static final Creator<Notify> CREATOR = new Creator<Notify>() {
        @Override
        public Notify createFromParcel(Parcel in) {
            return new Notify(in);
        }

        @Override
        public Notify[] newArray(int size) {
            return new Notify[size];
        }
    };
}
