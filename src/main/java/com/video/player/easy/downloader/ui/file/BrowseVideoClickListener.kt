/*
 * Click listener for the video browsing screen that dispatches by kind. The kinds toggle
 * orientation, go back, toggle mute, open the source page, open the playlist dialog behind a
 * storage permission check, share the file, or run the activity's generic action. lastClickRef is
 * overwritten on every click, even an ignored one. Rapid taps therefore stay ignored until a 500
 * ms pause.
 */
package com.video.player.easy.downloader.ui.file

import android.media.AudioManager
import app.report.EventReporter
import android.view.View
import com.hjq.permissions.XXPermissions
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import app.ui.binding.BrowseVideoBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.browser.AppScope
import app.util2.Tracker as ResultUtils

class BrowseVideoClickListener(private val lastClickRef: Ref.LongRef, private val activity: BrowseVideoActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Clicks less than 500 ms after the previous one are ignored.
        val now = System.currentTimeMillis()
        val elapsed = now - lastClickRef.element
        lastClickRef.element = now
        when (kind) {
            // Any orientation other than 1 (portrait), including unset, becomes 1, and 1 becomes 0
            // (landscape).
            0 -> if (elapsed >= 500L) activity.requestedOrientation = if (activity.requestedOrientation != 1) 1 else 0
            1 -> if (elapsed >= 500L) activity.onBackPressed()
            2 -> if (elapsed >= 500L) {
                // Here isAdShown serves as the mute flag: true means muted, so the saved volume is
                // put back.
                if (activity.isAdShown) {
                    activity.lazySecond.value.setVolume(activity.pendingCount)
                    (activity.binding!! as BrowseVideoBinding).ivMute.setImageResource(R.drawable.voice_sound)
                } else {
                    // The music stream's volume is saved in pendingCount before muting so it can be
                    // restored later.
                    activity.pendingCount = activity.lazySecond.value.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    activity.lazySecond.value.setVolume(0)
                    (activity.binding!! as BrowseVideoBinding).ivMute.setImageResource(R.drawable.voice_mute)
                }
                activity.isAdShown = !activity.isAdShown
            }
            3 -> if (elapsed >= 500L) {
                // The database lookup is launched in AppScope.scope, not run in the handler.
                // browseVideoActionCoroutine switches to Dispatchers.Main before starting the
                // activity.
                AppScope.scope.launch { browseVideoActionCoroutine(activity) }
            }
            4 -> if (elapsed >= 500L) {
                val context = BaseApplication.k()
                val hasPermission = XXPermissions.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE") || XXPermissions.isGranted(context, "android.permission.READ_MEDIA_VIDEO")
                // Either permission is enough. When one is granted, tabRequestCount 1 opens the
                // dialog at once. Otherwise BrowseVideoAction(activity, 1) does the same after a
                // grant, and PermissionDeniedCallback does nothing.
                if (hasPermission) { activity.tabRequestCount = 1; activity.showTabFragment() } else ResultUtils.requestPermission(activity, BrowseVideoAction(activity, 1), PermissionDeniedCallback)
            }
            5 -> if (elapsed >= 500L) {
                val path = activity.videoPath
                EventReporter.logEvent("ED_Player_page_share", null)
                ResultUtils.shareFiles(activity, listOf(path))
            }
            else -> if (elapsed >= 500L) BrowseVideoActivity.onActionClick(activity)
        }
    }
}
