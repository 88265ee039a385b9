package app.download.callbacks

import app.notify.HoldNotification

class ResetFlagCoroutine {

    /**
     * Posts the hold notification with false, the same call as ClearFlagCoroutine.
     */
    suspend fun run() {
        HoldNotification.instance.postHoldNotification(false)
    }
}
