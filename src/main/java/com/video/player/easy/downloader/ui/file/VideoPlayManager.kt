/*
 * Drives a media3 PlayerView found in the given layout through a VideoPlayHelper, which owns the
 * player and receives the URI and start position set here. When the context is a LifecycleOwner,
 * the manager observes it: it pauses on pause, releases on stop and destroy, and posts delayed
 * VideoPlayTask steps on start and resume. Playback begins when startPlay sets videoPath and
 * seekTo routes it through prepareMedia. The play/pause, rewind and forward buttons and two
 * opposite animators are wired once in init.
 */
package com.video.player.easy.downloader.ui.file

import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import com.airbnb.lottie.LottieAnimationView
import com.video.player.easy.downloader.R
import java.io.File
import java.net.CookieHandler

@UnstableApi
class VideoPlayManager(val context: Context, view: ConstraintLayout) : LifecycleEventObserver {
    val temp: View = view
    /**
     * showAnimation runs from 1 to 0 and hideAnimation from 0 to 1; each gets the translation and
     * animator listeners with index 0 or 1 respectively.
     */
    val showAnimation: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)
    val hideAnimation: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    /**
     * Set by the setOn... methods below; detach passes the helper to playCallback.
     */
    var playCallback: ItemSelectionCallback? = null
    var visibilityCallback: PlayableItem? = null
    var uiCallback: DismissCallback? = null

    var playWhenReady: Boolean = false
    /**
     * Snapshot of playWhenReady taken on ON_PAUSE; it is null until the first pause.
     */
    var savedPlayWhenReady: Boolean? = null
    var videoPath: String? = null

    lateinit var playHelper: com.video.player.easy.downloader.ui.file.VideoPlayHelper
    lateinit var playerView: PlayerView
    var controller: PlayerControlView? = null
    var playPauseView: LottieAnimationView? = null
    var titleBackground: View? = null

    /**
     * media3 asks for a play button when the player is null, idle, ended, not set to play, or
     * suppressed, so this is true only for a live player that is set to play.
     */
    val isPlaying: Boolean
        get() = !Util.shouldShowPlayButton(playerView.player, true)

    init {
        val playListener = com.video.player.easy.downloader.ui.file.PlayerEventListener(this)
        // With any other context, onStateChanged is never called.
        if (context is LifecycleOwner) context.lifecycle.addObserver(this)

        showAnimation.addUpdateListener(
            com.video.player.easy.downloader.ui.file.TranslationAnimationListener(
                this@VideoPlayManager, 0
            )
        )
        showAnimation.addListener(
            com.video.player.easy.downloader.ui.file.VideoPlayAnimatorListener(
                this@VideoPlayManager, 0
            )
        )

        hideAnimation.addUpdateListener(
            com.video.player.easy.downloader.ui.file.TranslationAnimationListener(
                this@VideoPlayManager, 1
            )
        )
        hideAnimation.addListener(
            com.video.player.easy.downloader.ui.file.VideoPlayAnimatorListener(
                this@VideoPlayManager, 1
            )
        )

        // The !! makes construction fail if the layout has no view_exoplayer.
        playerView = view.findViewById<PlayerView>(R.id.view_exoplayer)!!
        // A timeout of 0 keeps the controller from hiding itself after inactivity.
        playerView.controllerShowTimeoutMs = 0
        titleBackground = view.findViewById(R.id.bg_title)

        controller = playerView.findViewById(androidx.media3.ui.R.id.exo_controller)
        playPauseView = controller?.findViewById(R.id.lot_exo_play_pause)
        playPauseView?.setOnClickListener(
            com.video.player.easy.downloader.ui.file.PlaybackControlClickListener(this@VideoPlayManager, 1)
        )

        // The rewind and forward buttons are optional; if an id is missing, that button stays
        // unwired.
        playerView.findViewById<View>(R.id.exo_rew2)?.setOnClickListener(
            com.video.player.easy.downloader.ui.file.PlaybackControlClickListener(this@VideoPlayManager, 2)
        )

        playerView.findViewById<View>(R.id.exo_ffwd2)?.setOnClickListener(
            com.video.player.easy.downloader.ui.file.PlaybackControlClickListener(this@VideoPlayManager, 3)
        )

        // This is always true here because nothing assigns playHelper earlier, and the shared
        // cookie manager becomes the JVM-wide default only if it is not already set.
        if (!::playHelper.isInitialized) {
            playHelper = com.video.player.easy.downloader.ui.file.VideoPlayHelper().apply {
                this.playerEventListener = playListener
                resetPlaybackState()
                if (CookieHandler.getDefault() !== com.video.player.easy.downloader.ui.file.VideoPlayHelper.Companion.cookieManager) {
                    CookieHandler.setDefault(com.video.player.easy.downloader.ui.file.VideoPlayHelper.Companion.cookieManager)
                }
                this.context = this@VideoPlayManager.context
                this.playerView = this@VideoPlayManager.playerView
                this@VideoPlayManager.playerView.requestFocus()
            }
        }

        // videoPath is still null at this point, so this call returns at once.
        prepareMedia(null)
        playerView.setControllerVisibilityListener(
            com.video.player.easy.downloader.ui.file.VideoPlayListener(this@VideoPlayManager)
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // VideoPlayTask runs with index 0 after 450 ms on start and with index 1 after 500
                // ms on resume.
                playerView.postDelayed(
                    com.video.player.easy.downloader.ui.file.VideoPlayTask(this@VideoPlayManager, 0), 450L
                )
            }
            Lifecycle.Event.ON_PAUSE -> {
                savedPlayWhenReady = playWhenReady
                playHelper.pausePlayback()
            }
            Lifecycle.Event.ON_RESUME -> {
                playerView.postDelayed(
                    com.video.player.easy.downloader.ui.file.VideoPlayTask(this@VideoPlayManager, 1), 500L
                )
            }
            // The player is released on stop as well as on destroy.
            Lifecycle.Event.ON_STOP -> playHelper.releasePlayer()
            Lifecycle.Event.ON_DESTROY -> playHelper.releasePlayer()
            else -> {}
        }
    }

    /**
     * A null player or an unknown duration (TIME_UNSET) posts VideoPlayTask 3 after 500 ms; once
     * the duration is known, nothing is posted.
     */
    fun checkPlayerStarted() {
        val player = playHelper.player
        val duration = player?.duration ?: C.TIME_UNSET
        if (duration == C.TIME_UNSET) {
            playerView.postDelayed(
                com.video.player.easy.downloader.ui.file.VideoPlayTask(this@VideoPlayManager, 3), 500L
            )
        }
    }

    /** Called when playback fails (no file, unreadable stream). */
    var failedCallback: (() -> Unit)? = null

    fun setOnBrowserCallback(recorder: PositionRecorder) {
        // Wraps the recorder so that detach can hand playHelper to recordPosition.
        playCallback = ItemSelectionCallback { recorder.recordPosition(it) }
    }

    fun setOnCallback(next: SelectNextCallback) {
        uiCallback = DismissCallback { next.selectNext() }
    }

    fun setOnFailedCallback(callback: () -> Unit) {
        failedCallback = callback
    }

    /** Plays [path] from [seek] ms, replacing the current item. */
    fun startPlay(path: String, seek: Long) {
        // For example, startPlay(p, 15000) stores p and then prepares it anew from 15000 ms.
        videoPath = path
        seekTo(seek)
    }

    /** Prepares [videoPath] again and starts it at [position] ms. */
    fun seekTo(position: Long) {
        // The flag is set on the helper before prepareMedia hands over the URI and the position.
        playHelper.pendingPrepare = true
        prepareMedia(position)
    }

    /** Saves the position through the browser callback, then frees the player. */
    fun release() {
        detach()
        playHelper.releasePlayer()
    }

    fun detach() {
        // When called from release, this runs before releasePlayer, so the recorder still sees the
        // live helper.
        playCallback?.onResult(playHelper)
        // Clearing the listener stops VideoPlayListener from reaching this manager after detach.
        playerView.setControllerVisibilityListener(null as PlayerView.ControllerVisibilityListener?)
    }

    /**
     * Returns true only when a player exists and every track with a known MIME type starts with
     * audio/ or application/; the first other type, such as video/avc, returns false at once.
     * Tracks with a null type are skipped, so a player with no tracks counts as audio-only.
     */
    fun isAudioOnly(): Boolean {
        val player = playHelper.player
        var audioOnly = false
        if (player != null) {
            val groups = player.currentTrackGroups
            val groupCount = groups.length
            for (i in 0 until groupCount) {
                groups[i].let {
                    for (j in 0 until it.length) {
                        val mimeType = it.getFormat(j).sampleMimeType
                        if (mimeType != null && !mimeType.startsWith("audio/") && !mimeType.startsWith("application/")) {
                            return audioOnly
                        }
                    }
                }
            }
            audioOnly = true
        }
        return audioOnly
    }

    fun prepareMedia(seekPosition: Long?) {
        // A null or empty path does nothing, and the controller task is not posted either.
        if (videoPath.isNullOrEmpty()) return

        val uri = try {
            // Paths starting with http, which includes https, are parsed as URLs; any other path
            // is treated as a local file.
            if (
                videoPath?.startsWith("http") == true
            ) Uri.parse(videoPath)
            else videoPath?.let { Uri.fromFile(File(it)) }
        } catch (e: Throwable) {
            // A parse failure leaves uri null, so playback is skipped but VideoPlayTask 2 is still
            // posted after 800 ms.
            e.printStackTrace()
            null
        }

        if (uri != null) {
            playHelper.mediaUri = uri
            playHelper.seekPosition = seekPosition
            playHelper.startPlayback()
        }
        controller?.postDelayed(
            com.video.player.easy.downloader.ui.file.VideoPlayTask(this@VideoPlayManager, 2), 800L
        )
    }

    /**
     * true loads json_play and false loads json_pause, and the chosen animation is then played.
     */
    fun updatePlayPauseAnimation(isPlaying: Boolean) {
        if (isPlaying) {
            playPauseView?.setAnimation(R.raw.json_play)
        } else {
            playPauseView?.setAnimation(R.raw.json_pause)
        }
        // Any error while playing the animation is caught, so the button update never throws to
        // the caller.
        try {
            playPauseView?.playAnimation()
        } catch (e: Throwable) {}
    }
}
