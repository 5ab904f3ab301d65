/*
 * Read-only company record with a numeric external id, a name and a base. Implementing
 * Serializable lets the whole object go into an Intent or Bundle, with all three fields
 * serialized.
 */
package com.cs.insure.entity;

import java.io.Serializable;

/**
 * A company found through the Tianyancha search: its id there, name and base (region).
 * Serializable, as the search returns it in the "tyccompany" extra.
 */
public class TycCompany implements Serializable {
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
