package helper

import android.view.Window

/** The audio player's names for the window set-up of app.state.AppState. */
object AppState {
    @JvmStatic
    fun setupImmersive(window: Window) = app.state.AppState.setupWindow(window)

    @JvmStatic
    fun setSystemBarColor(window: Window, color: Int) = app.state.AppState.setWindowColor(window, color)
}
