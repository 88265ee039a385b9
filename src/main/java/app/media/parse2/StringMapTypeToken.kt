/*
 * Captures Map<String, Any> as a Gson TypeToken, so generic maps keep their full type when
 * deserialized.
 */
package app.media.parse2

class StringMapTypeToken : com.google.gson.reflect.TypeToken<Map<String, Any>>()
