package util

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowCompat

/** Status bar colour and icon tone. */
object StatusBarUtils {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun setNavigationBarColor(activity: Activity, color: Int) {
        activity.window.navigationBarColor = color
    }

    /** Dark icons on a light status bar when [light] is true. */
    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
