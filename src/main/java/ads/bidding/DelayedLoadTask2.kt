/*
 * Waits a random time and then requests the adapter's ad. The wait is 20 s up to 40 s when the
 * short-delay flag is set, and otherwise 2 min up to 20 min.
 */
package ads.bidding

import ads.listener.AdEventCallback
import app.text.AdSdkConfig
import kotlin.random.Random
import kotlinx.coroutines.delay

suspend fun delayedLoad(adapter: BaseAdAdapter, checkPending: Boolean, cb: AdEventCallback) {
    val longDelayMs = Random.nextLong(120_000L, 1_200_000L)
    val delayMs = if (AdSdkConfig.useShortDelay) {
        Random.nextLong(20_000L, 40_000L)
    } else {
        longDelayMs
    }
    delay(delayMs)
    adapter.loader.requestAd(adapter.key, checkPending, cb)
}
