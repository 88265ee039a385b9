/*
 * Turns links from the clipboard, share intents and the web view client into page loads, then into
 * a download choice, a failure dialog or a login prompt. Clipboard checks, shared text and
 * `listener.onDetectedUrl` all end in `handleUrlDetected`, which drops quick repeats and launches
 * a dialog coroutine. `loadUrl` loads the shared web view and runs `sniffMediaFromPage`. That
 * method waits on `awaitPageCheck` and then picks a dialog, based on the result and on
 * `pendingUrl`. `currentUrl` and `pendingUrl` are companion state shared with the listener, and
 * `dialog` holds the last dialog registered, which `dismissDialog` closes before the next one is
 * shown.
 */
package app.browser2

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ads2.AdManager
import ui.dialog.BaseActivity
import ui.dialog.BaseBindingDialog
import app.browser.AppScope
import app.browser.PrefsStore
import app.browser.UrlUtils
import app.coroutines.CoroutineScopes
import app.detect.dialog.DetectDialog
import app.callback.DismissAware
import app.callback.DismissCallback
import app.dialog2.LoadingDialog
import kotlinx.coroutines.CompletableDeferred
import app.dialog2.DetectFailDialog
import app.dialog2.DetectLoadingDialog
import app.dialog2.LoginRequiredDialog
import app.download.ClipboardEvent
import app.download.DownloadEvent
import app.download.DownloadRequest2
import app.download.SourceHolder
import app.download.UrlTitle
import app.media.parse2.DownloadConfig
import app.media.parse2.DownloadItem
import app.report.EventReporter
import app.screenshot.TabNavigator
import app.serial.SerialHelpers
import app.tracker.Tracker
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.file.BrowserLauncher
import com.video.player.easy.downloader.ui.file.FileNameUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import yl.d0_2
import java.util.Objects

/**
 * Property initializers and the `init` block run at construction, so the `ClipboardEvent` observer
 * is bound to `activity` as soon as the controller exists.
 */
class BrowserController(val activity: BaseActivity) {

    companion object {
        const val TAG = "BrowserController"

        /**
         * A detected title starting with one of these prefixes sets `pendingUrl`, which later
         * makes `sniffMediaFromPage` offer a login dialog instead of the failure dialog.
         */
        val LOGIN_URLS = arrayOf(
            "https://www.instagram.com/accounts/login",
            "https://m.facebook.com/login.php"
        )

        val TWITTER_DOMAINS = arrayOf("x.com", "twitter.com")

        val APP_NAMES_ALL = listOf("TikTok", "X", "Instagram")
        val APP_NAMES_SHORT = listOf("TikTok", "Instagram")

        /**
         * Registrable domain of the last loaded or detected page, shared by all instances. Once it
         * is non-null, `onDetectedUrl` drops titles of 10 characters or fewer.
         */
        var currentUrl: String? = null
        /**
         * `loadUrl` resets this to null, so a non-null value in `sniffMediaFromPage` means a login
         * page was seen during the current load.
         */
        var pendingUrl: String? = null

        /** The sniff of [url] after its page check, under the name the Java continuation (ContinuationImpl2) resumes. */
        @JvmStatic
        suspend fun processDetectedUrl(controller: BrowserController, url: String?) = controller.sniffMediaFromPage(url.orEmpty())
    }

    /**
     * Most recent dialog passed to `setDialog`; `dismissDialog` closes it and clears it.
     */
    private var dialog: DialogFragment? = null
    /**
     * With `lastUrlTime` (an `elapsedRealtime` value), this is the debounce state of
     * `handleUrlDetected`. Both are overwritten on every call.
     */
    private var lastUrl = ""
    private var lastUrlTime = 0L
    /**
     * `onDialogDismissed` does nothing unless this is true, and clears it on entry.
     */
    private var hasPendingPaste = false
    /**
     * Set by `handleIntent`; the next `checkClipboard` call consumes it and returns false without
     * reading the clipboard.
     */
    private var skipClipboard = false

    var callback: ((Any?) -> Any?)? = null
    /** Set by MainActivity: the next page opens on a blank tab (mode 8). */
    var openBlank = false
    /** Set by MainActivity: a tab switch is pending from a notification mode. */
    var pendingSwitch = false

    /**
     * Hands the first url in the first clipboard item to `handleUrlDetected` and returns true only
     * in that case. Every other path returns false: the skip flag, a current activity that is not
     * a `BaseActivity`, `clipboardCheckBlocked`, and the checks below.
     */
    fun checkClipboard(from: String): Boolean {
        Objects.toString(BaseApplication.currentActivity)
        val isBaseActivity = BaseApplication.currentActivity is BaseActivity
        PrefsStore.putBoolean(true, "fqWngIxvBy")

        if (skipClipboard) {
            skipClipboard = false
            return false
        }
        val base = BaseApplication.currentActivity
        if (base !is BaseActivity || BaseApplication.clipboardCheckBlocked) return false

        val cm = com.google.gson.internal.e_2.m().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        var clipText: CharSequence?
        if (cm.hasPrimaryClip()) {
            val clip = cm.primaryClip
            clipText = if (clip != null && clip.itemCount > 0) {
                clip.getItemAt(0).text
            } else {
                null
            }
        } else {
            clipText = null
        }
        val clipStr = clipText?.toString()
        // Empty text, text equal to the stored preference value, and text with no url call
        // `onDialogDismissed` before returning false. The launch-count and `d0_2.m` checks return
        // without it.
        if (clipStr.isNullOrEmpty()) {
            onDialogDismissed()
            return false
        }
        val lastClip = PrefsStore.getString("IfMhoheCBc", null)
        if (clipStr == lastClip) {
            onDialogDismissed()
            return false
        }
        val launchCount = PrefsStore.getInt("HtQXIcbwJS", 0)
        // A stored count of 0 or 1 stops here; from 2 on, the clipboard text goes on to url
        // extraction.
        if (launchCount < 2) return false
        if (d0_2.m) return false
        val urls = UrlUtils.extractUrls(clipStr)
        urls.toString()
        if (urls.isEmpty()) {
            onDialogDismissed()
            return false
        }
        // Cleared before handling, so a dismissal during this flow does not start
        // `onDialogDismissed`'s own coroutines.
        hasPendingPaste = false
        handleUrlDetected(urls.first())
        return true
    }

    /**
     * Any call, even with a null or non-share intent, sets `skipClipboard` first. Plain-text
     * shares open their first url through `BrowserLauncher` when `FileNameUtils` gives an app
     * name. Otherwise the url becomes a web tab at `TabNavigator.currentIndex`. Text without urls
     * is ignored.
     */
    fun handleIntent(intent: Intent?) {
        skipClipboard = true
        if (intent != null && intent.action == "android.intent.action.SEND" && intent.type == "text/plain") {
            val text = intent.getStringExtra("android.intent.extra.TEXT")
            if (text != null) {
                val urls = UrlUtils.extractUrls(text)
                if (urls.isEmpty()) return
                val first = urls.first()
                val appName = FileNameUtils.getAppName(first)
                if (appName != null) {
                    BrowserLauncher.launch(activity, appName, first)
                } else {
                    TabNavigator.addWebTab(TabNavigator.currentIndex, first)
                }
            }
        }
    }

    /**
     * Built on first access by `ModuleInitializer` case 0. `setupContainer`, `loadUrl`,
     * `sniffMediaFromPage`, `listener` and `closeListener` all share this one holder.
     */
    internal val webViewLazy = lazy { ModuleInitializer(this, 0).invoke() as WebViewHolder }

    /**
     * Must run before `loadUrl` can reach a web view attached to the screen. It subscribes, bound
     * to `activity`, to event channels keyed by class name. Request, source and title events go to
     * `PageEventObserver` cases 1 to 3, and each `DownloadEvent` shows an interstitial ad.
     */
    fun setupContainer(container: FrameLayout) {
        webViewLazy.value.attachTo(container)

        androidx.appcompat.app.b_2.v(DownloadRequest2::class.java.getName()).a(activity, PageEventObserver(this, 1))
        androidx.appcompat.app.b_2.v(SourceHolder::class.java.getName()).a(activity, PageEventObserver(this, 2))
        androidx.appcompat.app.b_2.v(UrlTitle::class.java.getName()).a(activity, PageEventObserver(this, 3))

        androidx.appcompat.app.b_2.v(DownloadEvent::class.java.getName())
            .a(activity, Observer<Any?> { AdManager.showInterstitial(activity) { } })
    }

    /**
     * Replaced by a fresh, uncompleted deferred on each `loadUrl` call that passes the guard.
     */
    var sessionHelper: CompletableDeferred<Unit>? = null

    /**
     * `currentUrl`, `pendingUrl` and `loadTimeMs` are reset before the guard, so even an ignored
     * call clears them. Null or empty urls, and calls made while `loadingUrl` is true, go no
     * further. History is cleared before loading. Then `loadingUrl` is set and
     * `sniffMediaFromPage` is launched in the scope returned for `activity`, which clears the flag
     * once the page check ends.
     */
    fun loadUrl(url: String?) {
        currentUrl = UrlUtils.getRegistrableDomain(url)
        pendingUrl = null
        loadTimeMs = null
        if (url.isNullOrEmpty() || loadingUrl) return
        cancelled = false

        sessionHelper = CompletableDeferred()

        val webView = webViewLazy.value.webView
        if (webView != null) {
            webView.clearHistory()
            webView.loadUrl(url)
        }

        loadingUrl = true
        com.bumptech.glide.c_2
            .U(activity)
            .launch { sniffMediaFromPage(url) }
    }

    /**
     * The reported event name depends on `WebViewHolder.paused`. Exactly one item goes straight to
     * `prepareDownloadTask` on `AppScope`. Any other count, including zero, opens a `DetectDialog`
     * that is tracked through `setDialog`.
     */
    fun showDownloadList(items: List<DownloadItem>) {
        val itemCount = items.size
        EventReporter.reportEvent(
            if (WebViewHolder.paused) "ED_Tutorial_download_detector" else "ED_Browser_download_detector",
            null
        )
        if (items.size == 1) {
            AppScope.scope.launch { prepareDownloadTask(ArrayList(items), this@BrowserController) }
        } else {
            val d = DetectDialog()
            d.setData(items, null)
            d.show(activity.supportFragmentManager, "")
            setDialog(d)
        }
    }

    /**
     * Samples `d0_2.e`, then calls `d0_2.a0()`. If `e` was true both before and after, it launches
     * `startPollingTask`. Otherwise it sets `e` to true and shows `ShowFragmentCoroutine`.
     * `handleUrlDetected` uses the same before/after test.
     */
    fun onDialogDismissed() {
        if (hasPendingPaste) {
            hasPendingPaste = false
            dismissDialog()
            val pending = d0_2.e
            d0_2.a0()
            if (pending && d0_2.e) {
                CoroutineScopes.global().launch { startPollingTask(this@BrowserController) }
            } else {
                d0_2.e = true
                CoroutineScopes.global().launch { ShowFragmentCoroutine(this@BrowserController).show() }
            }
        }
    }

    /**
     * Suspends until `awaitPageCheck` returns, then clears `loadingUrl` and the current dialog. A
     * loaded page with a known app name reports its load time and shows any media found. Otherwise
     * the presence of `pendingUrl` decides between the failure dialog and the login dialog.
     */
    private suspend fun sniffMediaFromPage(url: String) {
        val pageLoaded = awaitPageCheck(url)
        loadingUrl = false
        val appName = FileNameUtils.getAppName(url)
        val appKey = FileNameUtils.getAppKey(appName)

        dismissDialog()
        val host = activity

        if (pageLoaded && !appName.isNullOrEmpty()) {
            val ms = loadTimeMs
            if (ms != null) {
                // Whole seconds by integer division. For example, a `loadTimeMs` of 2750 is
                // reported as "2", and 999 as "0".
                EventReporter.reportEventWithArg("ED_${appKey}_load_time", (ms / 1000).toString())
            }
            val mediaList = DownloadConfig.getMediaList(null)
            if (mediaList.isNotEmpty()) {
                // From API 30 the list is shown directly. Below that, it is shown through
                // `Tracker.runWhenReady`, with an empty second callback.
                if (Build.VERSION.SDK_INT >= 30) {
                    showDownloadList(mediaList)
                } else {
                    Tracker.runWhenReady(host, { showDownloadList(mediaList) }, { })
                }
            }
        } else {
            // With no login url captured, the web view is blanked, and `cancelled` chooses between
            // the cancel and fail events before `DetectFailDialog` is shown.
            val loginPageUrl = pendingUrl
            if (loginPageUrl == null) {
                val webView = webViewLazy.value.webView
                webView?.clearHistory()
                webView?.loadUrl("about:blank")

                if (cancelled) {
                    EventReporter.reportEventWithArg("ED_Cancel_load", appKey)
                } else {
                    EventReporter.reportEventWithArg("ED_Fail_load", appKey)
                }

                dismissDialog()
                // Set before the dialog is shown and put back to false only if showing throws.
                // While it is true, `onDetectedUrl` ignores detected titles.
                d0_2.j = true
                try {
                    val failDialog = DetectFailDialog()
                    failDialog.link = FileNameUtils.getAppName(url)
                    failDialog.showDialog(host.supportFragmentManager)
                    setDialog(failDialog)
                } catch (ex: Throwable) {
                    d0_2.j = false
                }
                return
            }
            // A login page with no recognised app name shows nothing, and the earlier dialog has
            // already been dismissed.
            if (appName != null) {
                // Same pattern as `d0_2.j`: set before showing, and reset only if
                // `LoginRequiredDialog` fails to show.
                d0_2.i = true
                try {
                    val loginDialog = LoginRequiredDialog()
                    loginDialog.appName = appName
                    loginDialog.loginUrl = loginPageUrl
                    loginDialog.onLoginClick = { loginUrl -> BrowserLauncher.launch(host, loginUrl) }
                    loginDialog.showDialog(host.supportFragmentManager)
                    setDialog(loginDialog)
                } catch (ex: Throwable) {
                    d0_2.i = false
                }
            }
        }
    }

    /**
     * Cleared by `loadUrl`; `sniffMediaFromPage` reads it to choose between the cancel and fail
     * events.
     */
    var cancelled = false
    /**
     * Last `date` received from a `HasVideoEvent`.
     */
    var videoDate = 0L
    /**
     * True from `loadUrl` until the page check in `sniffMediaFromPage` returns; blocks overlapping
     * loads.
     */
    var loadingUrl = false
    /**
     * Milliseconds measured by `awaitPageCheck`; null after `loadUrl` until the check finishes.
     */
    private var loadTimeMs: Long? = null

    // Closing the loading dialog marks the load as cancelled for reporting (ModuleInitializer 3).
    private val loadingDialogLazy = lazy { ModuleInitializer(this, 2).invoke() as DetectLoadingDialog }

    /**
     * `ModuleInitializer` case 1 builds the `LoadingDialog` exposed through `loadingDialog`.
     */
    internal val pageLazy = lazy { ModuleInitializer(this, 1).invoke() as LoadingDialog }
    val loadingDialog: LoadingDialog get() = pageLazy.value

    internal val listener = object : VideoWebViewClient.Callback {
        // Works on `title`, not `url`. A non-empty title updates `currentUrl`, and login prefixes
        // update `pendingUrl`. Then the title goes to `handleUrlDetected` unless `d0_2.j` is set,
        // the title matches a blocked pattern, or `currentUrl` is known and the title has 10
        // characters or fewer. An empty title is also dropped once `currentUrl` is set.
        override fun onDetectedUrl(url: String, title: String) {
            if (!title.isEmpty()) BrowserController.currentUrl = UrlUtils.getRegistrableDomain(title)
            if (BrowserController.LOGIN_URLS.any { title.startsWith(it) }) {
                BrowserController.pendingUrl = UrlUtils.getRegistrableDomain(title)
            }
            if (BrowserController.TWITTER_DOMAINS.any { title.startsWith("https://${it}/i/flow/login") }) {
                BrowserController.pendingUrl = "https://x.com/"
            }
            if (d0_2.j) return
            if (app.browser2.UrlUtils.matchesBlockedPattern(title)) return
            if (BrowserController.currentUrl != null && title.length <= 10) return
            handleUrlDetected(title)
        }

        override fun onEnterVfsMode(url: String) {}

        override fun onHasVideoEvent(event: HasVideoEvent) {
            videoDate = event.date
        }

        override fun onExitVfsMode(
            url: String, title: String, persist: Boolean, data: List<ByteArray>?,
            date: Long, isIQiYi: Boolean
        ) {}

        // Each pause of the given activity launches `destroyWebViewTask` and each resume launches
        // `onPageResumedTask`, both on the global scope.
        override fun onSetupUI(instance: AppCompatActivity) {
            instance.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    CoroutineScopes.global().launch { destroyWebViewTask(this@BrowserController) }
                }

                override fun onResume(owner: LifecycleOwner) {
                    CoroutineScopes.global().launch { onPageResumedTask(this@BrowserController) }
                }
            })
        }

        override fun onClick() {
            webViewLazy.value.attachBackHandler()
        }

        override fun onAdSettingsReceived(settings: String) {
            AdManager.updateAdRules(settings)
        }
    }

    /**
     * Passing null only clears the reference. A `DismissAware` dialog also gets `closeListener`,
     * so its dismissal reattaches the web view back handler.
     */
    fun setDialog(d: DialogFragment?) {
        dialog = d
        if (d is DismissAware) {
            d.setDismissCallback(closeListener)
        }
    }

    private val closeListener = DismissCallback { _ ->
        webViewLazy.value.attachBackHandler()
    }

    init {
        androidx.appcompat.app.b_2.v(ClipboardEvent::class.java.getName())
            .a(activity, Observer<Any?> { checkClipboard("onPlayTrigger") })
    }

    /**
     * Detached dialogs are skipped. `dismissAllowingStateLoss` lets the dismissal commit even
     * after the activity has saved its state. The reference is cleared in every case.
     */
    private fun dismissDialog() {
        val d = dialog
        if (d != null && !d.isDetached) {
            d.dismissAllowingStateLoss()
        }
        setDialog(null)
    }

    /**
     * Sets `d0_2.l` and shows the loading dialog, resetting `l` only if showing fails. It then
     * measures the wall-clock time of `JobWaitCoroutine` on the IO dispatcher into `loadTimeMs`.
     * Afterwards it dismisses the dialog, stores `url` in preferences, notifies `AdManager` and
     * returns the coroutine's result.
     */
    private suspend fun awaitPageCheck(url: String): Boolean {
        d0_2.l = true
        try {
            val d = loadingDialogLazy.value
            d.showDialog(activity.supportFragmentManager)
        } catch (ex: Throwable) {
            d0_2.l = false
        }
        val start = System.currentTimeMillis()
        val result = withContext(Dispatchers.IO) { JobWaitCoroutine(this@BrowserController, this).run() }
        val elapsed = System.currentTimeMillis() - start
        loadTimeMs = elapsed
        val ld = loadingDialogLazy.value
        ld.dismissAllowingStateLoss()
        PrefsStore.putString(url, "EnzZbDrIDl")
        AdManager.onDetectDone()
        return result
    }

    /**
     * For example, the same url at 1000 ms and again at 1400 ms gives a gap of 400, inside [1,
     * 600), so the second call returns early. At 1700 ms the gap is 700 and the call proceeds. A
     * gap of 0 also proceeds. The time is updated even on ignored calls, so a url repeating every
     * 500 ms stays ignored. Urls with an app name go to `repeatedPairTask` or `startLoadWithApp`,
     * and others to `repeatedPostTask` or `startBrowserLoad`.
     */
    fun handleUrlDetected(url: String) {
        val now = SystemClock.elapsedRealtime()
        // The same url arriving again within 600 ms is ignored.
        val isDuplicate = lastUrl.length > 0 && url == lastUrl
        val isRestore = isDuplicate && 1L <= now - lastUrlTime && now - lastUrlTime < 600L
        lastUrlTime = now
        lastUrl = url
        if (isRestore) return

        val appName = FileNameUtils.getAppName(url)
        if (appName != null) {
            dismissDialog()
            val pending = d0_2.e
            d0_2.a0()
            if (pending && d0_2.e) {
                CoroutineScopes.global().launch { repeatedPairTask(this@BrowserController, url, appName) }
            } else {
                startLoadWithApp(url, appName)
            }
        } else {
            dismissDialog()
            val pending = d0_2.e
            d0_2.a0()
            if (pending && d0_2.e) {
                CoroutineScopes.global().launch { repeatedPostTask(this@BrowserController, url) }
            } else {
                startBrowserLoad(url)
            }
        }
    }

    /**
     * Sets `d0_2.e` before launching `ShowTextDialogCoroutine`, and resets it only if the launch
     * itself throws.
     */
    fun startBrowserLoad(url: String) {
        d0_2.e = true
        try {
            CoroutineScopes.global().launch { ShowTextDialogCoroutine(this@BrowserController, url).show() }
        } catch (ex: Throwable) {
            d0_2.e = false
        }
    }

    /**
     * Same as `startBrowserLoad`, but launches `ShowAppNameDialogCoroutine` with the app name.
     */
    fun startLoadWithApp(url: String, appName: String) {
        d0_2.e = true
        try {
            CoroutineScopes.global().launch { ShowAppNameDialogCoroutine(this@BrowserController, url, appName).show() }
        } catch (ex: Throwable) {
            d0_2.e = false
        }
    }

    /** The page check of [url], under the name the Java continuation (ContinuationImpl) resumes. */
    suspend fun processUrl(url: String?): Boolean = awaitPageCheck(url.orEmpty())
}
