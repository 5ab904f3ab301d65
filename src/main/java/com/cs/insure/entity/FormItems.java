/*
 * Holds one form question together with the user's local edit of it, and flattens both into an
 * Android Parcel so they can be passed between components. writeToParcel writes the scalar fields,
 * the answer list, the classify string and then the nested LocalEdit. The Parcel constructor reads
 * them back in exactly the same order, and CREATOR calls that constructor. LocalEdit does the same
 * for its own answer, remark, rectify flag and AttachMent list, so the inner format is chained
 * inside the outer one.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FormItems implements Parcelable {

    /**
     * UnCheck and Check are values for type, while the TAG_ constants are values for tag. The two
     * sets share the numbers 1 and 2, so a stored int alone does not say which field it came from.
     */
    public static final int UnCheck = 1;
    public static final int Check = 2;
    public static final int TAG_CHOOSE = 1;
    public static final int TAG_QUESTION = 2;
    public static final int TAG_CUSTOM = 3;

    /**
     * RECTIFY_NON is 0, the same value an int field holds before it is set.
     */
    public static final int RECTIFY_NON = 0;
    public static final int RECTIFY_FINISH = 1;
    public static final int RECTIFY_RECTIFY = 2;
    private long itemID;
    private String question;
    /**
     * type and tag start at UnCheck and TAG_CHOOSE only for objects built with the no-arg
     * constructor; the Parcel constructor overwrites both with whatever was written.
     */
    private int type = UnCheck;
    private int status;
    private int tag = TAG_CHOOSE;
    private int createdDate;
    private int changedDate;
    private String standardAnswer;
    private List<String> answer;
    private String classify;
    /**
     * Created eagerly so a freshly built item does not return null from getLocalEdit. After
     * unparcelling it is replaced by the value read, which is null if a null LocalEdit was
     * written.
     */
    private LocalEdit localEdit = new LocalEdit();

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public LocalEdit getLocalEdit() {
        return localEdit;
    }

    public void setLocalEdit(LocalEdit localEdit) {
        this.localEdit = localEdit;
    }

    public long getItemID() {
        return itemID;
    }

    public void setItemID(long itemID) {
        this.itemID = itemID;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(int createdDate) {
        this.createdDate = createdDate;
    }

    public int getChangedDate() {
        return changedDate;
    }

    public void setChangedDate(int changedDate) {
        this.changedDate = changedDate;
    }

    public String getStandardAnswer() {
        return standardAnswer;
    }

    public void setStandardAnswer(String standardAnswer) {
        this.standardAnswer = standardAnswer;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: each value must be read back by the Parcel constructor
        // at the same position and with the matching read call, so add or reorder fields in both
        // methods together.
        dest.writeLong(this.itemID);
        dest.writeString(this.question);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeInt(this.tag);
        dest.writeInt(this.createdDate);
        dest.writeInt(this.changedDate);
        dest.writeString(this.standardAnswer);
        // writeStringList accepts a null list and records it so that createStringArrayList returns
        // null rather than an empty list.
        dest.writeStringList(this.answer);
        dest.writeString(this.classify);
        // writeParcelable stores the class name before the contents, which readParcelable resolves
        // with the LocalEdit class loader to reach LocalEdit.CREATOR.
        dest.writeParcelable(this.localEdit, flags);
    }

    public FormItems() {
    }

    protected FormItems(Parcel in) {
        this.itemID = in.readLong();
        this.question = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        this.tag = in.readInt();
        this.createdDate = in.readInt();
        this.changedDate = in.readInt();
        this.standardAnswer = in.readString();
        this.answer = in.createStringArrayList();
        this.classify = in.readString();
        this.localEdit = in.readParcelable(LocalEdit.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR when rebuilding the object, so it
     * must keep that name and stay public static final.
     */
    public static final Parcelable.Creator<FormItems> CREATOR = new Parcelable.Creator<FormItems>() {
        @Override
        public FormItems createFromParcel(Parcel source) {
            return new FormItems(source);
        }

        @Override
        public FormItems[] newArray(int size) {
            return new FormItems[size];
        }
    };

    public static class LocalEdit implements Parcelable {
        private String answer;// 用户的答案

        private String ramark;// 备注

        private int is_rectify;

        public int getIs_rectify() {
            return is_rectify;
        }

        public void setIs_rectify(int is_rectify) {
            this.is_rectify = is_rectify;
        }

        /**
         * Starts as an empty list so callers can add attachments without a null check. The Parcel
         * constructor replaces it with a new list, or with null if null was written.
         */
        private List<AttachMent> attachMents = new ArrayList<>();

        public List<AttachMent> getAttachMents() {
            return attachMents;
        }

        public void setAttachMents(List<AttachMent> attachMents) {
            this.attachMents = attachMents;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getRamark() {
            return ramark;
        }

        public void setRamark(String ramark) {
            this.ramark = ramark;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.answer);
            dest.writeString(this.ramark);
            dest.writeInt(this.is_rectify);
            // writeTypedList writes the length and then each AttachMent's own fields without class
            // names, which is why the reader must supply AttachMent.CREATOR.
            dest.writeTypedList(this.attachMents);
        }

        public LocalEdit() {
        }

        protected LocalEdit(Parcel in) {
            this.answer = in.readString();
            this.ramark = in.readString();
            this.is_rectify = in.readInt();
            this.attachMents = in.createTypedArrayList(AttachMent.CREATOR);
        }

        public static final Creator<LocalEdit> CREATOR = new Creator<LocalEdit>() {
            @Override
            public LocalEdit createFromParcel(Parcel source) {
                return new LocalEdit(source);
            }

            @Override
            public LocalEdit[] newArray(int size) {
                return new LocalEdit[size];
            }
        };
    }
}
