/*
 * Read-only pair of a company name and a grid name. The class declares only getters, no setters.
 */
package com.cs.insure.entity;

/**
 * A company that has not reported yet, listed under its grid.
 */
public class NotReported {
    private String company_name;
    private String grid_name;

    public String getCompany_name() {
        return company_name;
    }

    public String getGrid_name() {
        return grid_name;
    }
}
