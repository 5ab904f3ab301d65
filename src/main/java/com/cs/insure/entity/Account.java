/*
 * Serializable data holder for the logged-in user, which AccountStore stores as JSON and App reads
 * back. Most fields are set only by deserialisation. accountId, password, phone and
 * last_login_time have setters, and App.isValidToken measures the token's age from
 * last_login_time.
 */
package com.cs.insure.entity;

import java.io.Serializable;

/**
 * The logged-in user as the platform's log-in returns it, with the log-in name, password and time
 * the app adds before storing it.
 */
public class Account implements Serializable {
    /**
     * Named values for type; no other values are declared here.
     */
    public static final int TYPE_INSURANCE_COMPANY = 2;
    public static final int TYPE_INSURANCE_BROKERAGE = 3;

    private long userID;
    private String userName;
    private String phone;
    private int type;
    private long organID;
    private String organMemberType;
    private String profile;
    private String token;
    private AccountOrgan organ;
    /**
     * App.isPersonal treats a null group as a personal account.
     */
    private UserListByRole.GroupBean group;
    private GroupMember groupMember;
    private String accountId;
    private String password;
    /**
     * Must be in milliseconds, because App compares it with System.currentTimeMillis against
     * TOKEN_LIFETIME.
     */
    private long last_login_time;

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public long getOrganID() {
        return organID;
    }

    public String getOrganMemberType() {
        return organMemberType;
    }

    public String getProfile() {
        return profile;
    }

    public String getToken() {
        return token;
    }

    public AccountOrgan getOrgan() {
        return organ;
    }

    public UserListByRole.GroupBean getGroup() {
        return group;
    }

    public GroupMember getGroupMember() {
        return groupMember;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(long last_login_time) {
        this.last_login_time = last_login_time;
    }
}
