/*
 * Reacts to a finished open-ad load for the adapter's placement: it reads the event callback's
 * status code and, for code 1 or any code other than 0 and 2, marks an AdManager ready flag and
 * reports the load time. Nothing happens when the adapter has no callback.
 */
package ads.bidding

import adstatus.StatusCode
import app.ads2.AdManager

class AdLoadStateHandler(private val adapter: AdLoadTask) {
    fun handleState() {
        val existingCache = adapter.cacheManager.find(adapter.placementId)

        val callback = adapter.eventCallback ?: return

        // The callback's code decides which ready flag gets set
        when ((callback as StatusCode).code) {
            0, 2 -> {
            }
            1 -> {
                AdManager.insertAdReady = true
                AdManager.reportOpenLoadTime()
                // Allows one reload, and only while retryCount is 0 and the cached unit id matches
                // the fixed id; setting retryCount to 1 first stops a second retry.
                if (AdManager.retryCount == 0 && existingCache?.adInfo?.unitId == "YOUR_AD_UNIT_ID") {
                    AdManager.retryCount = 1
                    AdManager.loadOpenAd(true)
                }
            }
            else -> {
                AdManager.openAdReady = true
                AdManager.reportOpenLoadTime()
            }
        }
    }
}
