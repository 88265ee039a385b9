/*
 * Wraps an ExoPlayer for one media URI shown in a PlayerView, and context and playerView must be
 * assigned before use. startPlayback creates the player lazily, and whenever pendingPrepare is set
 * it builds an HLS or progressive source and starts playing. stop sets that flag so the next
 * startPlayback reloads mediaUri. releasePlayer saves index and position before freeing the
 * player, and resetPlaybackState clears them.
 */
package com.video.player.easy.downloader.ui.file

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerView
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.Collections
import app.browser.UrlUtils

class VideoPlayHelper {
    lateinit var context: Context
    lateinit var playerView: PlayerView
    var player: ExoPlayer? = null
    var mediaUri: Uri? = null
    /**
     * This is set when the player is created and by stop, and cleared once a source is prepared.
     */
    var pendingPrepare = false
    var pendingResume = false
    var resumeWindowIndex = 0
    var resumePositionMs = 0L
    var seekPosition: Long? = null
    var playerEventListener: Player.Listener? = null
    var autoPlay = false

    /**
     * Constant-bitrate seeking lets progressive files without a seek index still be seeked.
     */
    val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
    val playbackListener = PlaybackEventListener(this)

    companion object {
        // One cookie manager is shared by every helper, and it keeps only cookies from the server
        // that set them.
        val cookieManager = CookieManager()

        init {
            val mgr = cookieManager
            mgr.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        }
    }

    fun resetPlaybackState() {
        // TIME_UNSET is negative, so a pausePlayback after a reset pauses directly.
        resumeWindowIndex = C.INDEX_UNSET
        resumePositionMs = C.TIME_UNSET
        pendingResume = false
    }

    fun startPlayback() {
        val uri = mediaUri ?: return
        var exo = player
        if (exo == null) {
            val app = context.applicationContext
            val renderersFactory = DefaultRenderersFactory(app)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            exo = ExoPlayer.Builder(context, renderersFactory).build()
            player = exo
            exo.addListener(playbackListener)
            playerView.setPlayer(exo)
            pendingPrepare = true
        }

        if (pendingPrepare) {
            pendingPrepare = false
            val dataSourceFactory = DefaultDataSource.Factory(context)
            val urlStr = uri.toString()
            val extension = UrlUtils.getFileExtension(urlStr)
            // The choice rests on the extension text: "a/b.m3u8" goes to HLS, and "a/b.mp4" goes
            // to progressive.
            val mediaSource: MediaSource = if (extension.contains("m3u8")) {
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
            } else {
                ProgressiveMediaSource.Factory(
                    dataSourceFactory, extractorsFactory
                ).createMediaSource(MediaItem.fromUri(uri))
            }

            val singleTrack = Collections.singletonList(mediaSource)
            // The list holds only this source, so any earlier items are replaced.
            exo.setMediaSources(singleTrack)
            exo.prepare()
            exo.setPlayWhenReady(true)
            playerView.videoSurfaceView?.visibility = View.VISIBLE
        }
    }

    fun pausePlayback() {
        // With a positive saved position, this only sets pendingResume and leaves the player as it
        // is; otherwise it pauses.
        if (resumePositionMs > 0L) {
            pendingResume = true
        } else {
            player?.pause()
        }
    }

    fun releasePlayer() {
        // With no URI or no player, nothing is saved and the view keeps its player.
        if (mediaUri == null) return
        if (player == null) return
        savePlaybackState()
        player?.release()
        player = null
        playerView.setPlayer(null)
    }

    /** Stops the current item; the next startPlayback prepares the new URI. */
    fun stop() {
        player?.stop()
        pendingPrepare = true
        resetPlaybackState()
    }

    fun savePlaybackState() {
        val exo = player
        if (exo == null) return
        resumeWindowIndex = exo.getCurrentMediaItemIndex()
        // Non-seekable items store TIME_UNSET instead of the current position.
        resumePositionMs = if (exo.isCurrentMediaItemSeekable) {
            exo.getCurrentPosition()
        } else {
            C.TIME_UNSET
        }
    }
}
