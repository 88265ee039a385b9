/*
 * Waits one second, then asks the ad manager to load a native ad.
 */
package app.open

import app.ads2.AdManager
import kotlinx.coroutines.delay

internal class StartupDelayJob {
    suspend fun run() {
        delay(1000L)
        AdManager.loadNativeAd()
    }
}
