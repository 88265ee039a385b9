/*
 * Gson type token describing a map from String keys to String values.
 */
package app.actions

import com.google.gson.reflect.TypeToken

internal class StringMapTypeToken2 : TypeToken<Map<String, String>>()
