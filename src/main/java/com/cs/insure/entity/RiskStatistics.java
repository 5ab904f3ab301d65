/*
 * Mutable holder of a label, a count and a feedback flag. Unlike the read-only entities it has
 * setters, so its values can be built or changed in code before they are shown.
 */
package com.cs.insure.entity;

/**
 * Hidden danger count for one feedback state (is_feedback), one pie slice.
 */
public class RiskStatistics {
    private String name;
    private int total;
    private int is_feedback;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getIs_feedback() {
        return is_feedback;
    }

    public void setIs_feedback(int is_feedback) {
        this.is_feedback = is_feedback;
    }
}
