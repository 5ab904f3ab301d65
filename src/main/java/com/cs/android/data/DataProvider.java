/*
 * Supplies a payload and a settable parameter map; building the map may fail on package lookup,
 * text encoding or JSON errors.
 */
package com.cs.android.data;

import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;

public interface DataProvider {
    public Object getPayload();

    public Map<String, Object> getParams()
            throws PackageManager.NameNotFoundException, UnsupportedEncodingException,
            JSONException;

    public void setParams(Map<String, Object> params);
}
