/*
 * Waits a random 120 to 1200 seconds, or 20 to 40 seconds in debug mode, then calls refresh on the
 * owning AdSession with the stored context and false.
 */
package ads.bidding

import android.content.Context
import app.text.AdSdkConfig
import kotlinx.coroutines.delay
import kotlin.random.Random

class InterstitialTimeoutTask(
    private val owner: AdSession,
    private val context: Context?
) {

    suspend fun run() {
        var delayMillis = Random.nextLong(120000, 1200000)
        if (AdSdkConfig.debugMode) {
            delayMillis = Random.nextLong(20000, 40000)
        }
        delay(delayMillis)
        owner.refresh(context, false)
    }
}
