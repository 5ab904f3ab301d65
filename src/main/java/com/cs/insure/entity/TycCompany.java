package com.cs.insure.entity;

/**
 * A company found through the Tianyancha search: its id there, name and base (region).
 */
public class TycCompany {
    private long tyc_id;
    private String name;
    private String base;

    public long getTyc_id() {
        return tyc_id;
    }

    public String getName() {
        return name;
    }

    public String getBase() {
        return base;
    }
}
