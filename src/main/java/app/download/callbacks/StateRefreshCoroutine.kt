/*
 * Coroutine body, usable as a suspend CoroutineScope lambda, that posts the hold notification with
 * false.
 */
package app.download.callbacks

import app.notify.HoldNotification

internal class StateRefreshCoroutine : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        HoldNotification.postHoldNotification(false)
    }

}
