/*
 * The status bar height comes from utilcode's BarUtils, and a view model's scope from the
 * lifecycle library. Each helper just forwards its arguments.
 */
package app.core

import android.app.Activity
import android.view.Window
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/** Window and scope helpers of the screens. */
object AppState {
    @JvmStatic fun statusBarHeight(): Int = com.blankj.utilcode.util.BarUtils.getStatusBarHeight()
    @JvmStatic fun setStatusBarColor(activity: Activity, color: Int) = yl.d0_2.k1(activity, color)
    @JvmStatic fun setLightStatusBar(window: Window, light: Boolean) = yl.d0_2.l1(window, light)
    /**
     * This scope is tied to the view model and is cancelled when the view model is cleared.
     */
    @JvmStatic fun scopeOf(viewModel: ViewModel) = viewModel.viewModelScope
}
