package app.reflect2

import adapters.Token
import java.util.concurrent.ConcurrentHashMap

/** A per-class cache: each class's value is computed once by compute and then reused. */
internal class ValueState(private val compute: Token) {
    private val values = ConcurrentHashMap<Class<*>, Any>()

    fun get(cls: Class<*>): Any? =
        values[cls] ?: compute.compute(cls)?.let { values.putIfAbsent(cls, it) ?: it }
}
