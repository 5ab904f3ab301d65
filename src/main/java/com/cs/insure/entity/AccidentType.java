/*
 * Data holder with a single field and no setter, so dictValue is set only when the object is
 * deserialised.
 */
package com.cs.insure.entity;

import java.io.Serializable;

/**
 * An accident type from the dictionary; dictValue is its display text. Serializable, as the
 * picker returns it in the "accident" extra.
 */
public class AccidentType implements Serializable {
    private String dictValue;

    public String getDictValue() {
        return dictValue;
    }
}
