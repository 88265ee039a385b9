/*
 * Handles the two buttons of DetectFailDialog. After a debounce check it either opens the platform
 * app for the dialog's link or passes that link to the guide routine, and then it dismisses the
 * dialog.
 */
package app.dialog2

import android.view.View
import app.browser2.BrowserController
import com.video.player.easy.downloader.ui.download.DownloadSocialGuideActivity
import com.video.player.easy.downloader.ui.file.FileNameUtils

/**
 * 防抖点击监听器
 * action 为 0 时打开对应应用，否则打开下载引导页
 */
class ActionClickListener(private val dialog: DetectFailDialog, private val action: Int) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClickTime
        lastClickTime = now
        // The timestamp moves forward even on ignored clicks, so for clicks at 1000, 1300 and 1700
        // ms only the first runs.
        if (elapsed >= 500L) {
            when (action) {
                0 -> {
                    BrowserController.currentUrl
                    FileNameUtils.openPlatformApp(dialog.requireActivity(), dialog.link)
                }
                else -> {
                    DownloadSocialGuideActivity.platformIcons
                    // The !! throws when link is null, so link must be set before this button is
                    // used.
                    com.google.gson.internal.d_2.n(dialog.requireActivity(), dialog.link!!, 1)
                }
            }
            dialog.dismissAllowingStateLoss()
        }
    }
}
