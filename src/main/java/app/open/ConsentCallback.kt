/*
 * Receives the consent result and the open-ad events for the start screen. A clean consent result
 * lets ads proceed when requests are allowed. Otherwise, if privacy options are required, it shows
 * the privacy options form and leaves the rest to the dismissal listener; every other case calls
 * onAdReady(false). Ad events open the main screen after a close, reload the insert ad, or clear
 * the permission flag.
 */
package app.open

import app.ads2.AdManager
import app.ads2.ConsentDismissListener
import app.ads2.ConsentResultListener
import app.ads2.LoadType
import app.ads2.OpenAdCallback
import app.browser.PrefsStore
import app.consent.ErrorState
import app.consent.PrivacyOptionsStatus
import app.report.EventReporter
import com.google.android.gms.internal.consent_sdk.zza
import com.video.player.easy.downloader.ui.open.OpenActivity

class ConsentCallback(
    private val activity: OpenActivity,
) : ConsentResultListener, OpenAdCallback {
    override fun loadAd(status: ErrorState?) {
        val activity = activity
        // Callbacks that arrive while the screen is leaving, or after consentReady is set, are
        // ignored so the flow is not started twice.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        if (activity.consentReady) {
            return
        }
        if (status == null) {
            val consentInfo = activity.adManager.consentInfo
            if (consentInfo != null && consentInfo.canRequestAds()) {
                activity.onAdReady(false)
            } else {
                val currentInfo = activity.adManager.consentInfo
                if (currentInfo?.getPrivacyOptionsRequirementStatus() == PrivacyOptionsStatus.REQUIRED) {
                    EventReporter.reportEvent("Gdpr_show", null)
                    PrefsStore.putValue(true, "fDmOSSPdTx")
                    // Shows the privacy options form; the listener is notified when it is dismissed
                    zza.zza(activity).zzc().zze(activity, ConsentDismissListener(activity, 1))
                } else {
                    activity.onAdReady(false)
                }
            }
        } else {
            // A consent error does not block startup; the screen continues the same way as when
            // requests are allowed.
            activity.onAdReady(false)
        }
    }

    override fun onAdClosed() {
        // When a launch URL is present, closing the ad does not open the main screen here.
        if (activity.intentUrl.isNullOrEmpty()) {
            activity.openMainActivity()
        }
    }

    override fun onReloadAd() {
        AdManager.loadInsertAd(LoadType.DEFAULT)
    }

    override fun show() {
        activity.permissionPending = false
    }

    // The start screen waits for the close, not for the load.
    override fun onAdLoaded() {}

    override fun onAdReady() {}
}
