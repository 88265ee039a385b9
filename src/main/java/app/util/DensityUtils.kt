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
}
