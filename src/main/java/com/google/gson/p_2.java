package com.google.gson;

/** One analytics event as JSON: string fields by d(key, value), number fields by b(value, key). */
public final class p_2 {
    private final JsonObject json = new JsonObject();

    public void d(String key, String value) {
        json.addProperty(key, value);
    }

    public void b(Number value, String key) {
        json.addProperty(key, value);
    }

    public JsonObject getJson() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
