/*
 * Read-only holder that pairs a company id and name with an int count. Only getters are declared,
 * so the values are set from outside.
 */
package com.cs.insure.entity;

/**
 * A company with its number of main risks.
 */
public class MainRisk {
    private long company_id;
    private String company_name;
    private int num;

    public long getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public int getNum() {
        return num;
    }
}
