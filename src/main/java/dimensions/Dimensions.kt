package dimensions

import android.content.res.Resources

object Dimensions {
    /** [dp] in pixels of the device's display. */
    @JvmStatic
    fun toPixels(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
