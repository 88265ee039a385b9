package app.display

import android.content.res.Resources

object DisplayInfo {
    /** The status bar's height in pixels, read once from the system resources (0 if none). */
    private val statusBarHeight by lazy {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun loadCachedVersion(): Int = statusBarHeight
}
