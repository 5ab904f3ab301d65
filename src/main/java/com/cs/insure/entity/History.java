/*
 * Mutable record with a setter for every field. HistoryDao fills it from a cursor, and on save it
 * writes the inserted row id back through setId. Until one of these happens, id stays at its
 * default of 0.
 */
package com.cs.insure.entity;

/**
 * A search history entry kept by HistoryDao; type separates the screens (9 address, 10 industry, ...).
 * time is in milliseconds.
 */
public class History {
    private long id;
    private String name;
    private int type;
    private long time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
