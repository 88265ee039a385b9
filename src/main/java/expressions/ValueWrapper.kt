package expressions

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/** A value wrapped once: equal values share one wrapper (AppHelper.wrap). */
abstract class ValueWrapper {
    companion object {
        @JvmField
        val cache: ConcurrentMap<Any, ValueWrapper> = ConcurrentHashMap()
    }
}

class StringValueWrapper(val value: String) : ValueWrapper()

class ObjectValueWrapper(val value: Any) : ValueWrapper()
