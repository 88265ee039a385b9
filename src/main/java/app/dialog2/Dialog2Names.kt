package app.dialog2

import androidx.fragment.app.FragmentActivity
import app.dialogs.checkBatteryOptimization

/** The notification permission flow, as the quit-notify dialog calls it. */
fun app.util2.Tracker.Companion.show(activity: FragmentActivity, onGranted: () -> Unit, onDenied: () -> Unit) =
    checkBatteryOptimization(activity, onGranted, onDenied)

/** The quit-dialog helper as the dialogs reach it. */
val app.browser.QuitDialogHelper.instance: app.browser.QuitDialogHelper get() = this

/** Opens the download guide on [tab]. */
fun com.video.player.easy.downloader.ui.download.DownloadGuideContentActivity.Companion.send(
    activity: android.app.Activity, tab: Int, newTask: Boolean
) {
    val intent = android.content.Intent(activity, com.video.player.easy.downloader.ui.download.DownloadGuideContentActivity::class.java)
        .putExtra("RTyaPaHjcO", tab)
    if (newTask) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    activity.startActivity(intent)
}

/** Opens the social-app guide for [platform] on [tab]. */
fun com.video.player.easy.downloader.ui.download.DownloadSocialGuideActivity.Companion.start(
    activity: android.app.Activity, platform: String, tab: Int
) = activity.startActivity(
    android.content.Intent(activity, com.video.player.easy.downloader.ui.download.DownloadSocialGuideActivity::class.java)
        .putExtra("NzBsARrbuN", platform).putExtra("RTyaPaHjcO", tab)
)
