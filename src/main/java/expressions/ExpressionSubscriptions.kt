package expressions

import observers.ObserverList

/** Which expressions read each variable, their cached values and their observers. */
class ExpressionSubscriptions {
    val namesByVariable = HashMap<String, MutableSet<String>>()
    val cachedValues = HashMap<String, Any?>()
    val observers = HashMap<String, ObserverList>()
}
