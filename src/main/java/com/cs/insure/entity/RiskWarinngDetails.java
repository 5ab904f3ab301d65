/*
 * Holds the full detail of one risk warning and moves it between Android components as a
 * Parcelable. Scalar fields, two lists of AttachMent objects and two string lists are flattened by
 * writeToParcel and restored by the protected Parcel constructor, which CREATOR calls. The write
 * order differs from the field declaration order, and only the reader's matching order keeps the
 * round trip correct. Id-list strings such as attachment_ids and grid_ids are kept alongside the
 * related lists, with no code here linking them.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述: 风险预警
 */

public class RiskWarinngDetails implements Parcelable {
    private long id;
    private String title;
    private String insurance_com_name;
    private String insurance_user_name;
    private long create_at;
    private String content;
    /**
     * The id string and the attachment list below are stored independently, and no code here keeps
     * them consistent.
     */
    private String attachment_ids;
    /**
     * The element type must be Parcelable, since writeTypedList requires it, and
     * AttachMent.CREATOR is used to rebuild each element.
     */
    private List<AttachMent> attachment;//安全资料
    private List<AttachMent> media_attachment;
    private String grid_ids;
    private List<String> grid_name;
    private String effect_insuce_ids;
    private String potial_cusmers_ids;
    private String send_object;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInsurance_com_name() {
        return insurance_com_name;
    }

    public void setInsurance_com_name(String insurance_com_name) {
        this.insurance_com_name = insurance_com_name;
    }

    public String getInsurance_user_name() {
        return insurance_user_name;
    }

    public void setInsurance_user_name(String insurance_user_name) {
        this.insurance_user_name = insurance_user_name;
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


    public String getAttachment_ids() {
        return attachment_ids;
    }

    public void setAttachment_ids(String attachment_ids) {
        this.attachment_ids = attachment_ids;
    }

    public List<AttachMent> getMedia_attachment() {
        return media_attachment;
    }

    public void setMedia_attachment(List<AttachMent> media_attachment) {
        this.media_attachment = media_attachment;
    }

    public String getGrid_ids() {
        return grid_ids;
    }

    public void setGrid_ids(String grid_ids) {
        this.grid_ids = grid_ids;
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

    public String getSend_object() {
        return send_object;
    }

    public void setSend_object(String send_object) {
        this.send_object = send_object;
    }



    public List<AttachMent> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<AttachMent> attachment) {
        this.attachment = attachment;
    }

    /**
     * Reads organ_name, which is declared further down. It is still parcelled, as the
     * third-from-last value.
     */
    public List<String> getOrgan_name() {
        return organ_name;
    }

    public void setOrgan_name(List<String> organ_name) {
        this.organ_name = organ_name;
    }

    public List<String> getGrid_name() {
        return grid_name;
    }

    public void setGrid_name(List<String> grid_name) {
        this.grid_name = grid_name;
    }

    private List<String> organ_name;

    /**
     * Leaves ids at 0 and Strings and lists at null.
     */
    public RiskWarinngDetails() {
    }

    public static final Creator<RiskWarinngDetails> CREATOR = new Creator<RiskWarinngDetails>() {
        @Override
        public RiskWarinngDetails createFromParcel(Parcel in) {
            return new RiskWarinngDetails(in);
        }

        @Override
        public RiskWarinngDetails[] newArray(int size) {
            return new RiskWarinngDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.insurance_com_name);
        dest.writeString(this.insurance_user_name);
        dest.writeLong(this.create_at);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeString(this.attachment_ids);
        dest.writeString(this.grid_ids);
        dest.writeString(this.effect_insuce_ids);
        dest.writeString(this.potial_cusmers_ids);
        dest.writeString(this.send_object);
        // writeTypedList records a null list distinctly from an empty one, so createTypedArrayList
        // on the reading side returns null or an empty ArrayList to match.
        dest.writeTypedList(this.attachment);
        dest.writeTypedList(this.media_attachment);
        // organ_name goes before grid_name. Swapping these two reads would exchange the lists with
        // no error, because both are string lists.
        dest.writeStringList(this.organ_name);
        dest.writeStringList(this.grid_name);
    }

    protected RiskWarinngDetails(Parcel in) {
        this.id = in.readLong();
        this.insurance_com_name = in.readString();
        this.insurance_user_name = in.readString();
        this.create_at = in.readLong();
        this.content = in.readString();
        this.title = in.readString();
        this.attachment_ids = in.readString();
        this.grid_ids = in.readString();
        this.effect_insuce_ids = in.readString();
        this.potial_cusmers_ids = in.readString();
        this.send_object = in.readString();
        // Each list is rebuilt as a new ArrayList through AttachMent.CREATOR, so the restored
        // elements are new objects rather than the sender's instances.
        this.attachment = in.createTypedArrayList(AttachMent.CREATOR);
        this.media_attachment = in.createTypedArrayList(AttachMent.CREATOR);
        this.organ_name = in.createStringArrayList();
        this.grid_name = in.createStringArrayList();
    }
}
