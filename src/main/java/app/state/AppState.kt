package app.state

import android.content.res.Resources
import android.view.View
import android.view.Window

/** Process-wide UI state: which guide or dialog is showing, and window helpers. */
object AppState {
    @JvmField var guideShowing = false
    @JvmField var firstGuideShow = false
    @JvmField var tutorialPopupInProgress = false
    @JvmField var notificationGuideInProgress = false
    @JvmField var guideNotifyShown = false
    @JvmField var isNoClipboardDialogShowing = false
    @JvmField var isLoginDialogShowing = false
    @JvmField var loadingDialogShowing = false
    @JvmField var linkDialogShowing = false
    @JvmField var failDialogShowing = false
    @JvmField var isRatingShowing = false

    /** Set when the app comes back from the background while it still runs. */
    @JvmField var isHotStart = false

    /** Player screens opened in this process. */
    @JvmField var openPageCount = 0

    /** A guide, dialog or popup of the app is on screen. */
    val isDialogShowing: Boolean
        get() = isNoClipboardDialogShowing || isLoginDialogShowing || loadingDialogShowing ||
            linkDialogShowing || failDialogShowing || guideNotifyShown

    val isOverlayShowing: Boolean
        get() = guideShowing || firstGuideShow

    val isPopupShowing: Boolean
        get() = tutorialPopupInProgress || notificationGuideInProgress

    /** The height of the navigation bar, 0 when the system has none. */
    @JvmStatic
    fun navBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** Lets the window draw under the status and navigation bars. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setupWindow(window: Window) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    @JvmStatic
    fun setStatusBarColor(activity: android.app.Activity, color: Int) = util.StatusBarUtils.setStatusBarColor(activity, color)

    @JvmStatic
    @Suppress("DEPRECATION")
    fun setWindowColor(window: Window, color: Int) {
        window.statusBarColor = color
        window.navigationBarColor = color
    }
}
