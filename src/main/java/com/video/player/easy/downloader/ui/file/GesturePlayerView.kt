/*
 * Turns vertical drags over the player into brightness or volume changes, and can block touch
 * input entirely. Taps and other gestures still go to PlayerView. onTouchEvent passes each event
 * to a GestureDetector. Its onDown clears the volume remainder, and its onScroll decides by the
 * half of the view where the drag started. Drags on the brightness side do nothing until
 * setBrightnessControl has supplied a control.
 */
package com.video.player.easy.downloader.ui.file

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView

/**
 * The video view of the player screens: a vertical swipe on the left half changes brightness, on
 * the right half the volume; a locked view ignores touches and keeps its controls hidden.
 */
@UnstableApi
class GesturePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : PlayerView(context, attrs) {

    var isLocked = false
        private set
    private var brightnessControl: BrightnessControl? = null
    private val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * The fraction of a volume step carried between scroll events, so slow drags still add up to
     * whole steps; it is cleared at each new touch.
     */
    private var volumeRest = 0f

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            volumeRest = 0f
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            // Only drags that are mostly vertical count. Returning false for horizontal drags, or
            // before layout when height is 0 and the division would fail, lets the event reach
            // PlayerView.
            if (e1 == null || Math.abs(dy) < Math.abs(dx) || height == 0) return false
            // dy is the distance since the previous scroll event and is positive when the finger
            // moves up, so dragging up raises the value. share is that distance as a fraction of
            // the view height.
            val share = dy / height
            if (e1.x < width / 2f) {
                brightnessControl?.change(share)
            } else {
                val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Example: with max 15, a drag of a tenth of the height adds 1.5, so one step is
                // applied and 0.5 is kept. toInt truncates toward zero, so downward drags work the
                // same way with negative steps.
                volumeRest += share * max
                val steps = volumeRest.toInt()
                if (steps != 0) {
                    volumeRest -= steps
                    val now = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, (now + steps).coerceIn(0, max), 0)
                }
            }
            return true
        }
    })

    fun setBrightnessControl(control: BrightnessControl) {
        brightnessControl = control
    }

    fun setLock(locked: Boolean) {
        isLocked = locked
        if (locked) hideController()
    }

    /** need: hide the controls [delayMs] after they show; else they stay until hidden. */
    fun setNeedDelayHideTime(need: Boolean, delayMs: Long) {
        controllerShowTimeoutMs = if (need) delayMs.toInt() else 0
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch is consumed while locked, so neither the gestures nor PlayerView's own
        // controller toggling react.
        if (isLocked) return true
        val scrolled = detector.onTouchEvent(event)
        // A move that the detector used as a volume or brightness drag is consumed. Every other
        // event, including the down and up of a tap, still reaches PlayerView so it can show or
        // hide its controller.
        return if (scrolled && event.actionMasked == MotionEvent.ACTION_MOVE) true else super.onTouchEvent(event)
    }
}
