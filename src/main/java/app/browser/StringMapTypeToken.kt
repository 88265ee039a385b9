package app.browser

import json.JsonTypeToken

/**
 * The subclass carries Map<String, String> as the generic type for JSON parsing.
 */
class StringMapTypeToken : JsonTypeToken<Map<String, String>>()
