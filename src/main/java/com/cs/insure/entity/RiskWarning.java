/*
 * Holds the summary of one risk warning for list-style display and passes it between Android
 * components as a Parcelable. Ids, title, creation time, several comma-style id strings, a string
 * list of grid names and two attachment-id strings are written by writeToParcel and read back by
 * the protected Parcel constructor that CREATOR invokes. The two methods match value for value,
 * including the single string list in the middle. Attachments are referenced here only by id
 * strings, not by objects.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述: 风险预警
 */

public class RiskWarning implements Parcelable {

    /**
     * Two type codes, 1 and 2. No field in this class stores either one, so matching them against
     * a value is up to callers.
     */
    public static final int TYPE_RISK = 1;

    public static final int TYPE_INSURE = 2;

    private long id;
    private String title;
    private long create_at;
    private String effect_insuce_ids;
    private String potial_cusmers_ids;
    private String grid_ids;
    private String send_object;
    /**
     * The only list field. It is parcelled with writeStringList and restored with
     * createStringArrayList, which gives back a new ArrayList, or null if null was written.
     */
    private List<String> grid_name;

    private String media_attachment_ids;

    private String attachment_ids;

    public String getMedia_attachment_ids() {
        return media_attachment_ids;
    }

    public void setMedia_attachment_ids(String media_attachment_ids) {
        this.media_attachment_ids = media_attachment_ids;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public String getEffect_insuce_ids() {
        return effect_insuce_ids;
    }

    public void setEffect_insuce_ids(String effect_insuce_ids) {
        this.effect_insuce_ids = effect_insuce_ids;
    }

    public String getPotial_cusmers_ids() {
        return potial_cusmers_ids;
    }

    public void setPotial_cusmers_ids(String potial_cusmers_ids) {
        this.potial_cusmers_ids = potial_cusmers_ids;
    }

    public String getGrid_ids() {
        return grid_ids;
    }

    public void setGrid_ids(String grid_ids) {
        this.grid_ids = grid_ids;
    }

    public String getSend_object() {
        return send_object;
    }

    public void setSend_object(String send_object) {
        this.send_object = send_object;
    }

    public List<String> getGrid_name() {
        return grid_name;
    }

    public void setGrid_name(List<String> grid_name) {
        this.grid_name = grid_name;
    }

    public String getAttachment_ids() {
        return attachment_ids;
    }

    public void setAttachment_ids(String attachment_ids) {
        this.attachment_ids = attachment_ids;
    }

    /**
     * Leaves id and create_at at 0 and every reference field at null.
     */
    public RiskWarning() {
    }

    public static final Creator<RiskWarning> CREATOR = new Creator<RiskWarning>() {
        @Override
        public RiskWarning createFromParcel(Parcel in) {
            return new RiskWarning(in);
        }

        @Override
        public RiskWarning[] newArray(int size) {
            return new RiskWarning[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeLong(this.create_at);
        dest.writeString(this.effect_insuce_ids);
        dest.writeString(this.potial_cusmers_ids);
        dest.writeString(this.grid_ids);
        dest.writeString(this.send_object);
        dest.writeStringList(this.grid_name);
        dest.writeString(this.media_attachment_ids);
        dest.writeString(this.attachment_ids);
    }

    /**
     * Reads in exactly the write order. A new field must be added at the same position here and in
     * writeToParcel.
     */
    protected RiskWarning(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.create_at = in.readLong();
        this.effect_insuce_ids = in.readString();
        this.potial_cusmers_ids = in.readString();
        this.grid_ids = in.readString();
        this.send_object = in.readString();
        this.grid_name = in.createStringArrayList();
        this.media_attachment_ids = in.readString();
        this.attachment_ids = in.readString();
    }
}
