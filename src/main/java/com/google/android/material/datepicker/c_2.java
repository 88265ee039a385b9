package com.google.android.material.datepicker;

import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.internal.e_2;

import java.util.HashMap;
import java.util.Map;

/** The app's attribution channel: events with parameters go to AppsFlyer (and the log). */
public final class c_2 {

    /** A click on a push notification of the given type. */
    public static void a(Object channel, String type) {
        d("push_click", param(type));
    }

    /** A push notification of the given type was shown. */
    public static void b(Object channel, String type) {
        d("push_show", param(type));
    }

    /** A click on the resident (stay) notification. */
    public static void c(Object channel, String type) {
        d("stay_push_click", param(type));
    }

    public static void d(String name, Map<String, ?> params) {
        Log.i("Attribution", name + " " + params);
        try {
            AppsFlyerLib.getInstance().logEvent(e_2.k(), name, new HashMap<String, Object>(params));
        } catch (Throwable t) {
            Log.w("Attribution", name, t);
        }
    }

    private static Map<String, Object> param(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("epp1", type);
        return map;
    }
}
