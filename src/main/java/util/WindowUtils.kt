package util

import android.view.Window
import app.state.AppState

/** The player screens' window set-up: drawn under the system bars, bar colours. */
object WindowUtils {
    @JvmStatic
    fun setFullScreen(window: Window) = AppState.setupWindow(window)

    @JvmStatic
    fun setStatusBarColor(window: Window, color: Int) = AppState.setWindowColor(window, color)
}
