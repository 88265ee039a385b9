package app.actions

import kotlin.jvm.internal.Ref

/**
 * Invokes [callback] with `true` and the current value held by [resultRef].
 */
internal class BooleanCallbackInvoker(
    private val callback: kotlin.Function2<Boolean, Any?, Unit>,
    private val resultRef: Ref.ObjectRef<Any?>,
) {
    suspend fun invoke() {
        // Always reports success. The result is whatever resultRef holds at call time.
        val successFlag = true
        val previousResult = resultRef.element
        callback.invoke(successFlag, previousResult)
    }
}
