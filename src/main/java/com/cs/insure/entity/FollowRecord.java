/*
 * Read-only holder filled only by deserialisation; allot_at must be multiplied by 1000 for
 * millisecond date APIs.
 */
package com.cs.insure.entity;

/**
 * One follow-up operation on an organ: 1 visit, 2 cancel, 3 change. allot_at is in seconds.
 */
public class FollowRecord {
    private String content;
    private long allot_at;
    private int type;

    public String getContent() {
        return content;
    }

    public long getAllot_at() {
        return allot_at;
    }

    public int getType() {
        return type;
    }
}
