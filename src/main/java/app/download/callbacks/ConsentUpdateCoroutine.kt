package app.download.callbacks

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import app.consent.TCFConsent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns without changing Firebase consent when no consent string is stored.
 */
suspend fun consentUpdate(activity: FragmentActivity, preferences: SharedPreferences, stringPreferenceConsentKey: String) {
        val consentString = withContext(Dispatchers.IO) {
            readConsent(preferences, stringPreferenceConsentKey)
        }
        // Check if consent string was successfully read
        if (consentString.isEmpty()) {
            // The consent string is not available or empty
            return
        }

        // Parse the consent string
        val hasBasicConsents = TCFConsent.decode(consentString)
            .purposeConsents()
            .contains(1)

        // Each check decodes the string again; 755 is the vendor ID tested for both consent and
        // legitimate interest.
        val hasGoogleAdConsent = TCFConsent.decode(consentString)
            .vendorConsents()
            .contains(755)

        val hasGoogleLegitimateInterest = TCFConsent.decode(consentString)
            .vendorLegitimateInterests()
            .contains(755)

        // Calculate final consent status (require both purpose and vendor consent)
        val canUseGoogleServices = hasBasicConsents && hasGoogleAdConsent

        val consentStatus = when (canUseGoogleServices) {
            true -> FirebaseAnalytics.ConsentStatus.GRANTED
            false -> FirebaseAnalytics.ConsentStatus.DENIED
        }

        consentStatus.toString()

        // Update Firebase Analytics consent
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity.applicationContext)

        // All four consent types always receive the same status.
        val builder = mapOf(
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to consentStatus,
            FirebaseAnalytics.ConsentType.AD_STORAGE to consentStatus,
            FirebaseAnalytics.ConsentType.AD_USER_DATA to consentStatus,
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to consentStatus,
        )

        firebaseAnalytics.setConsent(builder)
    }

/** The consent update under the name MeTabFragment's action runs; with no preferences there is nothing to read. */
suspend fun ConsentUpdateCoroutine(activity: FragmentActivity, preferences: SharedPreferences?, key: String) {
    consentUpdate(activity, preferences ?: return, key)
}
