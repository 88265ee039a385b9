/*
 * Wraps one Gson instance shared through a(); c and d parse JSON, and i and toJson serialize the
 * same way.
 */
package com.blankj.utilcode.util;

import com.google.gson.Gson;
import java.lang.reflect.Type;

/** The app's shared Gson: JSON to objects and back. */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private final Gson gson = new Gson();

    public static b_2 a() {
        return INSTANCE;
    }

    public <T> T c(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    /**
     * For generic targets, pass a Type such as a TypeToken's getType() result.
     */
    public <T> T d(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String i(Object value) {
        return gson.toJson(value);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
