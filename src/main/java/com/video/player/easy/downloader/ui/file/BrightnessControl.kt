package com.video.player.easy.downloader.ui.file

import android.app.Activity
import android.provider.Settings
import android.view.WindowManager

/** The player screen's own brightness, changed by swiping the left half of the video. */
class BrightnessControl(private val activity: Activity) {

    /** Current brightness 0..1; the system value until the user changes it. */
    val brightness: Float
        get() {
            val own = activity.window.attributes.screenBrightness
            return if (own >= 0f) own else runCatching { Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255f }.getOrDefault(0.5f)
        }

    fun change(delta: Float) {
        val attrs = activity.window.attributes
        attrs.screenBrightness = (brightness + delta).coerceIn(0.01f, 1f)
        activity.window.attributes = attrs
    }

    fun reset() {
        val attrs = activity.window.attributes
        attrs.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        activity.window.attributes = attrs
    }
}
