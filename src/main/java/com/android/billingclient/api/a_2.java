package com.android.billingclient.api;

import java.util.HashMap;

/** The app's map builders, merged into this class by the optimizer. */
public final class a_2 {
    private a_2() {}

    public static HashMap<String, Object> B(String k1, Object v1, String k2, Object v2) {
        HashMap<String, Object> map = C(k1, v1);
        map.put(k2, v2);
        return map;
    }

    public static HashMap<String, Object> C(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
