/*
 * Posts the hold notification by calling HoldNotification.postHoldNotification with false.
 */
package app.download.callbacks

import app.notify.HoldNotification

suspend fun refreshCoroutine() {
    HoldNotification.postHoldNotification(false)
}
