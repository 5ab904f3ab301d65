/*
 * Resolves the resource id by name at run time, and getIdentifier returns 0 for a missing name,
 * which selects the fallback. Example: a screen class named MyListActivity looks for the string
 * blank_MyListActivity.
 */
package com.cs.insure.utils;

import android.content.Context;

import com.cs.insure.R;

/**
 * The text a screen shows while its list is empty: the string resource "blank_" + the screen
 * class's simple name, else the general blank_default.
 */
public class BlankTextUtils {
    public static int getStringIdByClass(Class<?> screen, Context context) {
        int id = context.getResources().getIdentifier("blank_" + screen.getSimpleName(), "string",
                context.getPackageName());
        return id != 0 ? id : R.string.blank_default;
    }
}
