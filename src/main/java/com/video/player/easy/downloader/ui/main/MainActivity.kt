/*
 * MainActivity hosts the browser, download and player tabs and routes every incoming intent
 * through handleIntent into TabNavigator, either opening a tab in-app or handing the link to
 * another browser. initView restores the saved tab list and index from PrefsStore, and onPause
 * saves them again. The fields launchedExternal, handledUrl and resumeCounter are shared by
 * handleIntent, onNewIntent and onResume: together they block repeat handling and replay the
 * intent on the second resume after a hand-off. A native banner is loaded through AdManager and
 * refreshed on a 30-second cycle driven by tab resume and pause calls. onResume also refreshes the
 * bottom-bar badges and restarts consumption of a stored payment.
 */
package com.video.player.easy.downloader.ui.main

import app.ads2.AdManager
import app.ads2.LoadType
import ads.bidding.AbstractAdSession
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.video.player.easy.downloader.ui.base.BaseActivity
import billing.PurchaseState
import app.browser2.BrowserController
import app.browser2.WebViewHolder
import app.download.TabsChangedEvent
import app.download.LocalDownload
import app.download.ShowProgressEvent
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.base.BaseFragment
import com.video.player.easy.downloader.ui.file.BrowserLauncher
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import app.browser.AppScope
import app.browser.QuitPopupCoroutine
import common.InstallInfo
import app.browser.PrefsStore
import app.browser.UrlUtils
import app.open.normalizeUrl
import app.browser.SessionClock
import databinding.ActivityMainBinding
import adid.DeviceIdHelper
import app.dialog2.QuitAppDialog
import app.report.EventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dialogs.CaptureClickListener
import app.dialogs.GuideTask
import app.dialogs.ConditionalInitTask
import app.dialogs.QuitAppFunction
import app.dialogs.MainActivityCallback
import app.dialogs.MainActivityObserver
import mainui.MainViewModel
import app.screenshot.ScreenshotEntry
import app.dialogs.ClipboardCheckTask
import app.dialogs.PeriodicRefreshTask
import mainui.ResumeTask
import app.dialogs.StartupTask
import app.dialogs.TabClickListener
import app.screenshot.ScreenshotListToken
import app.screenshot.TabNavigator
import app.screenshot.deleteStaleBundlesJob
import app.api.PayRequest
import app.coroutines.CoroutineScopes
import state.LaunchState
import util.StatusBarUtils
import subscription.ConsumeCoroutine
import kotlin.jvm.internal.Ref
import java.util.Objects

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Filled from the KEY_INTENT_URL extra or from normalized VIEW data; when non-empty,
     * handleIntent opens it in a web tab.
     */
    var pendingUrl: String? = null
    /**
     * True once a URL has been handed to another activity; while true, handleIntent returns at
     * once. It is cleared by onNewIntent, by initView or by the onResume countdown.
     */
    var launchedExternal = false
    /**
     * Resume countdown: -1 means idle and 0 means a hand-off just happened. onResume increments it
     * and replays the intent once it passes 1, so the second resume after a hand-off triggers the
     * replay.
     */
    var resumeCounter = -1
    /**
     * Read from the KEY_WEB extra; when true, the next onResume cancels any pending countdown
     * instead of replaying the intent.
     */
    var openedFromWeb = false
    /**
     * Set by openUrlIfValid; in this code only onNewIntent clears it, so later resume replays skip
     * handleIntent.
     */
    var handledUrl = false
    var bannerShown = false // 标志 banner 是否已经加载过
    /**
     * Banner show and refresh calls act only when the caller's name matches one of these strings
     * exactly.
     */
    val fragmentNames: ArrayList<String> = arrayListOf(
        "DownloadTabFragment",
        "PlayerTabFragment",
    )
    /**
     * When sSkipSync is set and no refresh is needed, a true value makes the next checkAndSync run
     * GuideTask once and clear the flag.
     */
    var pendingSync = false
    /**
     * Created on first use; getWebTabController casts its value to BrowserController.
     */
    val webController = lazy(MainActivityCallback(this, 0))
    var currentFragment: BaseFragment<*>? = null
    var bannerAd: AbstractAdSession? = null
    var bannerRefreshJob: Job? = null
    /**
     * elapsedRealtime of the last banner load attempt, successful or not; scheduleBannerRefresh
     * measures its 30-second wait from here.
     */
    var bannerLoadedAt = 0L
    /**
     * Wall-clock time of the last loadBanner call, used for its 500 ms debounce.
     */
    var lastBannerRequest = 0L

    init {
        // Runs during construction, so TabNavigator has its fragment host before any lifecycle
        // callback.
        TabNavigator.fragmentHost = app.dialogs.TabNavigator(this)
    }

    val mainViewModel: MainViewModel by viewModels()

    /**
     * False while a load is running; afterwards it stays true only if no banner exists, which
     * makes scheduleBannerRefresh reload immediately.
     */
    var bannerLoadable = true

    companion object {
        @JvmField
        var sSkipSync = false
        @JvmField
        var sPendingTabSwitch = false
        /** The browser tab shows a web page (not its home screen). */
        @JvmField
        var isWebMode = false

        /**
         * Returns false and changes no state when normalization gives null or empty. On success it
         * marks the URL handled and starts the resume countdown at 0.
         */
        fun openUrlIfValid(activity: MainActivity, rawUrl: String?): Boolean {
            val cleaned = UrlUtils.normalizeUrl(rawUrl)
            if (!cleaned.isNullOrEmpty()) {
                BrowserLauncher.open(activity, cleaned, true)
                activity.handledUrl = true
                activity.launchedExternal = true
                activity.resumeCounter = 0
                return true
            }
            return false
        }
    }

    fun getWebTabController(): BrowserController = webController.value as BrowserController

    /** The cover (the last screen's picture, shown while tabs are restored) is on screen. */
    val coverShown: Boolean
        get() = binding.ivCover.visibility == View.VISIBLE

    // The names the browser tab calls these by.
    fun showBottomBar(show: Boolean) = updateBottomBar(show)
    fun setHomeMode(home: Boolean) = setTabSelected(home)
    fun onBackHome(force: Boolean) = checkAndSync(force)
    fun onWebRestored() = clearCover()
    fun onTabPaused(fromFragment: String, fromFunc: String) = cancelBannerRefresh(fromFragment, fromFunc)
    fun onTabResumed(fromFragment: String, fromFunc: String) = scheduleBannerRefresh(fromFragment, fromFunc)

    fun clearCover() {
        // The bitmap is dropped as well as the view hidden, so the image is no longer held; any
        // exception is swallowed.
        try {
            binding.ivCover.visibility = View.GONE
            binding.ivCover.setImageBitmap(null)
        } catch (_: java.lang.Exception) {
        }
    }

    fun handleIntent(intent: Intent?, fromResume: Boolean) {
        // These guards stop a second pass while an external launch is pending or after a URL was
        // already handed off; onNewIntent and initView clear launchedExternal, and onNewIntent also
        // clears handledUrl.
        if (launchedExternal) return
        if (handledUrl) return
        // Overwritten on every pass, and becomes null when the extra is absent.
        pendingUrl = intent?.getStringExtra("KEY_INTENT_URL")
        // Only fresh VIEW intents go through the redirect logic; replays from onResume pass
        // fromResume as true and skip it.
        if (!fromResume && intent != null && intent.action == Intent.ACTION_VIEW) {
            val pm = packageManager
            val resList = pm.queryIntentActivities(intent, 0)
            var isVideo = false
            // Counts as a match when this app's own package is among the activities able to handle
            // the intent.
            for (ri in resList) {
                if (ri.activityInfo.packageName == packageName) {
                    isVideo = true
                    break
                }
            }
            if (isVideo) {
                // Redirect applies only when it is enabled and neither stored timestamp lies
                // within 500 ms of now; for example, a timestamp stored 200 ms ago keeps the link
                // in-app.
                val isBackFromBrowser = if (BaseApplication.isRedirectEnabled()) {
                    val epoch_fixed = PrefsStore.getLong("kFbhLTJoUM", 0L)
                    val epoch_vlc = PrefsStore.getLong("SCcpOVsiAl", 0L)
                    val deltavlc = System.currentTimeMillis() - epoch_vlc < 500
                    val deltafixed = System.currentTimeMillis() - epoch_fixed < 500
                    !(deltavlc || deltafixed)
                } else false
                val url = intent.data?.toString()
                if (!url.isNullOrEmpty()) {
                    if (isBackFromBrowser) {
                        // Resolve the default browser, skipping this app and the system chooser
                        var defaultInfo =
                            try {
                                // A probe link that finds which activity handles ordinary web URLs
                                // by default.
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com"))
                                val info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                                val cn = info?.activityInfo?.packageName
                                // If the default is this app or the system chooser, a fixed
                                // browser package is tried first, then the first other activity
                                // that handles http links.
                                if (cn == packageName || cn == "android") {
                                    val defaultBrowserIntent = pm.getLaunchIntentForPackage("com.android.chrome")
                                    if (defaultBrowserIntent != null) {
                                        pm.resolveActivity(defaultBrowserIntent, 0)
                                    } else {
                                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
                                        val browserList = pm.queryIntentActivities(
                                            browserIntent,
                                            PackageManager.MATCH_ALL
                                        ).filter { it.activityInfo.packageName != packageName && it.activityInfo.packageName != "android" }
                                        browserList.firstOrNull()
                                    }
                                } else info
                            } catch (t: Throwable) {
                                null
                            }
                        if (defaultInfo != null) {
                            try {
                                val betterIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                betterIntent.setClassName(
                                    defaultInfo.activityInfo.packageName,
                                    defaultInfo.activityInfo.name
                                )
                                // The state is set before startActivity so the countdown starts
                                // from this hand-off; if the launch throws, the catch tries the
                                // in-app browser.
                                betterIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                launchedExternal = true
                                resumeCounter = 0
                                startActivity(betterIntent)
                                return
                            } catch (_: Exception) {
                                if (openUrlIfValid(this, url)) return
                            }
                        } else {
                            if (openUrlIfValid(this, url)) return
                        }
                    } else {
                        // No redirect: the normalized link is kept as pendingUrl and opened in-app
                        // below.
                        val cleaned = UrlUtils.normalizeUrl(url)
                        if (!cleaned.isNullOrEmpty()) pendingUrl = cleaned
                    }
                }
            }
        }
        // After a hand-off, no tabs are opened here.
        if (launchedExternal) return
        // KEY_HOME opens a blank web tab at index 0 and ignores the other extras.
        if (intent?.getBooleanExtra("KEY_HOME", false) == true) {
            TabNavigator.addWebTab(0, "about:blank")
            return
        }
        if (!pendingUrl.isNullOrEmpty()) {
            val currentUrl = TabNavigator.browserState?.webView?.url
            // A blank current page is reused through openTab rather than adding another tab.
            if (currentUrl == "about:blank") {
                TabNavigator.openTab(
                    WebViewTabFragment::class.java, pendingUrl
                )
            } else {
                TabNavigator.addWebTab(0, pendingUrl)
            }
            return
        }
        if (intent?.extras != null) {
            // Modes: 1 opens downloads, 2 opens a stored page, 3 opens the player with argument
            // "0", 5 opens a blank web tab, 7 starts MeActivity, 8 opens a blank tab with
            // openBlank set. Other values open nothing here.
            val mode = intent.getIntExtra("INTENT_MODE", 0)
            val extraUrl = intent.getStringExtra("mfEtooBqPt")
            intent.getStringExtra("eoBEuhYspa")
            // The extra URL is opened before the mode switch, so a mode can still open a further
            // tab after it.
            if (!extraUrl.isNullOrEmpty()) {
                TabNavigator.openTab(
                    WebViewTabFragment::class.java, extraUrl
                )
            }
            when (mode) {
                1 ->TabNavigator.openTab(DownloadTabFragment::class.java, null)
                2 ->{
                    val path = PrefsStore.getString(
                        "nVxNiCpDAU",
                        "https://mixkit.co/free-stock-video/couple-on-the-dance-floor-having-fun-344/"
                    )
                    if (!path.isNullOrEmpty()) {
                        TabNavigator.openTab(WebViewTabFragment::class.java, path)
                    }
                }
                3 ->TabNavigator.openTab(PlayerTabFragment::class.java, "0")
                5 ->TabNavigator.addWebTab(0,  "about:blank")
                7 -> startActivity(Intent(this, MeActivity::class.java))
                8 -> {
                    getWebTabController().openBlank = true
                    TabNavigator.addWebTab(0,  "about:blank")
                }
            }
            // Mode 8 flags nothing further. Other non-zero modes flag a pending tab switch, and
            // mode 0 passes the whole intent to the web controller.
            if (mode == 8) {
            } else if (mode != 0) {
                sPendingTabSwitch = true
                getWebTabController().pendingSwitch = true
            } else  getWebTabController().handleIntent(intent)
        }
    }

    fun loadBanner(selfRefresh: Boolean) {
        // A positive stored value hides the banner and skips loading altogether.
        if (PrefsStore.getInt("WisqCNYCNg", 0) > 0) {
            binding.rlBanner.visibility = View.GONE
            bannerShown = false
            return
        }
        val currentTime = System.currentTimeMillis()
        // Calls 1–499 ms after the previous one are dropped, and the timestamp is still updated;
        // calls every 300 ms therefore keep being dropped, while a 0 ms gap passes.
        val isSpamming = currentTime - lastBannerRequest in 1..499
        lastBannerRequest = currentTime
        if (isSpamming) return

        bannerLoadable = false
        // The 30-second refresh timer restarts here even if the load returns nothing.
        bannerLoadedAt = SystemClock.elapsedRealtime()
        val loaded = AdManager.loadNativeBanner(
            R.layout.native_banner,
            this,
            binding.rlBanner,
            com.facebook.internal.g_2(this, 6),
            "FD_Player_List_Banner",
            selfRefresh
        )
        // A null result keeps the earlier bannerAd, so bannerShown stays true when an older banner
        // exists.
        loaded?.let { bannerAd = it }
        bannerShown = bannerAd != null
        binding.rlBanner.visibility = if (bannerAd != null) View.VISIBLE else View.GONE
        bannerLoadable = !bannerShown
    }

    fun checkAndSync(force: Boolean): Boolean {
        // While a full-screen ad is showing, nothing runs and the result is false.
        if (AdManager.isFullScreenAdShowing) return false
        if (sSkipSync) {
            // needRefresh is cleared before ClipboardCheckTask starts, so it fires once; GuideTask
            // runs only when there was no refresh to do.
            val need = BaseApplication.needRefresh
            if (need) {
                BaseApplication.needRefresh = false
                lifecycleScope.launch { ClipboardCheckTask(this@MainActivity).run() }
            } else if (pendingSync) {
                pendingSync = false
                lifecycleScope.launch { GuideTask(this@MainActivity).run() }
            }
            return false
        }
        val ref = Ref.BooleanRef()
        lifecycleScope.launch { GuideTask(this@MainActivity).run() }
        return ref.element
    }

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initData() {
        // Cancels any load job AdManager still has running.
        AdManager.loadJob?.cancel()

        val installTime = InstallInfo.installTime.value.toLong()
        // The day number starts at 1: an install 30 hours ago gives 108000000 / 86400000 = 1, so
        // day 2.
        val day = ((System.currentTimeMillis() - installTime) / 86400000).toInt() + 1

        // On days 2, 3 and 7 a retention event is reported once, guarded by a flag named after the
        // day that is written after reporting.
        if (day == 2 || day == 3 || day == 7) {
            val key = "day${day}_retain"
            if (!PrefsStore.getBoolean(key, false)) {
                val deviceId = DeviceIdHelper.getCachedId(BaseApplication.getAppContext())
                val payload = HashMap<String, Any?>()
                payload["userid"] = SessionClock.userIdFromAuth
                payload["deviceid"] = deviceId
                payload["guid"] = deviceId
                payload["version"] = 10101000
                EventReporter.report(BaseApplication.getAppContext(), key, payload)
                PrefsStore.put(java.lang.Boolean.TRUE, key)
            }
        }
        TabNavigator.browserState = WebViewHolder(this)

        AppScope.launch { StartupTask(this@MainActivity).run() }
        // Called with fromResume false, so a VIEW intent can take the redirect path.
        handleIntent(intent, false)
    }

    override fun initView(bundle: Bundle?) {
        EventReporter.logEvent(0, "Home_page_view_first")
        // Cleared so a stale hand-off cannot block this launch's intent handling.
        launchedExternal = false
        openedFromWeb = intent?.getBooleanExtra("KEY_WEB", false) ?: false
        LaunchState.counter = 0


        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))
        Objects.toString(bundle)

        getWebTabController().setupContainer(binding.webviewContainer)
        // Read before the reset. A null pendingUrl means no incoming URL, so saved tabs are
        // restored or a default tab created below; otherwise tab creation is left to handleIntent.
        val initialPendingFile = pendingUrl == null
        TabNavigator.reset()
        TabNavigator.browserState = WebViewHolder(this)
        // The marker value is consumed and forces 0 (web); otherwise the stored value is used,
        // with -999 meaning none.
        val widgetTab = if (PrefsStore.getString("rtwrthwrhthqwggdvf", null) == "e2.j") {
            PrefsStore.remove("rtwrthwrhthqwggdvf")
            PrefsStore.put(0, "rthrthhkuhwefdqef")
            0
        } else PrefsStore.getInt("rthrthhkuhwefdqef", -999)
        // A one-shot jump index is consumed by resetting it to -1; without one, the last saved
        // index is used.
        val jumpTab = PrefsStore.getInt("kjnfkjwakjnsdfwefthj", -1)
        if (jumpTab >= 0) {
            TabNavigator.currentIndex = jumpTab
            PrefsStore.put(-1, "kjnfkjwakjnsdfwefthj")
        } else TabNavigator.currentIndex = PrefsStore.getInt("rthergwegfweffwefw", 0)
        // A missing saved list leaves the tab list empty.
        val rawTabs = PrefsStore.getByType("rfhrtnwnxfgb", ScreenshotListToken()) as ArrayList<ScreenshotEntry>?
        com.blankj.utilcode.util.LogUtils.i(rawTabs)
        val tabs = TabNavigator.normalTabs
        tabs.clear()
        if (rawTabs != null) {
            tabs.addAll(rawTabs)
        }
        // Keep the saved index inside the restored tab list
        if (TabNavigator.currentIndex >= tabs.size && TabNavigator.currentIndex > 0) {
            TabNavigator.currentIndex = (tabs.size - 1).coerceAtLeast(0)
        }
        TabNavigator.nextTabId = PrefsStore.getInt("kliajlvlanukenvdsav", 0)
        AppScope.launch { deleteStaleBundlesJob() }
        val tabCount = tabs.size
        if (initialPendingFile) {
            // The saved tab kind is honoured only within 24 hours of the previous initView (the
            // timestamp written at its end). -2 means player, -1 download and 0 web; a new tab of
            // that kind is added when the saved index is outside the list. Other values create
            // nothing.
            if (widgetTab != -999 && System.currentTimeMillis() - PrefsStore.getLong("SlJyBojgaB", 0L) <= 86400000) {
                when (widgetTab) {
                    -2 -> if (tabCount > TabNavigator.currentIndex) TabNavigator.selectTab(TabNavigator.currentIndex, null) else TabNavigator.addPlayerTab(0)
                    -1 -> if (tabCount > TabNavigator.currentIndex) TabNavigator.selectTab(TabNavigator.currentIndex, null) else TabNavigator.addDownloadTab(0)
                    0 -> if (tabCount > TabNavigator.currentIndex) TabNavigator.selectTab(TabNavigator.currentIndex, null) else TabNavigator.addWebTab(0, null)
                }
            } else TabNavigator.addWebTab(0, null)
        }
        // Each bottom-bar button gets its own LongRef and a position code from 0 to 3.
        binding.bottomBar.llHome.setOnClickListener(TabClickListener(Ref.LongRef(), this, 0))
        binding.bottomBar.llSearch.setOnClickListener(TabClickListener(Ref.LongRef(), this, 1))
        binding.bottomBar.llDownload.setOnClickListener(TabClickListener(Ref.LongRef(), this, 2))
        binding.bottomBar.llPlayer.setOnClickListener(TabClickListener(Ref.LongRef(), this, 3))
        binding.bottomBar.llTabSwitcher.setOnClickListener(CaptureClickListener(this))
        androidx.appcompat.app.b_2.v(ShowProgressEvent::class.java.name).a(this, MainActivityObserver(this, 0))
        androidx.appcompat.app.b_2.v(TabsChangedEvent::class.java.name).a(this, MainActivityObserver(this, 1))
        androidx.appcompat.app.b_2.v(LocalDownload::class.java.name).a(this, MainActivityObserver(this, 2))
        lifecycleScope.launch { ConditionalInitTask().run() }
        // Read by the 24-hour check above on the next launch.
        PrefsStore.put(System.currentTimeMillis(), "SlJyBojgaB")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1331 returns a search URL, which opens in a web tab; a result without data is
        // ignored.
        if (requestCode == 1331 && data != null) {
            TabNavigator.openTab(WebViewTabFragment::class.java, data.getStringExtra("KEY_RESULT_SEARCH_URL"))
        }
    }

    override fun onBackPressed() {
        try {
            val f = TabNavigator.currentFragment
            // The current fragment handles back first. If it does not consume it, the quit flow
            // uses the popup coroutine when the stored flag is true (the default), or
            // QuitAppDialog otherwise.
            if (!(f != null && f.handleBackPressed())) {
                if (PrefsStore.getBoolean("rLoKoJFVRO", true)) {
                    val fm = supportFragmentManager
                    val callback = QuitAppFunction(this)
                    CoroutineScopes.mainScope().launch { QuitPopupCoroutine.run(callback, fm) }
                } else {
                    val dialog = QuitAppDialog()
                    dialog.onConfirm = { MainActivityCallback(this, 1).invoke() }
                    dialog.showDialog(supportFragmentManager)
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner and clears TabNavigator's shared tab state.
        bannerAd?.destroy()
        TabNavigator.reset()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        openedFromWeb = intent?.getBooleanExtra("KEY_WEB", false) ?: false
        // Both guards are cleared, so every new intent is handled.
        launchedExternal = false
        handledUrl = false
        handleIntent(intent, false)
    }

    override fun onPause() {
        super.onPause()
        // Saves the tab state that initView restores on the next launch.
        TabNavigator.saveCurrentState()
    }

    override fun onResume() {
        super.onResume()
        // A count of 0 hides a badge; any other count is shown as text.
        val downloadBadgeCount = PrefsStore.getInt("BSiXkaRxQr", 0)
        if (downloadBadgeCount == 0) {
            binding.bottomBar.ivRedDownload.visibility = View.GONE
        } else {
            binding.bottomBar.ivRedDownload.visibility = View.VISIBLE
            binding.bottomBar.ivRedDownload.text = downloadBadgeCount.toString()
        }
        val playerBadgeCount = PrefsStore.getInt("fpXoZayvYU", 0)
        if (playerBadgeCount == 0) {
            binding.bottomBar.ivRedPlayer.visibility = View.GONE
        } else {
            binding.bottomBar.ivRedPlayer.visibility = View.VISIBLE
            binding.bottomBar.ivRedPlayer.text = playerBadgeCount.toString()
        }
        // The result of checkAndSync is not used here.
        checkAndSync(false)

        AdManager.preload(LoadType.DEFAULT)
        AdManager.resumeLoad()
        AdManager.flushPending()

        // A stored PayRequest with a non-empty orderId starts consumption on the IO dispatcher;
        // isVerifying stops a second run while one is in progress.
        if (!PurchaseState.isVerifying) {
            var paymentData = PrefsStore.getObject(PayRequest::class.java, "pYQsJrHywe") as PayRequest?
            if (paymentData != null) {
                val order = paymentData.orderId
                if (order.isNullOrEmpty()) {
                    paymentData = null
                }
                if (paymentData != null && !PurchaseState.isVerifying) {
                    PurchaseState.isVerifying = true
                    PrefsStore.put(paymentData, "pYQsJrHywe")
                    AppScope.launch(Dispatchers.IO, block = ConsumeCoroutine(paymentData, null, null))
                }
            }
        }

        // Re-handle the launch intent after returning from the external browser
        if (openedFromWeb) {
            // A resume following a KEY_WEB launch cancels the countdown.
            openedFromWeb = false
            resumeCounter = -1
            launchedExternal = false
        } else if (launchedExternal && resumeCounter >= 0) {
            // After a hand-off at 0, the first resume gives 1 and the second gives 2, which
            // replays the intent with fromResume true.
            resumeCounter++
            if (resumeCounter > 1) {
                resumeCounter = -1
                launchedExternal = false
                handleIntent(intent, true)
            }
        }

        BaseActivity.resumeFlag = false
        // Runs ResumeTask on AppScope after clearing the shared resume flag.
        AppScope.launch { ResumeTask().run() }
    }

    /**
     * Nothing is written to outState and super is not called; tab state is saved in onPause
     * instead.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onStop() {
        super.onStop()
    }

    override fun initListener() {
    }

    fun cancelBannerRefresh(fromFragment: String, fromFunc: String) {
        // Only the listed fragments stop the refresh job.
        if (fragmentNames.contains(fromFragment)) bannerRefreshJob?.cancel()
    }

    fun updateBottomBar(show: Boolean) {
        // Avoids touching views once the activity is finishing or destroyed.
        if (isFinishingOrDestroyed()) return
        binding.bottomBar.root.visibility = if (show) View.VISIBLE else View.GONE
        val downloadBadgeCount = PrefsStore.getInt("BSiXkaRxQr", 0)
        if (downloadBadgeCount == 0) {
            binding.bottomBar.ivRedDownload.visibility = View.GONE
        } else {
            binding.bottomBar.ivRedDownload.visibility = View.VISIBLE
            binding.bottomBar.ivRedDownload.text = downloadBadgeCount.toString()
        }
        val playerBadgeCount = PrefsStore.getInt("fpXoZayvYU", 0)
        if (playerBadgeCount == 0) {
            binding.bottomBar.ivRedPlayer.visibility = View.GONE
        } else {
            binding.bottomBar.ivRedPlayer.visibility = View.VISIBLE
            binding.bottomBar.ivRedPlayer.text = playerBadgeCount.toString()
        }
        // Shows the current tab count on the tab-switcher button.
        binding.bottomBar.tvTabs.text = TabNavigator.getTabCount().toString()
    }

    fun setTabSelected(isTab: Boolean) {
        // Applies only while a web fragment is current: true selects Home and false selects
        // Search.
        if (currentFragment is WebViewTabFragment) {
            if (isTab) {
                binding.bottomBar.ivHome.isSelected = true
                binding.bottomBar.tvHome.isSelected = true
                binding.bottomBar.ivSearch.isSelected = false
                binding.bottomBar.tvSearch.isSelected = false
            } else {
                binding.bottomBar.ivHome.isSelected = false
                binding.bottomBar.tvHome.isSelected = false
                binding.bottomBar.ivSearch.isSelected = true
                binding.bottomBar.tvSearch.isSelected = true
            }
        }
    }

    fun scheduleBannerRefresh(fromFragment: String, fromFunc: String) {
        try {
            if (fragmentNames.contains(fromFragment)) {
                if (bannerShown) {  //banner是否已经加载过
                    binding.rlBanner.visibility = View.VISIBLE
                }
                // Example: a banner loaded 12 s ago gives waitTime 18000; after 40 s the value is
                // negative.
                val elapsed = SystemClock.elapsedRealtime() - bannerLoadedAt
                val waitTime = 30 * 1000 - elapsed
                val active = bannerRefreshJob?.isActive == true
                // With a job running, the banner reloads at once when 30 s have passed, when
                // loading is allowed or when no banner is shown. With no job running,
                // PeriodicRefreshTask starts with the remaining wait.
                if (active) {
                    if (waitTime <= 0L || bannerLoadable || !bannerShown) {
                        bannerRefreshJob?.cancel()
                        loadBanner(false)
                    }
                } else {
                    bannerRefreshJob = lifecycleScope.launch { PeriodicRefreshTask(waitTime, this@MainActivity).run() }
                }
            } else {
                // Unlisted fragments hide the banner; any error in this method is swallowed.
                binding.rlBanner.visibility = View.GONE
            }
        } catch (_: Throwable) {
        }
    }
}
