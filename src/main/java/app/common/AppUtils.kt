package app.common

import android.app.Activity
import android.view.Window
import com.blankj.utilcode.util.BarUtils

/** Status bar colour and icon tone of the download screens (utilcode's BarUtils does the work). */
object AppUtils {
    fun setStatusBar(activity: Activity, color: Int) = BarUtils.setStatusBarColor(activity, color)

    fun setLightStatusBar(window: Window, light: Boolean) = BarUtils.setStatusBarLightMode(window, light)
}
