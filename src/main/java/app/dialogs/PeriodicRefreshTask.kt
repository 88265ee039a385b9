/*
 * Reloads the banner every 30 s until cancelled. It first waits delayMillis only if that is
 * positive and the banner is shown but not loadable.
 */
package app.dialogs

import com.video.player.easy.downloader.ui.main.MainActivity
import kotlinx.coroutines.delay

class PeriodicRefreshTask(
    private val delayMillis: Long,
    private val activity: MainActivity,
) {
    suspend fun run() {
        if (delayMillis > 0 && !activity.bannerLoadable && activity.bannerShown) {
            delay(delayMillis)
        }

        while (true) {
            activity.loadBanner(false)
            delay(30000L)
        }
    }
}
