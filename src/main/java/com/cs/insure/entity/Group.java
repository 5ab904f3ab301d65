package com.cs.insure.entity;

/**
 * A user group (部门) as nested in a user.
 */
public class Group {
    private String groupID;
    private String groupName;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }
}
