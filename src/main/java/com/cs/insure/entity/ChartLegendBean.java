/*
 * Immutable value set only through the constructor. The count is kept as a String so it is shown
 * exactly as given, and color is an int colour value.
 */
package com.cs.insure.entity;

/**
 * One legend row of a chart: slice colour, label and the count shown as text.
 */
public class ChartLegendBean {
    private int color;
    private String name;
    private String number;

    public ChartLegendBean(int color, String name, String number) {
        this.color = color;
        this.name = name;
        this.number = number;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
