/*
 * Summarises per-company counts (total, feebback_total and un_feedback_total), together with a
 * grid, a name and the latest time, and passes the summary between Android components as a
 * Parcelable. equals and hashCode look only at company_id. Two summaries for the same company
 * therefore match in List.contains and collapse in a HashSet, whatever their counts. writeToParcel
 * and the Parcel constructor share one fixed field order, and CREATOR relies on it to rebuild
 * instances.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RiskCompany implements Parcelable {
    
    /**
     * These two values are joined below into STATUS_FEEDBACK, which evaluates to the string "1,0";
     * changing either constant changes that string too.
     */
    public static final int RISK_FEEDBACK = 1;///有整改反馈
    public static final int RISK_UNFEEDBACK = 0;///没有整改反馈
    /**
     * 前台用(1,0)标记请求有整改反馈的企业
     */
    public static final String STATUS_FEEDBACK = Integer.toString(RISK_FEEDBACK) + "," + Integer.toString(RISK_UNFEEDBACK);
    
    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<RiskCompany> CREATOR = new Creator<RiskCompany>() {
        @Override
        public RiskCompany createFromParcel(Parcel source) {
            return new RiskCompany(source);
        }

        @Override
        public RiskCompany[] newArray(int size) {
            return new RiskCompany[size];
        }
    };
    
    /**
     * The only field equals and hashCode read, so it acts as the identity of a summary.
     */
    private long company_id;
    /**
     * 企业id
     */
    public long getCompany_id() {
        return company_id;
    }
    
    private int total;
    /**
     * 发现隐患个数
     */
    public int getTotal() {
        return total;
    }
    
    public void setTotal(int total) {
        this.total = total;
    }

    private long grid_id;
    /**
     * 网格id
     */
    public long getGrid_id() {
        return grid_id;
    }
    
    private String grid_name;
    /**
     * 网格名称
     */
    public String getGrid_name() {
        return grid_name;
    }
    
    public void setGrid_name(String grid_name) {
        this.grid_name = grid_name;
    }

    private String company_name;
    /**
     * 企业名称
     */
    public String getCompany_name() {
        return company_name;
    }
    
    private int feebback_total;
    
    /**
     * 隐患整改已复查个数
     */
    public int getFeebback_total() {
        return feebback_total;
    }
    
    public void setFeebback_total(int feebback_total) {
        this.feebback_total = feebback_total;
    }
    
    private int un_feedback_total;
    /**
     * 隐患未整改个数
     */
    public int getUn_feedback_total() {
        return un_feedback_total;
    }
    
    public void setUn_feedback_total(int un_feedback_total) {
        this.un_feedback_total = un_feedback_total;
    }
    
    private long created_at;
    /**
     * 最近时间
     */
    public long getCreated_at() {
        return created_at;
    }
    
    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
    
    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public void setGrid_id(long grid_id) {
        this.grid_id = grid_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public RiskCompany() {
    }
    
    @Override
    public boolean equals(Object o) {
    	
    	// A null argument gives false. Any other argument is compared by company_id alone, so the
    	// counts, names and grid do not affect the result.
    	if(o == null)
    		return false;
    	
    	return ((RiskCompany)o).getCompany_id() == company_id;
    }

    /**
     * XOR folds the high 32 bits into the low 32 bits. For example, company_id 4294967298 (high
     * word 1, low word 2) hashes to 1 ^ 2 = 3.
     */
    @Override
    public int hashCode() {
        // Based on company_id alone, matching equals.
        return (int) (company_id ^ (company_id >>> 32));
    }

    /**
     * This overload takes an int and widens it to long. setCreated_at(100) binds here and
     * setCreated_at(100L) binds to the long version, and both store 100.
     */
    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads long, int, long, string, string, int, int, long in exactly
        // this order; the two methods must change together.
        dest.writeLong(this.company_id);
        dest.writeInt(this.total);
        dest.writeLong(this.grid_id);
        dest.writeString(this.grid_name);
        dest.writeString(this.company_name);
        dest.writeInt(this.feebback_total);
        dest.writeInt(this.un_feedback_total);
        dest.writeLong(this.created_at);
    }

    protected RiskCompany(Parcel in) {
        this.company_id = in.readLong();
        this.total = in.readInt();
        this.grid_id = in.readLong();
        this.grid_name = in.readString();
        this.company_name = in.readString();
        this.feebback_total = in.readInt();
        this.un_feedback_total = in.readInt();
        this.created_at = in.readLong();
    }
}
