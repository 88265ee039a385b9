package graphics

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer

/** A drawable container that animates between its children; [animate] advances one step. */
open class AnimatedContainerDrawable : DrawableContainer() {
    var animating = false
        private set

    fun animate(schedule: Boolean) {
        animating = schedule
        current?.let { it.alpha = 255 }
        if (schedule) scheduleSelf({ animate(false) }, android.os.SystemClock.uptimeMillis() + 16)
    }
}
