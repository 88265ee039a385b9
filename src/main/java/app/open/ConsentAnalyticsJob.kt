/*
 * Reads the stored consent string on the IO dispatcher and parses it as a TCF string. It then sets
 * one granted-or-denied status in Firebase Analytics for all four consent types and reports that
 * status as an event. An empty or missing string ends the job with nothing set.
 */
package app.open

import android.content.SharedPreferences
import app.report.EventReporter
import app.tcf.TcfString
import com.google.firebase.analytics.FirebaseAnalytics
import com.video.player.easy.downloader.ui.open.OpenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConsentAnalyticsJob(
    private val activity: OpenActivity,
    private val preferences: SharedPreferences,
    private val key: String,
) {
    suspend fun run() {
        val consentString = withContext(Dispatchers.IO) {
            // A null from getString becomes an empty string, so both cases stop at the next check.
            preferences.getString(key, "") ?: ""
        }
        if (consentString == "") {
            return
        }
        val canPerformAdRequest = TcfString.parse(consentString).purposeConsents().contains(1)
        val canReadPersonalization = TcfString.parse(consentString).vendorConsents().contains(755)
        TcfString.parse(consentString).vendorLegitimateInterests().contains(755)
        // Granted needs purpose 1 in the purpose consents and vendor 755 in the vendor consents;
        // either one missing gives DENIED everywhere.
        val hasConsent = canPerformAdRequest && canReadPersonalization
        val consentStatus =
            if (hasConsent) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        consentStatus.toString()
        val analytics = FirebaseAnalytics.getInstance(activity.applicationContext)
        val consentsMap = mapOf(
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to consentStatus,
            FirebaseAnalytics.ConsentType.AD_STORAGE to consentStatus,
            FirebaseAnalytics.ConsentType.AD_USER_DATA to consentStatus,
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to consentStatus,
        )
        analytics.setConsent(consentsMap)
        EventReporter.reportEventWithArg("Gdpr_result", consentStatus.toString())
    }
}
