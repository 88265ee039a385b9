package app.ads2

import com.google.android.ump.FormError

/** Told once consent gathering ends: [status] is null on success, else the form or request error. */
fun interface ConsentResultListener {
    fun loadAd(status: FormError?)

    /** The consent SDK's callbacks' name for [loadAd]. */
    fun complete(error: FormError?) = loadAd(error)

    fun onConsentGatheringComplete(error: FormError?) = loadAd(error)
}
