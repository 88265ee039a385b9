/*
 * Suspends for ten seconds, then clears the shared BaseApplication cooldown flag.
 */
package app.browser

import com.video.player.easy.downloader.app.BaseApplication
import kotlinx.coroutines.delay

suspend fun resetAfterDelay() {
    delay(10000)
    BaseApplication.isCoolingDown = false

}
