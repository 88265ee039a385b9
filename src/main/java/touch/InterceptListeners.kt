package touch

import android.view.MotionEvent
import android.view.View

object InterceptListeners {
    /** Takes every touch event. */
    @JvmField val interceptAll: (View, MotionEvent) -> Boolean = { _, _ -> true }
}
