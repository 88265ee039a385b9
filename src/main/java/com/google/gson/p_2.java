package com.google.gson;

/** A report event: a JSON object built one field at a time ("o7lr" holds the event name). */
public final class p_2 {
    public final JsonObject json = new JsonObject();

    /** Sets a text field. */
    public void d(String key, String value) {
        json.addProperty(key, value);
    }

    /** Sets a number field (value first, then key). */
    public void b(Number value, String key) {
        json.addProperty(key, value);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
