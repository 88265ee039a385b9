/*
 * Posts the hold notification, passing true, each time run is called.
 */
package app.open

import app.notify.HoldNotification

internal class ConsentInitJob {
    suspend fun run() {
        HoldNotification.postHoldNotification(true)
    }
}
