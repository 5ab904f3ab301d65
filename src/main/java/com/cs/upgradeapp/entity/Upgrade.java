/*
 * Holds one offer of a newer app version, filled by DownloadRequest from the platform's answer and
 * passed between components as a Parcelable. writeToParcel and the Parcel constructor keep one
 * fixed field order (version code, url, content, size), and a change to either one has to be made
 * to both.
 */
package com.cs.upgradeapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The newest app version the platform offers: its version code, the APK's URL, the release notes
 * and the APK's size in bytes.
 */
public class Upgrade implements Parcelable {
    /**
     * DownloadRequest compares this with the installed versionCode, and only a larger value counts
     * as an offer.
     */
    private int version_code;
    private String url;
    private String content;
    /**
     * An int of bytes, so it holds sizes up to 2,147,483,647 bytes. It stays 0 when the platform's
     * answer gives no size.
     */
    private int size;

    public Upgrade() {
    }

    protected Upgrade(Parcel in) {
        version_code = in.readInt();
        url = in.readString();
        content = in.readString();
        size = in.readInt();
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version_code);
        dest.writeString(url);
        dest.writeString(content);
        dest.writeInt(size);
    }

    public static final Creator<Upgrade> CREATOR = new Creator<Upgrade>() {
        @Override
        public Upgrade createFromParcel(Parcel in) {
            return new Upgrade(in);
        }

        @Override
        public Upgrade[] newArray(int size) {
            return new Upgrade[size];
        }
    };
}
