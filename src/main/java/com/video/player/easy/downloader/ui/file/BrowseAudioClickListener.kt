/*
 * Handles the taps on the audio browse screen's controls, choosing the action by the type fixed at
 * construction: rotate, go back, toggle mute, refresh the tab once storage or video access is
 * granted, or release the ad. Listeners created with the same Ref.LongRef share one debounce time.
 * The mute toggle keeps its state and the saved volume in fields of BrowseAudioActivity.
 */
package com.video.player.easy.downloader.ui.file

import android.app.Application
import android.media.AudioManager
import android.view.View
import com.hjq.permissions.XXPermissions
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import app.ui.binding.BrowseVideoBinding
import app.util2.Tracker
import kotlin.jvm.internal.Ref

class BrowseAudioClickListener(
    val lastClick: Ref.LongRef,
    val activity: BrowseAudioActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        val difference = current - lastClick.element
        lastClick.element = current
        // Every tap, even an ignored one, moves lastClick forward, so taps 400 ms apart keep being
        // dropped. A fresh ref holds 0, so the first tap passes.
        if (difference < 500) return
        when (type) {
            // 1 and 0 are the portrait and landscape orientation constants. Any other current
            // value, such as unspecified, also switches to portrait.
            0 -> activity.requestedOrientation = if (activity.requestedOrientation != 1) 1 else 0

            1 -> activity.onBackPressed()

            2 -> {
                // isLoaded is true while muted. Muting first saves the current music volume in
                // position, so unmuting can restore it.
                if (activity.isLoaded) {
                    val controller = activity.volumeController.value
                    controller.setVolume(activity.position)
                    activity.binding.ivMute
                        .setImageResource(R.drawable.voice_sound)
                } else {
                    activity.position =
                        activity.volumeController.value.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    activity.volumeController.value.setVolume(0)
                    activity.binding.ivMute
                        .setImageResource(R.drawable.voice_mute)
                }
                activity.isLoaded = !activity.isLoaded
            }

            3 -> {
                val application: Application = BaseApplication.Companion.getInstance()
                if (XXPermissions.isGranted(application, "android.permission.MANAGE_EXTERNAL_STORAGE") ||
                    XXPermissions.isGranted(application, "android.permission.READ_MEDIA_VIDEO")
                ) {
                    activity.pendingTabCount = 1
                    activity.showTabFragment()
                } else Tracker.requestPermission(
                    activity,
                    DispatchLambda(activity, 0), ReadStateChange
                )
            }

            else -> activity.releaseAd()
        }
    }
}
