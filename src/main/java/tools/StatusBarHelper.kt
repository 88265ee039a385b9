package tools

import android.content.res.Resources

object StatusBarHelper {
    /** Height of the system status bar in pixels, 0 where the platform has none. */
    fun getHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
