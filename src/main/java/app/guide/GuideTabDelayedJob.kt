/*
 * After a 200 ms delay, checks the clipboard through the web view model, unless the activity has
 * meanwhile finished or been destroyed.
 */
package app.guide

import com.video.player.easy.downloader.ui.guide.GuideTabActivity
import kotlinx.coroutines.delay

class GuideTabDelayedJob(private val activity: GuideTabActivity) {

    suspend operator fun invoke() {
        delay(200)
        if (!activity.isDestroyed && !activity.isFinishing) {
            activity.webViewModel.checkClipboard("guidetabac")
        }
    }

}
