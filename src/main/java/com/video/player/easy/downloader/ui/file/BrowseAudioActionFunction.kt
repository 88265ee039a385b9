/*
 * Callback that returns, by kind, the tag or folder intent extra (0, 1), a new
 * AudioPlaybackController (2), a guarded close (3) or a back press.
 */
package com.video.player.easy.downloader.ui.file

import app.ads2.AdManager

class BrowseAudioActionFunction(private val activity: BrowseAudioActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.intent.getStringExtra("KEY_TAG")
        1 -> activity.intent.getStringExtra("KEY_FOLDER")
        2 -> AudioPlaybackController(activity)
        3 -> {
            // Kind 3 acts only when this is false and returns Unit either way.
            if (!activity.isAdShownOrHidden()) {
                AdManager.showInsertAd(activity, "FD_Player_Back_Insert")
                PlayerState.playerClosed = true
                activity.finish()
            }
            Unit
        }
        else -> activity.onBackPressed()
    }
}
