/*
 * Holds one scored question-and-answer item with ids that tie it to a task, a risk task, an item,
 * a type and its parent type, an attachment and a company. It also keeps timestamps and result
 * text. Fields are set and read through getters and setters. To pass it between Android
 * components, writeToParcel flattens all of them into a Parcel and the Parcel constructor reads
 * them back in the same order, with CREATOR as the entry point the framework uses.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyBasicInfo implements Parcelable {

    /**
     * Ids and timestamps are long throughout, while score, status and type_tag are int; each
     * field's write call and read call must use the same width.
     */
    private long task_item_id;
    private long task_id;
    private long risk_task_id;
    private long item_id;
    private String question;
    private String answer;
    /**
     * score is an int, but answer_score, final_result and final_score are strings that are
     * parceled with writeString and read back as they are, null included.
     */
    private int score;
    private String answer_score;
    private int status;
    private int type_tag;
    private long created_at;
    private long type_id;
    private String type_name;
    private String final_result;
    private String final_score;
    private long attachment_id;
    private String description;
    private long type_pid;
    private long old_id;
    private String category;
    private long changed_at;
    private long company_id;

    public long getTask_item_id() {
        return task_item_id;
    }

    public void setTask_item_id(long task_item_id) {
        this.task_item_id = task_item_id;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public long getRisk_task_id() {
        return risk_task_id;
    }

    public void setRisk_task_id(long risk_task_id) {
        this.risk_task_id = risk_task_id;
    }

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getAnswer_score() {
        return answer_score;
    }

    public void setAnswer_score(String answer_score) {
        this.answer_score = answer_score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType_tag() {
        return type_tag;
    }

    public void setType_tag(int type_tag) {
        this.type_tag = type_tag;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getType_id() {
        return type_id;
    }

    public void setType_id(long type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getFinal_result() {
        return final_result;
    }

    public void setFinal_result(String final_result) {
        this.final_result = final_result;
    }

    public String getFinal_score() {
        return final_score;
    }

    public void setFinal_score(String final_score) {
        this.final_score = final_score;
    }

    public long getAttachment_id() {
        return attachment_id;
    }

    public void setAttachment_id(long attachment_id) {
        this.attachment_id = attachment_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getType_pid() {
        return type_pid;
    }

    public void setType_pid(long type_pid) {
        this.type_pid = type_pid;
    }

    public long getOld_id() {
        return old_id;
    }

    public void setOld_id(long old_id) {
        this.old_id = old_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getChanged_at() {
        return changed_at;
    }

    public void setChanged_at(long changed_at) {
        this.changed_at = changed_at;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values go out in declaration order with no field names, so with 22 fields a single
        // skipped or swapped call misaligns every value after it; dropping the writeString for
        // question, for example, would load answer's text into question.
        dest.writeLong(this.task_item_id);
        dest.writeLong(this.task_id);
        dest.writeLong(this.risk_task_id);
        dest.writeLong(this.item_id);
        dest.writeString(this.question);
        dest.writeString(this.answer);
        dest.writeInt(this.score);
        dest.writeString(this.answer_score);
        dest.writeInt(this.status);
        dest.writeInt(this.type_tag);
        dest.writeLong(this.created_at);
        dest.writeLong(this.type_id);
        dest.writeString(this.type_name);
        dest.writeString(this.final_result);
        dest.writeString(this.final_score);
        dest.writeLong(this.attachment_id);
        // writeString accepts null and readString returns null for it, so unset text fields
        // survive the round trip.
        dest.writeString(this.description);
        dest.writeLong(this.type_pid);
        dest.writeLong(this.old_id);
        dest.writeString(this.category);
        dest.writeLong(this.changed_at);
        dest.writeLong(this.company_id);
    }

    /**
     * Explicit empty constructor, needed because declaring the Parcel constructor drops the
     * implicit one.
     */
    public CompanyBasicInfo() {
    }

    /**
     * The reads mirror writeToParcel line for line, so a new field has to be added at the same
     * position in both methods.
     */
    protected CompanyBasicInfo(Parcel in) {
        this.task_item_id = in.readLong();
        this.task_id = in.readLong();
        this.risk_task_id = in.readLong();
        this.item_id = in.readLong();
        this.question = in.readString();
        this.answer = in.readString();
        this.score = in.readInt();
        this.answer_score = in.readString();
        this.status = in.readInt();
        this.type_tag = in.readInt();
        this.created_at = in.readLong();
        this.type_id = in.readLong();
        this.type_name = in.readString();
        this.final_result = in.readString();
        this.final_score = in.readString();
        this.attachment_id = in.readLong();
        this.description = in.readString();
        this.type_pid = in.readLong();
        this.old_id = in.readLong();
        this.category = in.readString();
        this.changed_at = in.readLong();
        // Last value in the Parcel; a new field appended after this one in both methods leaves
        // every earlier value where it was.
        this.company_id = in.readLong();
    }

    /**
     * Looked up by name by the framework; createFromParcel delegates to the protected constructor,
     * and newArray returns an array of nulls.
     */
    public static final Creator<CompanyBasicInfo> CREATOR = new Creator<CompanyBasicInfo>() {
        @Override
        public CompanyBasicInfo createFromParcel(Parcel source) {
            return new CompanyBasicInfo(source);
        }

        @Override
        public CompanyBasicInfo[] newArray(int size) {
            return new CompanyBasicInfo[size];
        }
    };
}
