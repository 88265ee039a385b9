/*
 * Mode 1 works on the player held by playerView, while the seek modes work on playHelper's player.
 * Each branch does nothing when its player is null.
 */
package com.video.player.easy.downloader.ui.file

import android.view.View

/** Handles the play/pause button (mode 1) and the 5 second rewind (mode 2) and forward buttons of [VideoPlayManager]. */
class PlaybackControlClickListener(
    private val manager: VideoPlayManager,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            1 -> {
                val playerView = manager.playerView
                playerView.player?.let { player ->
                    if (player.isPlaying) {
                        player.pause()
                    } else {
                        player.play()
                    }
                    // isPlaying is read after play or pause, so the animation shows the new state.
                    manager.updatePlayPauseAnimation(player.isPlaying)
                }
            }

            // Every mode other than 1 or 2 seeks forward.
            2 -> manager.playHelper.player?.let { it.seekTo(it.currentPosition - 5000) }
            else -> manager.playHelper.player?.let { it.seekTo(it.currentPosition + 5000) }
        }
    }
}
