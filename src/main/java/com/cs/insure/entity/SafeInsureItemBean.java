/*
 * Read-only pair of strings. The total is kept as text, so any formatting it carries stays as
 * given.
 */
package com.cs.insure.entity;

/**
 * One tile of the insurance overview grids: a title and its total as text.
 */
public class SafeInsureItemBean {
    private String title;
    private String total;

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }
}
