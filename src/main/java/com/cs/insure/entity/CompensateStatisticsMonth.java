/*
 * Read-only holder of one monthly claims point, filled only by deserialisation; total is a double,
 * so fractional amounts are kept.
 */
package com.cs.insure.entity;

/**
 * Claims total of one month; ymd is "yyyy-MM-dd", month is null for months without data.
 */
public class CompensateStatisticsMonth {
    private String ymd;
    private String month;
    private double total;

    public String getYmd() {
        return ymd;
    }

    public String getMonth() {
        return month;
    }

    public double getTotal() {
        return total;
    }
}
