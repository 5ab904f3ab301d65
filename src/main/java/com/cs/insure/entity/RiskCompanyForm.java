/*
 * Carries one record about a company finding and passes it between Android components as a
 * Parcelable. The record holds text, a status and a grade, a deadline, ids for grid, task, item,
 * classify and inspector, an Organ, and lists of AttachMent and FeedBack. writeToParcel emits the
 * fields in a fixed order that starts with is_feedback and ends with discovered_address, and the
 * Parcel constructor near the top reads them in exactly that order. Nested values go through
 * Organ's parcelable support and through the AttachMent and FeedBack CREATORs. Two accessor pairs,
 * getAttachments/setAttachments and getAttachMents/setAttachMents, read and write the same
 * attachments field.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.List;

public class RiskCompanyForm implements Parcelable {
    
    
    /**
     * 未复查
     */
    public static final int STATUS_NO = 1;
    /**
     * 复查结束
     */
    public static final int STATUS_END = 2;
    
    /**
     * Rebuilds instances through the protected Parcel constructor; newArray gives an array of
     * nulls of the requested size.
     */
    public static final Creator<RiskCompanyForm> CREATOR  = new Creator<RiskCompanyForm>() {
        @Override
        public RiskCompanyForm createFromParcel(Parcel source) {
            return new RiskCompanyForm(source);
        }

        @Override
        public RiskCompanyForm[] newArray(int size) {
            return new RiskCompanyForm[size];
        }
    };
    
    /**
     * Starts at 0 for instances made with the no-arg constructor. It is the first value on the
     * wire in both directions.
     */
    private int is_feedback = 0;///=1有整改，=0没有整改
    
    /**
     * Keeps the initializers, so is_feedback is 0 and hidden_danger_status is STATUS_END (2);
     * every other number is 0 and every reference is null.
     */
    public RiskCompanyForm() {         
    }   


    /**
     * The reads here run in the same order as writeToParcel at the bottom, not in the order the
     * fields are declared. Any change to one sequence has to be made at the same position in the
     * other.
     */
    protected RiskCompanyForm(Parcel in) {
    	   	
    	this.is_feedback = in.readInt();
    	this.id = in.readLong();
        this.hidden_danger_name = in.readString();
        this.hidden_danger_status = in.readInt();
        this.answer = in.readString();
        this.description = in.readString();
        this.grid_id = in.readLong();
        this.grid_name = in.readString();
        this.user_id = in.readLong();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        this.company_type_id = in.readLong();
        this.task_id = in.readLong();
        this.task_item_id = in.readLong();
        this.item_id = in.readLong();
        this.classify_id = in.readLong();
        this.classify = in.readString();
        this.deadline_end_at = in.readLong();
        this.final_result = in.readString();
        this.created_at = in.readLong();
        this.changed_at = in.readLong();
        this.hidden_trouble_grade = in.readInt();
        this.inspector_id = in.readLong();
        this.inspect_source = in.readString();        
        // readParcelable needs a class loader to resolve the class name that writeParcelable
        // stored, so Organ's loader is passed. A company written as null reads back as null.
        this.company = in.readParcelable(Organ.class.getClassLoader());
        this.real_name = in.readString();
        // The lists are rebuilt with AttachMent.CREATOR and FeedBack.CREATOR, and a list
        // written as null reads back as null.
        this.attachments= in.createTypedArrayList(AttachMent.CREATOR);
        this.feedback= in.createTypedArrayList(FeedBack.CREATOR);
        // Last value read, matching the last writeString in writeToParcel.
        this.discovered_address = in.readString();
    }

    private long user_id;

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    /**
     * classify_id is declared further down the class; Java lets a method use a field declared
     * after it.
     */
    public long getClassify_id() {
        return classify_id;
    }

    /**
     * 分类id
     */
    public void setClassify_id(long classify_id) {
        this.classify_id = classify_id;
    }

    private String discovered_address;
    /**
     *发现隐患地址
     * @return
     */
    public String getDiscovered_address() {
        return discovered_address;
    }
    public void setDiscovered_address(String discovered_address) {
        this.discovered_address = discovered_address;
    }
    
    
    public int getIs_feedback() {
        return is_feedback;
    }

    public void setIs_feedback(int is_feedback) {
        this.is_feedback = is_feedback;
    }

    private String real_name;
    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    private Organ company;
    public Organ getCompany() {
        return company;
    }

    public void setCompany(Organ company) {
        this.company = company;
    }

    private String inspect_source;
    /**
     * 来源
     * @return
     */
    public String getInspect_source() {
        return inspect_source;
    }

    public void setInspect_source(String inspect_source) {
        this.inspect_source = inspect_source;
    }
    
    private String grid_name;
    /**
     * 网格名字
     * @return
     */
    public String getGrid_name() {
        return grid_name;
    }

    public void setGrid_name(String grid_name) {
        this.grid_name = grid_name;
    }
    
    private String company_name;
    /**
     * 公司名字
     * @return
     */
    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
    
    /**
     * Backs both accessor pairs, so a list set through setAttachMents is what getAttachments
     * returns, and the reverse. The list is kept by reference, not copied.
     */
    private List<AttachMent> attachments ;
    /**
     * 附件
     * @return
     */
    public List<AttachMent> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachMent> attachments) {
        this.attachments = attachments;
    }
    
    private List<FeedBack> feedback ;
    /**
     * 反馈
     * @return
     */
    public List<FeedBack> getFeedback() {
        return feedback;
    }

    public void setFeedback(List<FeedBack> feedback) {
        this.feedback = feedback;
    }
    
    private long id;
    /**
     * 表id
     * @return
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    
    private String hidden_danger_name;
    /**
     * 隐患详细内容
     * @return
     */
    public String getHidden_danger_name() {
        return hidden_danger_name;
    }

    public void setHidden_danger_name(String hidden_danger_name) {
        this.hidden_danger_name = hidden_danger_name;
    }
    
    /**
     * Defaults to STATUS_END (2) when the no-arg constructor is used. The Parcel constructor
     * overwrites it with whatever int was written, so the default only applies to instances built
     * in code.
     */
    private int hidden_danger_status = STATUS_END; 
    /**
     * 隐患状态 (1=未复查,2=复查结束,3=复查未通过)
     * @return
     */
    public int getHidden_danger_status() {
        return hidden_danger_status;
    }

    public void setHidden_danger_status(int hidden_danger_status) {
        this.hidden_danger_status = hidden_danger_status;
    }
    
    private String answer;
    /**
     *说明
     * @return
     */
    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
    
    private String description;
    /**
     * 详细描述
     * @return
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    
    private long grid_id;
    /**
     * 网格 ID
     * @return
     */
    public long getGrid_id() {
        return grid_id;
    }

    public void setGrid_id(long grid_id) {
        this.grid_id = grid_id;
    }
    
    private long company_id; 
    /**
     * 企业ID
     * @return
     */
    public long getCompany_id() {
        return company_id;
    }
    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }
    
    private long company_type_id;
    /**
     * 企业类型ID
     * @return
     */
    public long getCompany_type_id() {
        return company_type_id;
    }

    public void setCompany_type_id(long company_type_id) {
        this.company_type_id = company_type_id;
    }
    
    private long task_id;
    /**
     * 企业类型  任务id
     * @return
     */
    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }
    
    private long task_item_id;
    /**
     * 企业类型 tasks表item_id
     * @return
     */
    public long getTask_item_id() {
        return task_item_id;
    }

    public void setTask_item_id(long task_item_id) {
        this.task_item_id = task_item_id;
    }
    
    private long item_id;
    /**
     * 检查项目ID
     * @return
     */
    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }
    
    private long classify_id;
    
    private String classify;
    /**
     * 分类
     * @return
     */
    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }    
    
    private long deadline_end_at;
    /**
     * 整改期限
     * @return
     */
    public long getDeadline_end_at() {
        return deadline_end_at;
    }

    public void setDeadline_end_at(long deadline_end_at) {
        this.deadline_end_at = deadline_end_at;
    }
    
    private String final_result;
    /**
     *最终结果
     * @return
     */
    public String getFinal_result() {
        return final_result;
    }

    public void setFinal_result(String final_result) {
        this.final_result = final_result;
    }
    
    private long created_at;
    /**
     * 创建日期
     * @return
     */
    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
    
    private long changed_at;
    /**
     * 最近修改日期
     * @return
     */
    public long getChanged_at() {
        return changed_at;
    }

    public void setChanged_at(long changed_at) {
        this.changed_at = changed_at;
    }
    
    private int hidden_trouble_grade; 
    /**
     * 隐患等级（ 1：轻微隐患； 2：一般隐患； 3：重大隐患）
     * @return
     */
    public int getHidden_trouble_grade() {
        return hidden_trouble_grade;
    }

    public void setHidden_trouble_grade(int hidden_trouble_grade) {
        this.hidden_trouble_grade = hidden_trouble_grade;
    }
    
    private long inspector_id;
    /**
     * 检查人
     * @return
     */
    public long getInspector_id() {
        return inspector_id;
    }

    public void setInspector_id(long inspector_id) {
        this.inspector_id = inspector_id;
    }
    
   /**
    * Returns the same stored list as getAttachments, so changes made through either getter are
    * visible through both.
    */
   public List<AttachMent> getAttachMents() {
       return attachments;
   }

   /**
    * Replaces the same field that setAttachments writes; the last call to either setter wins.
    */
   public void setAttachMents(List<AttachMent> attachments) {
       this.attachments = attachments;
   }    

    /**
     * Nothing written holds a file descriptor, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	 // is_feedback goes first here because the Parcel constructor reads it first, even though
    	 // the field is declared elsewhere. Parcel is positional, so moving this line alone would
    	 // make every later read take the wrong value.
    	 dest.writeInt(this.is_feedback);
    	 dest.writeLong(this.id);
         dest.writeString(this.hidden_danger_name);
         dest.writeInt(this.hidden_danger_status);
         dest.writeString(this.answer);
         dest.writeString(this.description);
         dest.writeLong(this.grid_id);
         dest.writeString(this.grid_name);
         dest.writeLong(this.user_id);
         dest.writeLong(this.company_id);
         dest.writeString(this.company_name);
         dest.writeLong(this.company_type_id);
         dest.writeLong(this.task_id);
         dest.writeLong(this.task_item_id);
         dest.writeLong(this.item_id);
         dest.writeLong(this.classify_id);
         dest.writeString(this.classify);
         dest.writeLong(this.deadline_end_at);
         dest.writeString(this.final_result);
         dest.writeLong(this.created_at);
         dest.writeLong(this.changed_at);
         dest.writeInt(this.hidden_trouble_grade);
         dest.writeLong(this.inspector_id);
         dest.writeString(this.inspect_source);        
         // Passes flags down to Organ and also records Organ's class name, which readParcelable
         // resolves with the class loader the constructor supplies.
         dest.writeParcelable(this.company, flags);
         dest.writeString(this.real_name);
         // Attachments come before feedback here and in the constructor. Swapping them in only one
         // place would hand AttachMent data to FeedBack.CREATOR.
         dest.writeTypedList(this.attachments);
         dest.writeTypedList(this.feedback);
         // Written last on both sides, so a new field appended after it in both methods leaves
         // every earlier position unchanged.
         dest.writeString(this.discovered_address);
        
    }  
        
}
