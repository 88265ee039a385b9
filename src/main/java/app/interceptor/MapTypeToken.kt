/*
 * Lets Gson decode arbitrary JSON objects into an untyped Map.
 */
package app.interceptor

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<*, *>>()
