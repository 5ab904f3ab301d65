/*
 * Serialises the Account to JSON with Gson and keeps it under one key in a private
 * SharedPreferences file. save overwrites that key, load parses it back and clear removes it.
 */
package com.cs.insure.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.cs.insure.entity.Account;
import com.google.gson.Gson;

/**
 * Keeps the logged-in account on the device, so the next start can skip the log-in screen.
 */
public class AccountStore {
    private static final String PREFS = "account_store";
    private static final String KEY_ACCOUNT = "account";
    private final SharedPreferences prefs;

    public AccountStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void save(Account account) {
        // apply writes to disk in the background, but the in-memory preferences update at once, so
        // a load right after save sees the new value.
        prefs.edit().putString(KEY_ACCOUNT, new Gson().toJson(account)).apply();
    }

    /**
     * The stored account, or null when none is stored.
     */
    public Account load() {
        String json = prefs.getString(KEY_ACCOUNT, null);
        return json == null ? null : new Gson().fromJson(json, Account.class);
    }

    public void clear() {
        prefs.edit().remove(KEY_ACCOUNT).apply();
    }
}
