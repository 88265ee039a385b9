package app.ads2

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzj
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
    private val consentInfo: zzj? = zza.zza(activity).zzb()

    /**
     * Requests a consent info update. When [testDeviceId] is set, debug settings
     * with debug geography 1 and that test device are attached to the request.
     */
    fun requestConsent(
        testDeviceId: String?,
        isDebug: Boolean,
        onConsentGatheringCompleteListener: CollectContinuation,
    ) {
        val paramsBuilder = com.bumptech.glide.manager.s_2(7, 0)
        // Debug settings are attached only for a non-null, non-empty testDeviceId; isDebug alone
        // adds none.
        if (testDeviceId != null && testDeviceId.length != 0) {
            val debugSettings = g8.d_2(activity)
            // Debug geography is set to 1 for the test device.
            debugSettings.b = 1
            (debugSettings.d as MutableList<Any?>).add(testDeviceId)
            // The built debug settings go on the params builder before the params are created from
            // it.
            paramsBuilder.w = debugSettings.a()
        }

        val params = g9.h_2(paramsBuilder)

        // When consentInfo is null nothing is requested and the continuation is never completed.
        consentInfo?.requestConsentInfoUpdate(
            activity,
            params,
            com.google.android.exoplayer2.trackselection.b_2(isDebug, onConsentGatheringCompleteListener, this),
            pb_2(onConsentGatheringCompleteListener, 8),
        )
    }
}
