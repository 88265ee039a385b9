/*
 * Runs a native-ad refresh loop. It waits time milliseconds first, but only when time is positive,
 * no ad is pending and an ad is visible. It then makes a timer-driven load on each pass.
 */
package app.guide

import com.video.player.easy.downloader.ui.guide.GuideTabActivity
import kotlinx.coroutines.delay

class GuideTabRefreshJob(private val activity: GuideTabActivity, private val time: Long) {

    suspend operator fun invoke() {
        if (time > 0) {
            if (!activity.adPending) {
                if (activity.adVisible) {
                    delay(time)
                }
            }
        }
        // reload the native ad every 30 seconds until the job is cancelled
        while (true) {
            activity.loadNativeAd(isUserAction = false, isFromTimer = true)
            delay(30000)
        }
    }

}
