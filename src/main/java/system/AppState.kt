package system

import android.app.Activity
import android.view.Window

/** The download guide's names for the system bar set-up. */
object AppState {
    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) = util.StatusBarUtils.setLightStatusBar(window, light)

    @JvmStatic
    @Suppress("DEPRECATION")
    fun setNavigationBarColor(activity: Activity, color: Int) {
        activity.window.navigationBarColor = color
    }
}
