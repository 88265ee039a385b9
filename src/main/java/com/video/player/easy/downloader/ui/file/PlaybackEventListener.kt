package com.video.player.easy.downloader.ui.file

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/**
 * Listens to the player of [helper]: applies the pending seek once the item is ready and passes
 * every event on to the screen's listener.
 */
class PlaybackEventListener(private val helper: VideoPlayHelper) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            val seek = helper.seekPosition
            if (seek != null && seek > 0) {
                helper.seekPosition = null
                helper.player?.seekTo(seek)
            }
        }
        helper.playerEventListener?.onPlaybackStateChanged(playbackState)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        helper.playerEventListener?.onIsPlayingChanged(isPlaying)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        helper.playerEventListener?.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onPlayerError(error: PlaybackException) {
        helper.playerEventListener?.onPlayerError(error)
    }
}
