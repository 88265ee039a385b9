/*
 * Wraps each purchase retry and reporting step as a suspend block over a scope. Each block ignores
 * its scope and passes its stored arguments to the top-level function of the matching name.
 */
package subscription

import app.api.PayRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The launch blocks AppHelper starts, in the form it calls them (arguments, then a continuation).
class InitRetryCoroutine(private val silent: Boolean, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initRetryCoroutine(silent)
}

class RetryDelayCoroutine(private val delayMs: Long, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = retryDelayCoroutine(delayMs)
}

class ConsumeCoroutine(private val request: PayRequest, private val source: ProductSource?, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = consumeCoroutine(request, source)
}

/**
 * Unlike the others, it is built from the product id alone, with no continuation argument.
 */
class PlanReportCoroutine(private val productId: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = planReportCoroutine(productId)
}
