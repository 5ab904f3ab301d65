/*
 * Read-only data holder for one risk level's count, filled only by deserialisation; color is kept
 * as the text the data gives.
 */
package com.cs.insure.entity;

/**
 * Hidden dangers counted per risk level, with the level's colour ("#rrggbb").
 */
public class DangerStatistics {
    private String level;
    private int total;
    private String color;

    public String getLevel() {
        return level;
    }

    public int getTotal() {
        return total;
    }

    public String getColor() {
        return color;
    }
}
