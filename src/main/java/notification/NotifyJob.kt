package notification

import app.notify.HoldNotification
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias NotifyManager = app.notify.HomeKeyReceiver

/** Launched after the home key: posts the hold notification unless it is already showing. */
class NotifyJob(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { HoldNotification.postHoldNotification(true) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
