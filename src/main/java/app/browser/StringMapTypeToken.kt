/*
 * Gson type token describing a map of String keys to String values.
 */
package app.browser

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
