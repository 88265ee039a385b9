package common

import android.app.Activity

/** App-wide screen state (app.state.AppState) with the helpers the guide and player screens call. */
object AppState {
    /** A dialog of the app is on screen, so no other one is opened over it. */
    @JvmStatic
    fun isDialogBlocked(): Boolean = app.state.AppState.isDialogShowing

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) = util.StatusBarUtils.setStatusBarColor(activity, color)
}
