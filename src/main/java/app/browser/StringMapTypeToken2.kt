/*
 * A second Gson type token with the same String-to-String map shape.
 */
package app.browser

import com.google.gson.reflect.TypeToken

class StringMapTypeToken2 : TypeToken<Map<String, String>>()
