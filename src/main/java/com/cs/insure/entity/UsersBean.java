/*
 * Read-only user with an id, a name and a group. Because it is Serializable, a non-null Group it
 * holds must also be serializable, or writing the object fails.
 */
package com.cs.insure.entity;

import java.io.Serializable;

/**
 * A user offered for choosing, with the group it belongs to. userID comes as text.
 */
public class UsersBean implements Serializable {
    private String userID;
    private String userName;
    private Group group;

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public Group getGroup() {
        return group;
    }
}
