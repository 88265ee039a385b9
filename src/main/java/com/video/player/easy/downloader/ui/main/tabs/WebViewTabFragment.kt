/*
 * Runs the browser tab, switching one screen between a home view and a WebView that is shared
 * through WebViewHolder. Navigation enters through loadUrl or restoreState. The WebView reports
 * back through the WebChromeClientCallbacks methods: a finished real page calls showWeb, and
 * about:blank leads back to showHome. The fields visible, loadJob, lastRefreshTime and
 * needAdReload together decide when the home native ad reloads. startTimer, loadNativeAd and the
 * lifecycle methods all read and write them. initViews has to run before any state is restored,
 * because it consumes savedState and calls restoreState as its last step.
 */
package com.video.player.easy.downloader.ui.main.tabs

import app.ads2.AdManager
import app.ads2.InsertAdDialog
import ads.NativeAdHolder
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.browser2.BrowserChromeClient
import app.browser2.DownloadSource
import app.browser2.WebChromeClientCallbacks
import app.download.BookmarkListFragment
import app.ads2.DismissDialogJob
import admanager.AdLoadingJob
import app.components.DatastoreBuilder
import browsertab.EditBookmarkFolderCoroutine
import app.download.callbacks.FileDownloadAction
import browsertab.HideProgressJob
import browsertab.MediaFileMenuCallback
import app.download.PlacementRef
import browsertab.ProgressCompleteJob
import browsertab.ShowDownloadDialogJob
import browsertab.ShowLastHistoryJob
import browsertab.SingleClickListener
import browsertab.StartDetectDownloadJob
import app.download.callbacks.StartDownloadAction
import app.download.callbacks.periodicRefresh
import app.actions.DownloadUtils
import app.download.callbacks.WebViewReloadAction
import app.download.callbacks.WebViewStateObserver
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.base.BaseTabFragment
import com.video.player.easy.downloader.ui.file.GeolocationConfirmAction
import com.video.player.easy.downloader.ui.main.MainActivity
import app.browser.AppScope
import app.browser.PrefsStore
import common.ShowKeyboardJob
import app.browser.UrlUtils
import app.browser.SessionClock as UserManager
import config.ConfigHelper
import app.ui.binding.FragmentBrowserBinding
import app.detect.dialog.DetectDialog
import detector.JavaScriptInject
import download.BackHomeAction
import events.AdStateEvent
import events.ClearDataEvent
import app.download.DownloadItem
import app.download.DownloadPlacement
import app.download.FileNameHolder
import events.HistoryChangedEvent
import events.HomeShownEvent
import events.LanguageChangedEvent
import app.download.NamedLink
import app.download.BookmarksFragment
import app.download.LocalDownload
import app.download.SourceHolder
import events.ThemeChangedEvent
import app.download.UrlTitle
import events.VipStateEvent
import keyboard.KeyboardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import layout.TabLayoutListener
import menu.DownloadDialog
import menu.DownloadDialogX
import app.bookmark.menu.ImageDialogFragment
import app.bookmark.menu.ImageLinkDialog
import app.bookmark.menu.LinkDialog
import model.DeleteType
import permission.PermissionHelper
import plan.PlanDialogFragment
import app.report.EventReporter
import app.coroutines.CoroutineScopes
import app.actions.ActionRunner
import uiutil.UiUtils
import webtab.BookmarkState
import app.download.tasks2.JobCloser
import app.download.tasks2.LoadNavigationCoroutine
import app.browser2.WebViewHolder
import java.util.regex.Pattern

/**
 * Receives callbacks from the shared WebView and does not own it. Every WebView access goes
 * through WebViewHolder.controller, so each such call does nothing while the controller is null.
 */
class WebViewTabFragment : BaseTabFragment<FragmentBrowserBinding>(),
    WebChromeClientCallbacks {

    companion object {
        /**
         * Set from outside this file. onConsoleMessage reads it once, picks the tab-click
         * interstitial placement and clears it, so one tab click affects at most one ad check.
         */
        @JvmField
        var fromTabClick = false

        @JvmStatic
        fun showDetectedDownloads(fragment: WebViewTabFragment) = fragment.showDownloadDetector()

        /**
         * Applies night mode to the shared WebView settings. On API 33 and higher it toggles
         * algorithmic darkening. On API 29 to 32 it uses WebSettingsCompat force dark, but only
         * where the WebView reports that feature. Below API 29 it does nothing. Any error,
         * including a missing WebView, is swallowed.
         */
        @JvmStatic
        fun applyDarkMode() {
            try {
                // 0x30 is the night-mode mask of Configuration.uiMode and 32 is its "night yes"
                // value, so this branch runs only when the app is in night mode.
                if ((BaseApplication.getApp().resources.configuration.uiMode and 0x30) == 32) {
                    val sdkVersion = Build.VERSION.SDK_INT
                    if (sdkVersion >= 33) {
                        WebViewHolder.controller?.webView?.settings?.isAlgorithmicDarkeningAllowed = true
                    } else if (sdkVersion >= 29 && WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                        WebViewHolder.controller?.webView?.settings?.let { settings ->
                            WebSettingsCompat.setForceDark(settings, 2)
                            // The dark strategy is set only when the WebView supports it, and only
                            // when darkening is turned on; the off branch leaves it unchanged.
                            if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
                                WebSettingsCompat.setForceDarkStrategy(settings, 1)
                            }
                        }
                    }
                } else {
                    val sdkVersion = Build.VERSION.SDK_INT
                    if (sdkVersion >= 33) {
                        WebViewHolder.controller?.webView?.settings?.isAlgorithmicDarkeningAllowed = false
                    } else if (sdkVersion >= 29 && WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                        WebViewHolder.controller?.webView?.settings?.let { settings ->
                            WebSettingsCompat.setForceDark(settings, 0)
                        }
                    }
                }
            } catch (_: Throwable) {

            }
        }
    }

    /**
     * resetSearchState hides the detector views only while this is false, and
     * onPageFinishedLoading clears it when the page is about:blank.
     */
    var detected = false
    /**
     * Cleared each time resetSearchState runs.
     */
    var detectedUrl: String? = null
    var pendingFlag = false
    /**
     * Held from onFileChooser until the result with request code 1101 arrives in onActivityResult,
     * which calls it once and clears it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Page whose detected media list showDownloadDetector reads from JavaScriptInject.
     */
    var pageUrl: String? = null
    /**
     * URL stored alongside the saved WebView state. While isRestoring is true,
     * onPageFinishedLoading takes it once and clears it.
     */
    var savedUrl: String? = null
    /**
     * Set true by restoreState. It is cleared when a non-blank page reports through
     * onConsoleMessage or reaches 100% progress. While true, about:blank events restore the page
     * instead of showing home.
     */
    var isRestoring = false
    /**
     * Keeps showWeb from attaching the WebView to srlWebView more than once when the home view is
     * already hidden.
     */
    var webViewAttached = false
    /**
     * URL queued for refreshWeb. It is cleared before it is loaded, so it loads only once.
     */
    var pendingUrl: String? = null
    /**
     * When true, the next refreshWeb clears the WebView cache and, if no URL is queued, loads
     * about:blank.
     */
    var clearCacheOnResume = false
    var viewsInitialized = false
    /**
     * Set to 104dp in initViews.
     */
    var headerHeight = 0
    /**
     * Consumed and set to null by initViews, so each saved state is restored only once.
     */
    var savedState: Bundle? = null
    /**
     * Set when a real page finishes loading. showHome uses it to notify the activity of the return
     * home only once per visit to the web.
     */
    var webShown = false
    /**
     * Replaced only when a new load returns an ad, so a failed reload keeps the previous ad.
     * onDestroyView destroys it.
     */
    var nativeAd: NativeAdHolder? = null
    var isReady = false
    var downloadDialog: DownloadDialog? = null
    var hasNativeAd = false
    /**
     * Tab visibility. loadNativeAd refuses to load while this is false, and the resume paths
     * restart the ad timer only when it turns true.
     */
    var visible = false
    /**
     * The periodicRefresh coroutine. startDownloadTimer keeps at most one running, and it is
     * cancelled whenever the tab hides, pauses or shows a web page.
     */
    var loadJob: Job? = null
    /**
     * Time of the last ad load on the elapsedRealtime clock. startTimer subtracts it from a
     * 30-second period to find the next delay.
     */
    var lastRefreshTime = 0L
    /**
     * Time of the last automatic ad load attempt, used for a 500 ms debounce.
     */
    var lastAdTime = 0L
    /**
     * Time of the last interstitial check in onConsoleMessage, used for a 5-second throttle.
     */
    var lastTabTime = 0L
    /**
     * Makes loadLastHistory query only once. showWeb and onPause reset it, so each return to home
     * queries again.
     */
    var historyLoaded = false
    /**
     * Limits the home page view event to one report until showWeb or onPause resets this.
     */
    var homeViewReported = false
    var detectedCount = 0
    var planDialog: PlanDialogFragment? = null
    /**
     * Display name of the blocked site for the current page, or empty when the page is not
     * blocked.
     */
    var blockedSite = ""
    /**
     * Main-looper handler. insertTabClick is removed from it when a blocked page shows and when
     * the view is destroyed.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    init {
        UiUtils.dp2px(46f)
    }

    var lastQuery = ""
    val viewModel: BookmarkState by viewModels()
    /**
     * Starts true, so the first startTimer call reloads the ad. Every load refused for visibility
     * or state sets it back to true.
     */
    var needAdReload = true
    var adVisible = true
    /**
     * The Runnable also exposed as clearRunnable; this file only removes it from mainHandler.
     */
    val insertTabClick = com.kwai.network.a.kt(this, 21)

    /** An interstitial may show before the "added to downloads" sheet (DownloadAdCallback). */
    var waitingForAd = false

    /** The speed dial was laid out once (StateCollector kind 2); later row lists only refresh it. */
    var isPaused = false

    /** Height of the home header above the sticky speed dial. */
    var toolbarHeight = 0

    /** The loading dialog shown while a pasted link is sniffed. */
    var snifferDialog: app.dialog2.LoadingDialog? = null

    /** The download detector button's clear step: insertTabClick ends the detecting state. */
    val clearRunnable: Runnable get() = insertTabClick

    /** The download of [fileName] started: the "added to downloads" sheet shows. */
    fun startDownload(fileName: String) = showDownloadDialog(fileName)

    /**
     * Number of downloads detected on the current page. resetSearchState sets it back to 0.
     */
    fun getDownloadCount() = detectedCount

    /**
     * Opens the media detected on pageUrl. With exactly one item it starts that download directly
     * through StartDetectDownloadJob. With zero or several items it opens DetectDialog, so an
     * empty list still shows the dialog. The reported event name depends on WebViewHolder.paused.
     */
    fun showDownloadDetector() {
        val activity = activity as? AppCompatActivity ?: return
        val list = JavaScriptInject.getMediaList(pageUrl)
        val single = list.size == 1
        EventReporter.report(
            if (WebViewHolder.paused) "ED_Tutorial_download_detector" else "ED_Browser_download_detector",
            null
        )
        if (single) {
            AppScope.launch(block = StartDetectDownloadJob(list, activity, this, null))
        } else {
            val dialog = DetectDialog()
            dialog.setData(list, null)
            dialog.show(activity.supportFragmentManager, "")
        }
    }

    /**
     * Loads the latest history entry and hands it to ShowLastHistoryJob on the main dispatcher.
     * The flag is set before the query, so a failed query is not retried until showWeb or onPause
     * clears it.
     */
    suspend fun loadLastHistory() {
        val activity: Activity? = activity
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }
        if (historyLoaded) {
            return
        }
        historyLoaded = true
        val list = BrowserDB.getInstance().getM3u8Dao()
            .queryHistory(UserManager.getUin(), DeleteType.EXIST, false, 1)
        withContext(Dispatchers.Main, ShowLastHistoryJob(list, this, null))
    }

    /**
     * Makes a snapshot of whichever view is showing. A visible web page is drawn into an RGB_565
     * bitmap the size of srlWebView. Otherwise the container or the home view is captured. Any
     * error returns null.
     */
    override fun captureBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            if (binding.rlContainer.visibility == View.VISIBLE) {
                val webView: View? = WebViewHolder.controller?.webView
                if (webView != null) {
                    val result = Bitmap.createBitmap(
                        binding.srlWebView.width,
                        binding.srlWebView.height,
                        Bitmap.Config.RGB_565
                    )
                    val canvas = Canvas(result)
                    canvas.save()
                    val matrix = Matrix()
                    // Moves the canvas up by scrollY and down by hn.a_2.s(). For example, with
                    // scrollY 1200 the WebView content at y=1200 is drawn at y=hn.a_2.s() in the
                    // bitmap.
                    matrix.postTranslate(0f, -webView.scrollY.toFloat() + hn.a_2.s())
                    canvas.setMatrix(matrix)
                    webView.draw(canvas)
                    canvas.restore()
                    return result
                }
                // WebView missing: the container view itself is captured instead.
                return BaseTabFragment.captureView(binding.srlWebView)
            }
            if (binding.viewHome.root.visibility == View.VISIBLE) {
                bitmap = BaseTabFragment.captureView(binding.viewHome.root)
            }
        } catch (_: Throwable) {

        }
        return bitmap
    }

    /**
     * Restarts the ad refresh cycle with a 30-second period. For example, if the last load was 12
     * s ago the delay is 18000 ms; if it was 40 s ago the delay is -10000 ms, so the ad is due.
     */
    fun startTimer() {
        try {
            val delay = 30000L - (SystemClock.elapsedRealtime() - lastRefreshTime)
            if (loadJob?.isActive == true) {
                // A running timer is replaced only when the ad is due, a reload was requested or
                // the ad is hidden. In that case the ad reloads at once before a new timer starts.
                // The new timer can start because a cancelled job is no longer active.
                if (delay <= 0L || needAdReload || !adVisible) {
                    loadJob?.cancel(null)
                    loadNativeAd(loadAd = false, manualRefresh = false)
                    startDownloadTimer(delay)
                }
            } else {
                startDownloadTimer(delay)
            }
        } catch (_: Throwable) {

        }
    }

    /**
     * Closes the find-in-page bar if it is open. It hides the keyboard, clears the query and the
     * match count, removes the highlights from the WebView and shows the bottom bar again.
     */
    fun refreshAdIfDue() {
        try {
            if (binding.swb.visibility == View.VISIBLE) {
                val searchWebBar = binding.swb
                val hostActivity = searchWebBar.context as? Activity
                if (hostActivity != null) {
                    val window = hostActivity.window
                    if (window != null && KeyboardUtils.isKeyboardVisible(window)) {
                        KeyboardUtils.hideKeyboard(window)
                    }
                }
                searchWebBar.binding.edtContent.clearFocus()
                binding.swb.binding.edtContent.setText("")
                binding.swb.setMatchResult(0, 0)
                WebViewHolder.controller?.webView?.clearMatches()
                (activity as? MainActivity)?.showBottomBar(true)
                binding.swb.visibility = View.GONE
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Normalizes typed input and loads it into the shared WebView. Blank input is ignored.
     */
    fun loadUrl(url: String) {
        if (url.isBlank()) return
        var target = url
        try {
            if (UrlUtils.isUrlLike(target) && !target.startsWith("http", false)) {
                // Bare IPv4 addresses are opened over plain http
                target = if (target.isNotEmpty() && Pattern.matches(
                        "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)",
                        target
                    )
                ) "http://$target" else "https://$target"
            }
            WebViewHolder.controller?.webView?.apply {
                // Stops the current load first so that its callbacks do not act on the new page.
                stopLoading()
                // The placeholder pages still load, but they do not switch the screen to web mode;
                // their callbacks decide when to show home.
                if (target != "about:blank" && target != "search:blank") {
                    showWeb(target)
                }
                loadUrl(target)
            }
        } catch (_: Throwable) {

        }
    }

    /**
     * Restores the WebView state saved under "BUNDLE_SAVE_" when both the state and a WebView
     * exist. It marks isRestoring and keeps "SAVE_URL" for the about:blank callbacks. Otherwise it
     * resets to about:blank, shows home and tells the activity right away that restoring is
     * finished.
     */
    fun restoreState(bundle: Bundle?) {
        val webState = bundle?.getBundle("BUNDLE_SAVE_")
        if (webState != null) {
            val controller = WebViewHolder.controller
            val webView = controller?.webView
            if (webView != null) {
                // With false, clearCache leaves the disk cache in place and clears only what is in
                // memory.
                webView.clearCache(false)
                webView.restoreState(webState)
                isRestoring = true
                val url = bundle?.getString("SAVE_URL")
                savedUrl = url
                showWeb(url)
            } else {
                savedUrl = null
                controller?.webView?.clearCache(false)
                loadUrl("about:blank")
                showHome()
                val hostActivity: Activity? = activity
                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    (hostActivity as? MainActivity)?.onWebRestored()
                }
            }
        } else {
            savedUrl = null
            WebViewHolder.controller?.webView?.clearCache(false)
            loadUrl("about:blank")
            showHome()
            val hostActivity: Activity? = activity
            if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                (hostActivity as? MainActivity)?.onWebRestored()
            }
        }
    }

    /**
     * Resets the home search bar and shows the bottom bar. It also passes the window and a
     * light-mode flag, true unless the app is in night mode, to a status bar helper.
     */
    fun updateStatusBar() {
        binding.viewHome.searchBar.reset()
        val activity: Activity? = activity
        if (activity != null) {
            val window = activity.window
            val isLightMode = (ConfigHelper.getConfiguration().uiMode and 0x30) != 32
            com.facebook.appevents.j_2.H0(window, isLightMode)
            if (activity is MainActivity) {
                activity.showBottomBar(true)
            }
        }
    }

    /**
     * Shows the "added to downloads" sheet for name. The static DownloadDialog.isShowing flag is
     * set before the dialog is created, so overlapping calls open only one sheet. If the fragment
     * is not added, the sheet is shown later through ShowDownloadDialogJob.
     */
    fun showDownloadDialog(name: String) {
        if (WebViewHolder.paused) {
            // Marks WebViewHolder.shown when a download starts while WebViewHolder.paused is set.
            WebViewHolder.shown = true
        }
        val activity: Activity? = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (yl.d0_2.N0()) {
                return
            }
            try {
                if (!DownloadDialog.isShowing) {
                    DownloadDialog.isShowing = true
                    val dialog = DownloadDialog()
                    dialog.name = name
                    downloadDialog = dialog
                    if (isAdded) {
                        downloadDialog?.showDialog(parentFragmentManager)
                    } else {
                        viewLifecycleOwner.lifecycleScope.launch(
                            block = ShowDownloadDialogJob(this, null)
                        )
                    }
                }
            } catch (_: Throwable) {

            }
        }
    }

    /**
     * Switches the tab to the home view. It always scrolls home to the top, locks portrait, hides
     * the keyboard, hides the floating view and reloads the last history item.
     */
    fun showHome() {
        if (isDetached) return
        val activity = activity
        if (activity != null && activity is MainActivity) {
            MainActivity.isWebMode = false
            activity.showBottomBar(true)
            activity.setHomeMode(true)
        }
        // Notifies the activity of the return home only on the first call after a real page was
        // shown.
        if (webShown) {
            webShown = false
            val current = this.activity
            if (current != null && current is MainActivity) {
                current.onBackHome(true)
            }
        }
        if (!homeViewReported) {
            homeViewReported = true
            EventReporter.report("ED_Home_page_view", null)
        }
        // The actual swap happens only when home was hidden. It clears the detected media, resets
        // the detector badge, closes the find bar and restarts the ad timer.
        if (binding.viewHome.root.visibility == View.GONE) {
            JavaScriptInject.clearDetected()
            resetSearchState()
            binding.viewHome.root.visibility = View.VISIBLE
            binding.rlContainer.visibility = View.GONE
            refreshAdIfDue()
            startTimer()
        }
        binding.viewHome.svRoot.scrollTo(0, 0)
        val hostActivity: Activity? = this.activity
        if (hostActivity != null) {
            hostActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            val window = hostActivity.window
            if (KeyboardUtils.isKeyboardVisible(window)) {
                KeyboardUtils.hideKeyboard(hostActivity.window)
            }
        }
        // HomeShownEvent is sent only if showWeb ran at least once since the last time home was
        // shown; the counter then resets.
        if (ActionRunner.webPageCount > 0) {
            androidx.appcompat.app.b_2.v(HomeShownEvent::class.java.name)
                .e(HomeShownEvent())
        }
        ActionRunner.webPageCount = 0
        UiUtils.floatingView?.visibility = View.GONE
        AppScope.launch { loadLastHistory() }
    }

    /**
     * Loads the home native ad. The guards run in order. The stored flag read with PrefsStore
     * hides the ad slot completely. adsDisabled returns without asking for a reload. Tab hidden,
     * loading not allowed or home not visible each set needAdReload so that the next startTimer
     * call retries. loadAd is passed through to AdManager, and manualRefresh skips the debounce.
     */
    fun loadNativeAd(loadAd: Boolean, manualRefresh: Boolean) {
        try {
            val activity: Activity? = activity
            if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                if (PrefsStore.getInt("WisqCNYCNg", 0) > 0) {
                    binding.viewHome.rlAdParent.visibility = View.GONE
                    adVisible = false
                    return
                }
                if (BaseApplication.adsDisabled) {
                    return
                }
                if (!visible) {
                    needAdReload = true
                    return
                }
                if (!BaseApplication.canLoadAd()) {
                    needAdReload = true
                    return
                }
                if (binding.viewHome.root.visibility != View.VISIBLE) {
                    needAdReload = true
                    return
                }
                if (!manualRefresh) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val diff = elapsedRealtime - lastAdTime
                    // Automatic calls 1 to 499 ms apart are dropped, and the time is recorded even
                    // when a call is dropped. For example, calls at t=1000 and t=1300 give diff
                    // 300, so the second is skipped and lastAdTime becomes 1300.
                    val tooSoon = 1L <= diff && diff < 500L
                    lastAdTime = elapsedRealtime
                    if (tooSoon) {
                        return
                    }
                }
                needAdReload = false
                // Marks the load time before the request, so startTimer counts its 30 s from here
                // even if no ad comes back.
                lastRefreshTime = SystemClock.elapsedRealtime()
                binding.viewHome.rlAdParent.visibility = View.VISIBLE
                adVisible = true
                val ad = AdManager.loadNative(
                    R.layout.native_home,
                    this.activity,
                    binding.viewHome.rlAd,
                    com.facebook.internal.g_2(this, 8),
                    "FD_Home_Native",
                    loadAd
                )
                if (ad != null) {
                    nativeAd = ad
                }
                // Visibility follows whether any ad is held, including an earlier one.
                // needAdReload stays true while none is held.
                val loaded = nativeAd != null
                binding.viewHome.rlAdParent.visibility = if (loaded) View.VISIBLE else View.GONE
                hasNativeAd = loaded
                needAdReload = !loaded
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Switches to web mode for url. It runs on every finished page, not only the first one. It
     * resets the detector state, counts the page for showHome and stops the ad timer. On first use
     * it attaches the WebView, then marks the download button when the host is on the block list.
     */
    fun showWeb(url: String?) {
        val activity: Activity? = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (isDetached) return
            historyLoaded = false
            if (activity is MainActivity) {
                MainActivity.isWebMode = true
                activity.setHomeMode(false)
            }
            homeViewReported = false
            JavaScriptInject.detectedUrls.clear()
            JavaScriptInject.detectedItems.clear()
            ActionRunner.webPageCount++
            resetSearchState()
            loadJob?.cancel(null)
            (this.activity as? MainActivity)?.onTabPaused("WebViewTabFragment", "showWeb")

            if (binding.viewHome.root.visibility == View.VISIBLE) {
                binding.viewHome.root.visibility = View.GONE
                binding.rlContainer.visibility = View.VISIBLE
                // The shared WebView is moved into this fragment's container only when the screen
                // first leaves home or when it was never attached.
                WebViewHolder.controller?.attachTo(binding.srlWebView)
                webViewAttached = true
            } else if (!webViewAttached) {
                WebViewHolder.controller?.attachTo(binding.srlWebView)
                webViewAttached = true
            }
            if (url != null) {
                binding.searchWebBar.binding.tvTitle.text = url
                // Sites on the block list disable the download button
                var siteName = ""
                try {
                    // The keyword and name lists are read under JavaScriptInject.lock so that they
                    // are not changed mid-scan.
                    synchronized(JavaScriptInject.lock) {
                        val host = UrlUtils.getDomain(url)
                        var index = 0
                        for (keyword in JavaScriptInject.blockedKeywords) {
                            // A keyword must start the host or follow a non-alphanumeric
                            // character. For example, "abc" matches "abc.com" and "m.abc.com" but
                            // not "xabc.com". Matching ignores case.
                            val pattern = "(^" + Regex.escape(keyword) + ")|([^a-zA-Z0-9]+" +
                                    Regex.escape(keyword) + ")"
                            if (Regex(pattern, RegexOption.IGNORE_CASE).containsMatchIn(host)) {
                                // The display name is the entry at the same index in blockedNames.
                                // If that list is shorter, the keyword itself is used.
                                siteName = if (JavaScriptInject.blockedNames.size > index) {
                                    JavaScriptInject.blockedNames[index]
                                } else {
                                    keyword
                                }
                                break
                            }
                            index++
                        }
                    }
                } catch (_: Throwable) {

                }

                // A blocked page shows a prohibit badge on the dimmed download button, hides the
                // detecting animation and removes the pending insertTabClick run.
                if (siteName.isNotEmpty()) {
                    binding.tvDownloadCount.text = ""
                    binding.tvDownloadCount.setBackgroundResource(R.drawable.prohibit)
                    binding.tvDownloadCount.visibility = View.VISIBLE
                    binding.llDetecting.visibility = View.GONE
                    binding.llDownload.setBackgroundResource(R.drawable.ed_sites_downloads)
                    binding.llDownload.alpha = 0.5f
                    mainHandler.removeCallbacks(insertTabClick)
                    blockedSite = siteName
                } else {
                    binding.tvDownloadCount.setBackgroundResource(R.drawable.redot)
                    blockedSite = ""
                }
            }
            val current: Activity? = this.activity
            if (current != null) {
                val window = current.window
                val isLightMode = (ConfigHelper.getConfiguration().uiMode and 0x30) != 32
                try {
                    yl.d0_2.l1(window, isLightMode)
                } catch (_: Throwable) {

                }
                (current as? MainActivity)?.showBottomBar(true)
            }
        }
    }

    /**
     * Starts the periodic refresh only when none is active, so repeated calls do not stack timers.
     * delay may be zero or negative when the ad is already due. The job runs in the fragment's
     * lifecycleScope.
     */
    fun startDownloadTimer(delay: Long) {
        if (loadJob?.isActive != true) {
            loadJob = lifecycleScope.launch { periodicRefresh(delay, this@WebViewTabFragment) }
        }
    }

    /**
     * Clears the per-page detection results. The detecting animation and the dimmed button are
     * reset only when detected is false.
     */
    fun resetSearchState() {
        this.binding.tvDownloadCount.visibility = View.GONE
        this.detectedCount = 0
        this.blockedSite = ""
        this.detectedUrl = null
        if (!this.detected) {
            this.binding.spreadView.visibility = View.GONE
            this.binding.llDetecting.visibility = View.GONE
            this.binding.llDownload.alpha = 0.5f
            this.binding.llDownload.setBackgroundResource(R.drawable.ed_sites_downloads)
        }
    }

    override fun onShowCustomView() {
    }

    /**
     * Handled here as a request to download url. http and https links must also pass
     * isSupportedUrl, data: and file: links are accepted as they are, and any other scheme is
     * ignored. On API 30 and higher the download starts directly. Below that it first asks for
     * storage permission and does nothing if permission is refused. Both paths act only when the
     * host is MainActivity.
     */
    override fun onQuotaExceeded(url: String, contentLength: Long) {
        val downloadFrom = DownloadSource.WEB
        val activity = this.activity
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }
        if (!url.startsWith("http:", false) && !url.startsWith("https:", false)) {
            if (!url.startsWith("data:", false) && !url.startsWith("file:", false)) {
                return
            }
        } else if (!UrlUtils.isSupportedUrl(url)) {
            return
        }
        if (Build.VERSION.SDK_INT >= 30) {
            (activity as? MainActivity)?.let {
                DownloadUtils.startFileDownload(it, downloadFrom, "", url, contentLength)
            }
        } else {
            (activity as? MainActivity)?.let {
                PermissionHelper.requestStoragePermission(
                    it,
                    { StartDownloadAction(it, url, contentLength)(true) },
                    {}
                )
            }
        }
    }

    override fun onHideCustomView() {
    }

    /**
     * Any real page switches to web mode. about:blank means home, unless a restore is in progress:
     * then the saved URL is loaded once, or home is shown if no URL was saved.
     */
    override fun onPageFinishedLoading(url: String) {
        if (url != "about:blank") {
            webShown = true
            showWeb(url)
        } else {
            if (isRestoring) {
                val restored = savedUrl
                savedUrl = null
                if (restored == null) {
                    showHome()
                } else {
                    loadUrl(restored)
                }
            } else {
                showHome()
            }
            detected = false
        }
    }

    /**
     * Handles arrival at about:blank. While restoring it only notifies the activity. Otherwise it
     * shows home and, when str is a real value, may show a back-home interstitial. For a non-blank
     * page it ends a pending restore.
     */
    override fun onConsoleMessage(str: String?, url: String) {
        if (url == "about:blank") {
            if (isRestoring) {
                val hostActivity: Activity? = activity
                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    (hostActivity as? MainActivity)?.onWebRestored()
                }
                return
            }
            if (binding.viewHome.root.visibility == View.GONE) {
                showHome()
            }
            if (!str.isNullOrEmpty() && str != "about:blank") {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val diff = elapsedRealtime - lastTabTime
                val tooSoon: Boolean
                // The time is recorded only when the check is not skipped. For example, checks at
                // 10000, 13000 and 16000 ms show an ad at 10000, skip at 13000 (diff 3000) and
                // show at 16000 (diff 6000).
                if (1L <= diff && diff < 5000L) {
                    tooSoon = true
                } else {
                    lastTabTime = elapsedRealtime
                    tooSoon = false
                }
                if (!tooSoon) {
                    val hostActivity: Activity? = activity
                    if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                        val placement: String
                        if (fromTabClick) {
                            fromTabClick = false
                            placement = "FD_Tab_Click_Insert"
                        } else {
                            placement = "FD_Browser_Back_Home"
                        }
                        val ready = AdManager.isInterstitialReady(hostActivity, placement, null, true, 4)
                        val onFinish = BackHomeAction(this, placement)
                        // The shared DatastoreBuilder.isShowing flag stops a second ad flow from
                        // starting while one is open. When no interstitial is ready,
                        // BackHomeAction runs directly.
                        if (!DatastoreBuilder.isShowing) {
                            if (ready) {
                                DatastoreBuilder.isShowing = true
                                val dialog = InsertAdDialog(hostActivity)
                                dialog.setCancelable(false)
                                try {
                                    dialog.show()
                                } catch (_: Throwable) {
                                    // The flag is cleared if the dialog fails to show, so later ad
                                    // flows are not blocked.
                                    DatastoreBuilder.isShowing = false
                                }
                                CoroutineScopes.main().launch(block = AdLoadingJob(dialog, onFinish, null))
                            } else {
                                DatastoreBuilder.isShowing = false
                                onFinish.invoke()
                            }
                        }
                    }
                }
            }
        } else if (isRestoring) {
            isRestoring = false
            val hostActivity: Activity? = activity
            if (hostActivity == null || hostActivity.isFinishing || hostActivity.isDestroyed) {
                return
            }
            (hostActivity as? MainActivity)?.onWebRestored()
        }

        // Reports "download not found" only for a real, unblocked page with no detected downloads
        // while WebViewHolder.paused is false.
        if (blockedSite.isEmpty() && detectedCount == 0 && url != "about:blank" && !WebViewHolder.paused) {
            EventReporter.report("ED_Browser_download_Not_found", null)
        }
    }

    /**
     * Find-in-page events are handled only while this tab is shown and a web page is visible. Type
     * 0 opens the bar and raises the keyboard, type 1 closes it, and type 2 updates the counts
     * with negative values clamped to 0.
     */
    override fun onFindEvent(type: Int, current: Int, total: Int) {
        if (!isHidden && binding.viewHome.root.visibility == View.GONE) {
            when (type) {
                0 -> {
                    binding.swb.binding.edtContent.setText("")
                    binding.swb.setMatchResult(0, 0)
                    (activity as? MainActivity)?.showBottomBar(false)
                    binding.swb.visibility = View.VISIBLE
                    val searchWebBar = binding.swb
                    searchWebBar.binding.edtContent.requestFocus()
                    val context = searchWebBar.context
                    val editText = searchWebBar.binding.edtContent
                    editText.requestFocus()
                    CoroutineScopes.main().launch(block = ShowKeyboardJob(context, editText, null))
                }
                1 -> refreshAdIfDue()
                2 -> binding.swb.setMatchResult(maxOf(current, 0), maxOf(total, 0))
            }
        }
    }

    /**
     * fullScreen true locks landscape and sets the window full-screen flag; false locks portrait
     * and clears the flag.
     */
    override fun onPermissionRequestResult(fullScreen: Boolean) {
        val currentActivity = activity
        if (currentActivity != null) {
            currentActivity.requestedOrientation =
                if (!fullScreen) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            if (fullScreen) {
                currentActivity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                currentActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    /**
     * An empty title falls back to the current URL. If that URL is also null, the title bar is
     * left unchanged.
     */
    override fun onReceivedTitle(title: String) {
        if (title.isEmpty()) {
            WebViewHolder.controller?.webView?.url?.let {
                binding.searchWebBar.binding.tvTitle.text = it
            }
        } else {
            binding.searchWebBar.binding.tvTitle.text = title
        }
    }

    override fun onReceivedProgress(progress: Int) {
        try {
            if (isDetached) {
                return
            }
            val activity: Activity? = activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // Reaching 100% on a page other than about:blank ends the restore and notifies the
                // activity.
                if (progress == 100 && isRestoring) {
                    val originalUrl = WebViewHolder.controller?.webView?.originalUrl
                    if (originalUrl != "about:blank") {
                        isRestoring = false
                        (activity as? MainActivity)?.onWebRestored()
                    }
                }
                binding.loadingBar.setProgress(progress, true)
                if (progress == 100) {
                    // At 100% the bar is handed to ProgressCompleteJob; any lower value keeps the
                    // bar visible.
                    CoroutineScopes.main().launch(block = ProgressCompleteJob(this, null))
                } else {
                    binding.loadingBar.visibility = View.VISIBLE
                }
            }
        } catch (_: Throwable) {

        }
    }

    /**
     * Completes the file chooser started by onFileChooser with request code 1101. Only RESULT_OK
     * (-1) with data yields a single URI. Any other result, or a parse error, passes null, which
     * the WebView treats as cancelled. The callback is then cleared so it is not called twice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uris: Array<Uri>?
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1101) {
            uris = if (resultCode == -1 && data != null) {
                try {
                    val dataString = data.dataString
                    if (dataString != null) arrayOf(Uri.parse(dataString)) else null
                } catch (_: Exception) {
                    null
                }
            } else {
                null
            }
            filePathCallback?.onReceiveValue(uris)
            filePathCallback = null
        }
    }

    /**
     * Night mode may have changed, so WebView darkening is applied again.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        applyDarkMode()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    /**
     * Releases the view-bound listeners and the ad. Errors are swallowed so teardown continues.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            val activity: Activity? = activity
            if (activity != null) {
                KeyboardUtils.removeKeyboardListener(activity.window)
            }
            nativeAd?.destroy()
            mainHandler.removeCallbacks(insertTabClick)
        } catch (_: Throwable) {

        }
    }

    /**
     * Hiding hides the keyboard, stops the ad timer and reports the tab as paused. Showing
     * restarts the timer only on the change from not visible, so it does not run twice together
     * with onResume. The status bar is updated on every show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isAdded) return
        if (hidden) {
            val hostActivity: Activity? = activity
            if (hostActivity != null) {
                val window = hostActivity.window
                if (KeyboardUtils.isKeyboardVisible(window)) {
                    KeyboardUtils.hideKeyboard(hostActivity.window)
                }
            }
            visible = false
            loadJob?.cancel(null)
            (activity as? MainActivity)?.onTabPaused("WebViewTabFragment", "onHiddenChanged")
        } else {
            if (!visible) {
                visible = true
                startTimer()
                (activity as? MainActivity)?.onTabResumed("WebViewTabFragment", "onHiddenChanged")
            }
            updateStatusBar()
        }
    }

    /**
     * Clearing the report and history flags makes the next home view log and reload again after
     * resume.
     */
    override fun onPause() {
        super.onPause()
        visible = false
        homeViewReported = false
        historyLoaded = false
        loadJob?.cancel(null)
        (activity as? MainActivity)?.onTabPaused("WebViewTabFragment", "onPause")
    }

    override fun onResume() {
        super.onResume()
        binding.viewHome.ivVip.visibility =
            if (PrefsStore.getInt("WisqCNYCNg", 0) > 0) View.GONE else View.VISIBLE
        // Loads any URL that was queued while the tab was away.
        refreshWeb()
        if (!visible) {
            visible = true
            startTimer()
            (activity as? MainActivity)?.onTabResumed("WebViewTabFragment", "onResume")
        }
        // With home showing, HideProgressJob runs for the loading bar.
        if (binding.viewHome.root.visibility == View.VISIBLE) {
            AppScope.launch(block = HideProgressJob(this, null))
        }
    }

    /**
     * Asks for geolocation permission for url unless the per-URL "WebKitKey:" preference is
     * already true, in which case no dialog is shown. GeolocationConfirmAction gets the WebView
     * callback and the URL.
     */
    override fun onConfirmPermissionRequest(url: String?, callback: GeolocationPermissions.Callback?) {
        val activity = activity
        if (activity != null && !activity.isDestroyed && !activity.isFinishing && url != null) {
            if (!PrefsStore.getBoolean("WebKitKey:$url", false)) {
                val dialog = DownloadDialogX()
                val onConfirmCallback = GeolocationConfirmAction(this, callback, url, 3)
                dialog.url = url
                dialog.onConfirmCallback = onConfirmCallback
                dialog.showDialog(activity.supportFragmentManager)
            }
        }
    }

    /**
     * Opens a menu for a long-pressed item: type 1 an image, type 2 a link, type 3 an image inside
     * a link. Other types are ignored. For type 3, path is the image and url is the link target.
     */
    override fun onDownloadStart(type: Int, path: String, title: String, url: String) {
        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            when (type) {
                1 -> {
                    val dialog = ImageDialogFragment()
                    val onClickDownload = FileDownloadAction(path, this, 1)
                    val onClickSearch = PlacementRef(this, 2)
                    dialog.imagePath = path
                    dialog.onClickDownload = onClickDownload
                    dialog.onClickSearch = onClickSearch
                    dialog.showDialog(activity.supportFragmentManager)
                }
                2 -> {
                    val dialog = LinkDialog()
                    val onClickSearch = PlacementRef(this, 0)
                    dialog.title = title
                    dialog.urlPath = path
                    dialog.onClickSearch = onClickSearch
                    dialog.showDialog(activity.supportFragmentManager)
                }
                3 -> {
                    val dialog = ImageLinkDialog()
                    val onClickDownload = FileDownloadAction(path, this, 0)
                    val onClickSearch = PlacementRef(this, 1)
                    dialog.imagePath = path
                    dialog.urlPath = url
                    dialog.title = title
                    dialog.onClickDownload = onClickDownload
                    dialog.onClickSearch = onClickSearch
                    dialog.showDialog(activity.supportFragmentManager)
                }
            }
        }
    }

    /**
     * Keeps the WebView's callback and opens a chooser for any openable content type. The result
     * returns through onActivityResult with request code 1101.
     */
    override fun onFileChooser(filePathCallback: ValueCallback<Array<Uri>>) {
        this.filePathCallback = filePathCallback
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = "*/*"
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser")
        startActivityForResult(chooserIntent, 1101)
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentBrowserBinding {
        return FragmentBrowserBinding.inflate(inflater)
    }

    /**
     * Runs on every resume. It updates the status bar, applies any pending cache clear and loads
     * any pending URL. The pending URL is cleared before loading, so a failing load is not
     * repeated.
     */
    override fun refreshWeb() {
        try {
            updateStatusBar()
            if (clearCacheOnResume) {
                clearCacheOnResume = false
                WebViewHolder.controller?.webView?.clearCache(false)
                if (pendingUrl == null) {
                    pendingUrl = "about:blank"
                }
            }
            val url = pendingUrl
            if (url != null) {
                pendingUrl = null
                loadUrl(url)
            }
        } catch (_: Throwable) {

        }
    }

    override fun observeViewModel() {
        val viewModel = viewModel
        val job = Ref.ObjectRef<Job>()
        // The job runs in AppScope on the IO dispatcher. The JobCloser added to the view model
        // holds the job reference, which ties the job's end to the view model's closeables.
        job.element = AppScope.launch(Dispatchers.IO) { LoadNavigationCoroutine(viewModel).invokeSuspend() }
        viewModel.addCloseable(JobCloser(job))
    }

    /**
     * Adds a keyboard listener on the activity window. For each listed class name it then
     * registers a WebViewStateObserver carrying this fragment and a numeric code, passing the
     * fragment as the first argument. Code 5 is used for both DownloadPlacement and
     * LanguageChangedEvent.
     */
    override fun registerEventListeners() {
        val activity: Activity? = activity
        if (activity != null) {
            KeyboardUtils.addKeyboardListener(activity.window, com.my.target.DelegatingListener(this, 16))
        }

        androidx.appcompat.app.b_2.v(NamedLink::class.java.name)
            .a(this, WebViewStateObserver(this, 6))
        androidx.appcompat.app.b_2.v(LocalDownload::class.java.name)
            .a(this, WebViewStateObserver(this, 7))
        androidx.appcompat.app.b_2.v(FileNameHolder::class.java.name)
            .a(this, WebViewStateObserver(this, 8))
        androidx.appcompat.app.b_2.v(BookmarksFragment::class.java.name)
            .a(this, WebViewStateObserver(this, 9))
        androidx.appcompat.app.b_2.v(SourceHolder::class.java.name)
            .a(this, WebViewStateObserver(this, 11))
        androidx.appcompat.app.b_2.v(BookmarkListFragment::class.java.name)
            .a(this, WebViewStateObserver(this, 10))
        androidx.appcompat.app.b_2.v(UrlTitle::class.java.name)
            .a(this, WebViewStateObserver(this, 2))
        androidx.appcompat.app.b_2.v(DownloadItem::class.java.name)
            .a(this, WebViewStateObserver(this, 12))

        lifecycleScope.launch(block = EditBookmarkFolderCoroutine(this, null))

        androidx.appcompat.app.b_2.v(HistoryChangedEvent::class.java.name)
            .a(this, WebViewStateObserver(this, 13))
        androidx.appcompat.app.b_2.v(ThemeChangedEvent::class.java.name)
            .a(this, WebViewStateObserver(this, 0))
        androidx.appcompat.app.b_2.v(VipStateEvent::class.java.name)
            .a(this, WebViewStateObserver(this, 1))
        androidx.appcompat.app.b_2.v(DownloadPlacement::class.java.name)
            .a(this, WebViewStateObserver(this, 5))
        androidx.appcompat.app.b_2.v(ClearDataEvent::class.java.name)
            .a(this, WebViewStateObserver(this, 3))
        androidx.appcompat.app.b_2.v(AdStateEvent::class.java.name)
            .a(this, WebViewStateObserver(this, 4))
        androidx.appcompat.app.b_2.v(LanguageChangedEvent::class.java.name)
            .a(this, WebViewStateObserver(this, 5))
    }

    override fun initViews(view: View) {
        headerHeight = UiUtils.dp2px(104f)
        val screenHeightPx2 = Resources.getSystem().displayMetrics.heightPixels
        val bookmarkFolderPlaceWidth = UiUtils.dp2px(58f)
        val bookmarkFolderPlaceHeight = UiUtils.dp2px(56f)
        val swipeDisFactor = UiUtils.dp2px(42f)
        val systemBarStatusBarHeight = hn.a_2.s()
        val statusBarHeight = hn.a_2.s()
        val screenWidthPxHeight2 = yl.d0_2.w0()
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        applyDarkMode()
        // Layout-dependent setup runs in TabLayoutListener after the root view is measured.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(TabLayoutListener(this, 4))

        // The search bar padding and the home title margin both grow by the same top offset, so
        // they move together.
        val topInset = hn.a_2.s()
        binding.searchWebBar.binding.ivIcon.visibility = View.VISIBLE
        val searchWeb = binding.llSearchWeb
        searchWeb.setPadding(
            searchWeb.paddingLeft,
            searchWeb.paddingTop + topInset,
            searchWeb.paddingRight,
            searchWeb.paddingBottom
        )
        (binding.viewHome.rlTitle.layoutParams as ViewGroup.MarginLayoutParams)
            .setMargins(0, topInset, 0, 0)

        setLightMode((ConfigHelper.getConfiguration().uiMode and 0x30) != 32)

        // The chrome client gets this fragment's containers: srlWebView for normal content and
        // flFullScreen for full-screen custom views.
        WebViewHolder.controller?.setUiController(this)
        WebViewHolder.controller?.let {
            val chromeClient: BrowserChromeClient = it.chromeClient
            chromeClient.contentContainer = binding.srlWebView
            chromeClient.customViewContainer = binding.flFullScreen
        }

        // Each click listener gets its own time holder, so the 500 ms double-click guard applies
        // to each button separately.
        binding.viewHome.tvGuide.setOnClickListener(SingleClickListener(Ref.LongRef(), 500L, this, 1))
        binding.flFunction.setOnClickListener(SingleClickListener(Ref.LongRef(), 500L, this, 2))
        binding.viewHome.ivSetting.setOnClickListener(SingleClickListener(Ref.LongRef(), 500L, this, 3))
        binding.viewHome.ivVip.setOnClickListener(SingleClickListener(Ref.LongRef(), 500L, this, 4))
        binding.viewHome.llPrivate.setOnClickListener(SingleClickListener(Ref.LongRef(), 500L, this, 5))
        binding.viewHome.llSocial.setOnClickListener(SingleClickListener(Ref.LongRef(), 500L, this, 6))
        binding.viewHome.tvHistoryMore.setOnClickListener(SingleClickListener(Ref.LongRef(), 500L, this, 7))

        binding.swb.action = MediaFileMenuCallback(this)

        // The download button uses a longer 1500 ms guard than the other buttons.
        binding.llDownload.setOnClickListener(SingleClickListener(Ref.LongRef(), 1500L, this, 0))

        viewsInitialized = true
        // Restoring runs last, after the binding and the chrome client are set up. It clears
        // savedState first so a later call cannot replay it.
        val bundle = savedState
        savedState = null
        restoreState(bundle)
    }

    /**
     * Handles back presses in web mode after closing the find bar. It goes back in history when
     * that is possible, otherwise loads about:blank, and the about:blank callbacks then lead home.
     * It returns false on about:blank, with no WebView, or on an error, leaving the back press to
     * the caller.
     */
    override fun goBackInWeb(): Boolean {
        refreshAdIfDue()
        try {
            val webView = WebViewHolder.controller?.webView
            if (webView != null) {
                if (webView.canGoBack() && webView.url != "about:blank") {
                    webView.goBack()
                    return true
                }
                if (webView.url != "about:blank") {
                    webView.loadUrl("about:blank")
                    return true
                }
            }
        } catch (_: Exception) {

        }
        return false
    }

    /**
     * Errors are swallowed, so a missing view does not stop the caller.
     */
    override fun clearSearchBar() {
        try {
            binding.viewHome.searchBar.reset()
        } catch (_: Throwable) {

        }
    }
}
