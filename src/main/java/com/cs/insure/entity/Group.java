/*
 * Serializable id and name pair with no setters; groupID is a String, so ids are handled as text.
 */
package com.cs.insure.entity;

import java.io.Serializable;

/**
 * A user group (部门) as nested in a user.
 */
public class Group implements Serializable {
    private String groupID;
    private String groupName;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }
}
