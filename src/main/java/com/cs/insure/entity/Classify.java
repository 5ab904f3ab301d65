/*
 * Read-only id and name pair with no setters, filled only by deserialisation.
 */
package com.cs.insure.entity;

/**
 * A hidden danger classify (隐患分类).
 */
public class Classify {
    private long classifyID;
    private String classifyName;

    public long getClassifyID() {
        return classifyID;
    }

    public String getClassifyName() {
        return classifyName;
    }
}
