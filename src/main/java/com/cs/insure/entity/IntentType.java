/*
 * Read-only holder of an id and a name. Only getters are declared, so nothing in this class
 * changes them after creation.
 */
package com.cs.insure.entity;

/**
 * One company-wish (意向) type, as listed by /company_wish/wish_type: the value a visit record
 * keeps as its type, and its name.
 */
public class IntentType {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
