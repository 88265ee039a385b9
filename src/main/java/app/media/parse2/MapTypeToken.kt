/*
 * Supplies a Gson type token for decoding JSON into a string-to-string map.
 */
package app.media.parse2

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, String>>()
