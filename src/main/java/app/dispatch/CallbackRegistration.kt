/*
 * Snapshots PriceFormatter.observers under its lock as callback: null when empty, the lone
 * observer when singleOrNull returns one, else a mode 0 DispatchingFunction calling each.
 */
package app.dispatch

import lists.ListUtils

class CallbackRegistration : BaseCallbackHolder() {
    @JvmField
    val callback: Function1<Any?, Any?>? = synchronized(PriceFormatter.lock) {
        val observers = PriceFormatter.observers
        val list = if (observers.isNotEmpty()) ListUtils.toArrayList(observers) else null
        if (list != null) {
            ListUtils.singleOrNull(list) as Function1<Any?, Any?>? ?: DispatchingFunction(list, 0)
        } else {
            null
        }
    }
}
