/*
 * Application subclass that holds the current account and token for the whole process. onCreate
 * publishes the instance for getInstance, and getAccount falls back to AccountStore when nothing
 * is in memory. isPersonal and isValidToken both read the account through getAccount, so either
 * one can trigger that load.
 */
package com.cs.insure.app;

import com.cs.common.baseapp.BaseApp;
import com.cs.insure.db.AccountStore;
import com.cs.insure.entity.Account;

/**
 * The application: holds the logged-in account and the platform token.
 */
public class App extends BaseApp {
    /** How long a token from the log-in stays valid. */
    public static final long TOKEN_LIFETIME = 2 * 60 * 60 * 1000L;

    private static App instance;
    private Account account;
    private String token;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this has run.
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * The account in memory, else the one stored by the last log-in.
     */
    public Account getAccount() {
        if (account == null) {
            account = new AccountStore(this).load();
        }
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * A personal account belongs to no group (department), so it has no colleagues whose items it
     * could follow: the screens then offer no "与我相关" (related to me) choice.
     */
    public boolean isPersonal() {
        Account current = getAccount();
        return current == null || current.getGroup() == null;
    }

    /**
     * A token is valid while it is set and the log-in that gave it is younger than TOKEN_LIFETIME.
     */
    public boolean isValidToken() {
        Account current = getAccount();
        // last_login_time is compared with currentTimeMillis, so it must be in milliseconds. With
        // the 7,200,000 ms lifetime, a log-in 7,199,999 ms ago is still valid and one 7,200,000 ms
        // ago is not.
        return token != null && current != null
                && System.currentTimeMillis() - current.getLast_login_time() < TOKEN_LIFETIME;
    }
}
