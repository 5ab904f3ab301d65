/*
 * Read-only data holder with no setters; name and url are filled only by deserialisation.
 */
package com.cs.insure.entity;

/**
 * An accident type with its icon url, one cell of the accident type grid.
 */
public class AccidentTypeStatistics {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
