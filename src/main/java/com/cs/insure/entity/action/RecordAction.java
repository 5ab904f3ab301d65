/*
 * Pairs a Record payload with a type code; CREATE_ACTION (0) is the only code this class defines.
 */
package com.cs.insure.entity.action;

import com.cs.insure.entity.Record;

public class RecordAction {
    public static final int CREATE_ACTION = 0;

    public int type;

    public Record record;

    public RecordAction(int type, Record record) {
        this.type = type;
        this.record = record;
    }
}
