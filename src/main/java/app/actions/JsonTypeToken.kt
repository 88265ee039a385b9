package app.actions

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps Map<String, String> in the superclass signature, which erasure would otherwise
 * drop.
 */
class JsonTypeToken : TypeToken<Map<String, String>>()
