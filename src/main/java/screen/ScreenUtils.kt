package screen

import android.content.res.Resources

/** Screen measures. */
object ScreenUtils {
    /** The status bar height in pixels, 0 when the system gives none. */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun statusBarHeight(): Int = getStatusBarHeight()
}
