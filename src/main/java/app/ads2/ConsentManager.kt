package app.ads2

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.my.target.pb_2

/**
 * Requests the user-messaging consent information for [activity] and reports
 * the outcome to the given [CollectContinuation].
 */
class ConsentManager(activity: FragmentActivity) {

    /** Host activity used by the consent SDK. */
    private val activity: Activity = activity

    /**
     * Null when the consent SDK returns no instance; every request is then silently dropped.
     */
    private val consentInfo: ConsentInformation? = UserMessagingPlatform.getConsentInformation(activity)

    val consentInformation: ConsentInformation? get() = consentInfo

    /** The callers' form: [onDone] runs once consent gathering completes. */
    fun gatherConsent(testDeviceId: String?, isDebug: Boolean, onDone: (com.google.android.ump.FormError?) -> Unit) =
        requestConsent(testDeviceId, isDebug, ConsentResultListener { onDone(it) })

    /**
     * Requests a consent info update. When [testDeviceId] is set, debug settings
     * with debug geography 1 and that test device are attached to the request.
     */
    fun requestConsent(
        testDeviceId: String?,
        isDebug: Boolean,
        onConsentGatheringCompleteListener: CollectContinuation,
    ) {
        val paramsBuilder = ConsentRequestParameters.Builder()
        // Debug settings are attached only for a non-null, non-empty testDeviceId; isDebug alone
        // adds none.
        if (testDeviceId != null && testDeviceId.length != 0) {
            val debugSettings = ConsentDebugSettings.Builder(activity)
            // Debug geography is set to 1 for the test device.
            debugSettings.setDebugGeography(1)
            debugSettings.addTestDeviceHashedId(testDeviceId)
            // The built debug settings go on the params builder before the params are created from
            // it.
            paramsBuilder.setConsentDebugSettings(debugSettings.build())
        }

        val params = paramsBuilder.build()

        // When consentInfo is null nothing is requested and the continuation is never completed.
        consentInfo?.requestConsentInfoUpdate(
            activity,
            params,
            { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentDismissListener(onConsentGatheringCompleteListener, 0)) },
            pb_2(onConsentGatheringCompleteListener, 8),
        )
    }
}
