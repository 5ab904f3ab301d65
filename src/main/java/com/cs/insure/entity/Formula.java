/*
 * Read-only holder with no setters, filled only by deserialisation; list stays null when the data
 * has none.
 */
package com.cs.insure.entity;

import java.util.List;

/**
 * An insurance type of the premium trial (保费试算): /trial_calc/formula lists them by id and name,
 * /trial_calc/formula_show gives one with its parameters in list.
 */
public class Formula {

    private long id;
    private String name;
    private List<Compute> list;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Compute> getList() {
        return list;
    }
}
