package app.download.callbacks

import app.notify.HoldNotification

internal class StateRefreshCoroutine {

    suspend fun invokeSuspend() {
        // Its only work is posting the hold notification with false.
        HoldNotification.postHoldNotification(false)
    }

}
