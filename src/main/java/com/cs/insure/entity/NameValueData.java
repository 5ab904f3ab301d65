/*
 * Read-only pair of a display name and an int value. Only getters are declared.
 */
package com.cs.insure.entity;

/**
 * A name with its int value, as the option lists (safety standard, risks) send them.
 */
public class NameValueData {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
