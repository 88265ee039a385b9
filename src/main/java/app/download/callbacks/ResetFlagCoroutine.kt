/*
 * Posts the hold notification with false; invoke lets it serve directly as a suspend lambda over
 * CoroutineScope.
 */
package app.download.callbacks

import app.notify.HoldNotification

class ResetFlagCoroutine : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        HoldNotification.instance.postHoldNotification(false)
    }
}
