/*
 * Decides whether to pass an account id, or an empty string, to e_2.e. The choice depends on the
 * access token, a stored pref string, the FCM token of the saved auth result and Tracker's enabled
 * flag.
 */
package app.debug

import app.browser.PrefsStore
import app.util2.Tracker
import app.browser.SessionClock

class AuthSyncJob(private val accountId: String) {

    /**
     * With no token, nothing happens. With tracking on, e_2.e gets accountId only when it differs
     * from the stored string. With tracking off, e_2.e gets "" unless both the FCM token and the
     * stored string are empty, in which case nothing is sent.
     */
    suspend fun run() {
        val token = SessionClock.getAccessToken()
        if (token.length == 0) return
        val stored = PrefsStore.getString("hNTGyTRCiI", "")
        val enter = PrefsStore.getObject(EnterResult::class.java, "AUTH_RES")
        val fcm = enter?.getAppUser()?.getFcmToken() ?: ""
        val enabled = Tracker.isEnabled(true)
        if (fcm.length == 0 && (stored == null || stored.length == 0)) {
            if (enabled) {
                if (stored != accountId) {
                    com.google.gson.internal.e_2.e(accountId)
                }
            }
        } else if (enabled) {
            if (stored != accountId) {
                com.google.gson.internal.e_2.e(accountId)
            }
        } else {
            com.google.gson.internal.e_2.e("")
        }
    }
}
