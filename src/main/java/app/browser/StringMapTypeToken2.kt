package app.browser

import json.JsonTypeToken

/**
 * Captures the Map<String, String> type so JSON can be parsed into it.
 */
class StringMapTypeToken2 : JsonTypeToken<Map<String, String>>()
