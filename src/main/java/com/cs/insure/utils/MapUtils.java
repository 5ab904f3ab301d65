/*
 * Lists which of three supported map apps are installed and hands a driving route to one of them.
 * getMap gives a fixed, ordered table of display name to package, and getMapList filters it
 * through isAvilible so a picker offers only apps that can open. toChooseMap builds the deep link
 * for the chosen package from the encoded place name and the coordinates, then starts it
 * restricted to that package.
 */
package com.cs.insure.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Navigation through the map apps on the phone (Baidu, AMap, Tencent). Coordinates are GCJ-02,
 * as AMap gives them.
 */
public class MapUtils {
    public static final String BAIDU = "com.baidu.BaiduMap";
    public static final String AMAP = "com.autonavi.minimap";
    public static final String TENCENT = "com.tencent.map";

    /** Display name -> package of the supported map apps. */
    public static Map<String, String> getMap() {
        // LinkedHashMap keeps insertion order, so getMapList returns names in this order. A new
        // map is built on every call, so callers may change the one they get.
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("百度地图", BAIDU);
        map.put("高德地图", AMAP);
        map.put("腾讯地图", TENCENT);
        return map;
    }

    /** Display names of the supported map apps that are installed. */
    public static List<String> getMapList(Context context) {
        List<String> names = new ArrayList<String>();
        for (Map.Entry<String, String> e : getMap().entrySet()) {
            // An app counts only if the package manager knows its package. For example, with only
            // AMAP installed the result is the single AMAP display name.
            if (isAvilible(context, e.getValue())) {
                names.add(e.getKey());
            }
        }
        return names;
    }

    /** Whether the package is installed. */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flags 0 ask for no extra package details, because only whether the lookup throws
            // matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts driving navigation to the place in the map app of the package. */
    public static void toChooseMap(Context context, String packageName, String address, double lat, double lng) {
        // A null address becomes an empty name. Encoding keeps spaces, '&', '|' and non-ASCII text
        // from breaking the query strings below.
        String name = encode(address == null ? "" : address);
        String uri;
        // Each branch uses that app's own scheme and parameter names. lat and lng are appended as
        // Java double text, so 31.2 and 121.5 give "31.2,121.5".
        if (BAIDU.equals(packageName)) {
            uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + name
                    + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName();
        } else if (AMAP.equals(packageName)) {
            uri = "androidamap://navi?sourceApplication=" + context.getPackageName() + "&poiname=" + name
                    + "&lat=" + lat + "&lon=" + lng + "&dev=0&style=2";
        } else if (TENCENT.equals(packageName)) {
            uri = "qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + lat + "," + lng
                    + "&referer=" + context.getPackageName();
        } else {
            // An unknown package starts nothing and returns without error.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinning the package keeps another app that handles the same scheme from taking the
        // intent.
        intent.setPackage(packageName);
        // Needed because context may not be an Activity, and starting an activity from a
        // non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // On this path the text goes into the link unencoded.
            return text;
        }
    }
}
