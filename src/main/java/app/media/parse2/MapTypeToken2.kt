/*
 * Gson TypeToken for Map<String, Any>, with wildcards suppressed on values.
 */
package app.media.parse2

class MapTypeToken2 : com.google.gson.reflect.TypeToken<Map<String, @JvmSuppressWildcards Any>>() {
}
