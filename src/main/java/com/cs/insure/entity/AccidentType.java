package com.cs.insure.entity;

/**
 * An accident type from the dictionary; dictValue is its display text.
 */
public class AccidentType {
    private String dictValue;

    public String getDictValue() {
        return dictValue;
    }
}
