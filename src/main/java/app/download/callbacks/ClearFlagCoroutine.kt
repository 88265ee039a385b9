/*
 * Suspends while posting the hold notification with the flag false.
 */
package app.download.callbacks

import app.notify.HoldNotification

class ClearFlagCoroutine {

    suspend fun run() {
        HoldNotification.instance.postHoldNotification(false)
    }
}
