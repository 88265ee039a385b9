/*
 * Creates ValueState wrappers around a Token and records, when the companion loads, whether
 * java.lang.ClassValue can be loaded.
 */
package app.reflect2

import adapters.Token

internal abstract class ClassValueCache {

    companion object {
        // true when java.lang.ClassValue exists on this runtime
        private val NEEDS_CACHE = runCatching {
            Class.forName("java.lang.ClassValue")
        }.map { true }.getOrDefault(false)

        @JvmStatic
        fun create(compute: Token): ValueState =
            ValueState(compute)
    }

}
