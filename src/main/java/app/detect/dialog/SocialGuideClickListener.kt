/*
 * Handles clicks on the social guide screen. A click less than 500 ms after the previous one does
 * nothing. Otherwise action 0 goes back, 1 and 2 show pages 0 and 1, and any other value opens
 * targetLink.
 */
package app.detect.dialog

import android.view.View
import com.video.player.easy.downloader.ui.download.DownloadSocialGuideActivity
import com.video.player.easy.downloader.ui.file.BrowserLauncher
import kotlin.jvm.internal.Ref

class SocialGuideClickListener(
    val clickTimer: Ref.LongRef,
    val activity: DownloadSocialGuideActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val timeInterval = currentTime - clickTimer.element
        // The timestamp is updated even for ignored clicks, so taps that keep arriving under 500
        // ms apart stay ignored.
        clickTimer.element = currentTime
        // 500ms 内的重复点击被忽略
        if (timeInterval >= 500L) {
            when (action) {
                0 -> activity.onBackPressed()
                1 -> activity.showPage(0)
                2 -> activity.showPage(1)
                else -> BrowserLauncher.launch(activity, activity.targetLink)
            }
        }
    }
}
