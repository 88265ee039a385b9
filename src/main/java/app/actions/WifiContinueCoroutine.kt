/*
 * Stores false under a preference key, then runs the given download.
 */
package app.actions

import app.browser.PrefsStore

private suspend fun wifiContinueCoroutine(doDownload: suspend () -> Unit) {
    PrefsStore.putValue(false, "hHfNAicriV")
    doDownload()
}
