package com.video.player.easy.downloader.ui.file

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi

/** Keeps [manager]'s play state and controls in step with its player. */
@UnstableApi
class PlayerEventListener(private val manager: VideoPlayManager) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        manager.updatePlayPauseAnimation(isPlaying)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        manager.playWhenReady = playWhenReady
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            // The finished item's position is saved before the next one starts.
            manager.playCallback?.onResult(manager.playHelper)
            manager.uiCallback?.onCancel()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        manager.failedCallback?.invoke()
    }
}
