/*
 * Posts the hold notification through its shared instance, only when Tracker.shouldRun(true)
 * returns true.
 */
package app.dialogs

import app.notify.HoldNotification
import app.util2.Tracker

class ConditionalInitTask {
    suspend fun run() {
        if (Tracker.shouldRun(true)) {
            val instance = HoldNotification.instance
            instance.postHoldNotification(true)
        }
    }
}
