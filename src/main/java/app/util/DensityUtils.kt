package app.util

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

/** dp to pixel conversions on the system's display metrics. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Int, metrics: DisplayMetrics): Int = (dp * metrics.density).roundToInt()

    /** The answer owed to the guide overlay on screen; answered and cleared when it closes. */
    @JvmStatic var pendingCallback: app.outline.ResultCallback? = null

    /** Removes the overlay's lifecycle observer from the activity. */
    @JvmStatic
    fun detachObserver(activity: android.app.Activity, observer: Any?) {
        if (observer is androidx.lifecycle.LifecycleObserver) (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.removeObserver(observer)
    }
}
