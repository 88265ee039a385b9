/*
 * Runs the launch screen. On create it starts ad preloading and reads the incoming intent for
 * push, notification and view-link data, then animates the logo, the text and, for returning
 * users, a progress bar. When the entry animations end, startWelcome either shows the first-run
 * agreement and asks for notification permission, or goes straight to consent and loading.
 * tryShowAd and openMainActivity wait in adPending or mainPending until consentReady is set, and
 * onConsentFinished resumes them. mainLaunched and adShown stop the main screen from opening
 * twice, and pendingRefresh makes onResume restart loading after a notification click.
 */
package com.video.player.easy.downloader.ui.open

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.View
import android.view.WindowInsets
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ads2.LoadType
import app.ads2.AdManager
import app.ads2.ConsentManager
import app.report.EventReporter
import com.video.player.easy.downloader.ui.base.BaseActivity
import com.google.android.material.datepicker.c_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.receiver.HdFirebaseMessagingService
import com.video.player.easy.downloader.tool.addObserver
import com.video.player.easy.downloader.tool.cancelSafely
import com.video.player.easy.downloader.tool.clickWithDebounce
import com.video.player.easy.downloader.ui.file.BrowserLauncher
import com.video.player.easy.downloader.ui.main.MainActivity
import databinding.ActivityOpenBinding
import event.AppEvent
import event.OpenPageEvent
import util.StatusBarUtils
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.Tracker
import app.open.extractUrl
import push.PushReporter
import app.state.AppState
import app.launch.LaunchCompleted
import app.browser.AppScope
import app.browser.PrefsStore
import app.browser.UrlUtils

/**
 * 应用启动页：负责广告预加载、权限引导、通知点击解析与主页跳转。
 */
class OpenActivity : BaseActivity<ActivityOpenBinding>() {

    /**
     * True while the stored flag written by the Start button is unset. It picks the agreement page
     * instead of the progress bar and is recomputed only in onCreate.
     */
    var showWelcome = false
    /**
     * Set by handleLaunchMode when the intent carries a notification type, a mfEtooBqPt extra or a
     * link_url extra. It decides whether openMainActivity forwards notification extras to the main
     * screen.
     */
    var fromLauncher = false
    /**
     * Set only when a view link arrives while BaseApplication.isReady(). The link then opens in
     * the browser screen and this screen finishes without starting the main screen.
     */
    var openDirectly = false
    /**
     * Link taken from an ACTION_VIEW intent. While it is non-empty, initView and onResume return
     * early so the normal loading flow does not run, and openMainActivity passes it on as
     * KEY_INTENT_URL.
     */
    var intentUrl: String? = null
    /**
     * Built on the first access to manager, so the consent manager is created only once
     * requestConsent needs it.
     */
    val managerLazy = lazy { ConsentManager(this) }
    val manager: ConsentManager get() = managerLazy.value
    /**
     * Gate for both the open ad and the main screen. It is set by the stored consent flag, by a
     * non-empty TCF string in the default preferences, or by onConsentFinished.
     */
    var consentReady = false

    /**
     * True once AdManager.showOpenAd reports an ad as shown. A later onResume then treats the ad
     * as left and opens the main screen.
     */
    var adShown = false
    /**
     * Set when openMainActivity was asked for before consent was ready, so that onConsentFinished
     * can replay it.
     */
    var mainPending = false
    /**
     * Set when tryShowAd was called before consent was ready. onConsentFinished retries the ad
     * first, ahead of any waiting main-screen request.
     */
    @JvmField
    var adPending = false

    /**
     * Once true, openMainActivity and tryShowAd do nothing, so the main screen starts at most once
     * per instance.
     */
    var mainLaunched = false
    /**
     * Set by trackNotifyClick, and by startWelcome when the application is not ready yet. The next
     * onResume on the returning-user path restarts preloading and the entry animations.
     */
    @JvmField
    var pendingRefresh = false
    /**
     * Intent from onCreate or from the latest onNewIntent. openMainActivity reads the
     * notification, push and link extras from it.
     */
    var launchIntent: Intent? = null
    /**
     * elapsedRealtime at creation, or at a refresh in onResume. It is used to report whole seconds
     * until the main screen opens: 4700 ms elapsed reports time=4.
     */
    var startTime = 0L
    var preloadJob: Job? = null
    /**
     * Makes the consent check in initData run only once, even if initData is called again.
     */
    val initialized = AtomicBoolean(false)
    var progressAnimator: ObjectAnimator? = null
    var welcomeAnimator: AnimatorSet? = null
    /**
     * True while the progress bar runs. Back presses then show a wait toast instead of leaving.
     */
    var loadingInProgress = false
    var progressStep = 0
    /**
     * Set while the system notification prompt is open on the first run. onResume then calls
     * requestConsent once the prompt has closed.
     */
    var permissionPending = false
    /**
     * Tells onResume to check the permission result exactly once after the prompt.
     */
    var permissionNoticePending = false
    /**
     * Guard that lets startWelcome run once per animateViews cycle. Several timers and listeners
     * call startWelcome, and animateViews clears this flag to allow the next cycle.
     */
    var consentGiven = false
    /**
     * Set by a push of type "3". It makes openMainActivity add KEY_HOME whether or not the launch
     * came from a notification.
     */
    var homeRequested = false

    override fun createBinding(): ActivityOpenBinding {
        return ActivityOpenBinding.inflate(layoutInflater)
    }


    override fun initWindow() {

        prepareWindow()

        supportActionBar?.hide()

        // Android 8.0 上清除 Activity 的屏幕方向设置
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O &&   // android 26
            isTranslucentTheme()
        ) {
            try {
                val field = Activity::class.java.getDeclaredField("mActivityInfo")
                field.isAccessible = true
                val info = field.get(this) as ActivityInfo
                // -1 即 ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                info.screenOrientation = -1
                field.isAccessible = false
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // From API 28 the window attributes are copied, passed to a_2.D and written back. Only the
        // write-back applies a change to the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            android.support.v4.media.session.a_2.D(layoutParams)
            window.attributes = layoutParams
        }
    }


    override fun initData() {

        // The entry animations start on every call; only the consent lookup below is guarded.
        animateViews()

        if (!initialized.getAndSet(true)) {

            // 隐私协议
            val consentDone = PrefsStore.getBoolean("fDmOSSPdTx", false)
            PrefsStore.getBoolean("HeTzFlglgo", false)
            if (consentDone) {
                consentReady = true
                permissionPending = false
            } else {
                // Otherwise consent counts as ready once a non-empty IABTCF_TCString is found in
                // the default preferences, either now or after any later preference change.
                // OpenActivityMonitor removes the listener on destroy. Errors are swallowed, so
                // consent simply stays pending.
                try {
                    val sp = PreferenceManager.getDefaultSharedPreferences(this)
                    val sKey = "IABTCF_TCString"

                    val checkConsent = {
                        if (!sp.getString(sKey, null).isNullOrEmpty()) {
                            consentReady = true
                        }
                    }
                    checkConsent()
                    val consentListener =
                        SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> checkConsent() }
                    sp.registerOnSharedPreferenceChangeListener(consentListener)
                    lifecycle.addObserver(OpenActivityMonitor(sp, consentListener))
                } catch (e: Throwable) {
                }
            }
        }

        // The callback given here calls tryShowAd, which returns at once after an ad or the main
        // screen has been shown.
        androidx.appcompat.app.b_2.v(AppEvent::class.java.name).a(this) { tryShowAd() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // System bars are hidden through the insets controller from API 30, and through the older
        // immersive flags below that.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            window.insetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                hide(WindowInsets.Type.statusBars())
            }
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

        EventReporter.logEvent(1, "Start_page_show_first")

        // 关闭其他页面
        runCatching {
            // Finishes every tracked activity that is not a BaseActivity and removes it from the
            // list. filter iterates over a copy, and runCatching keeps any failure from stopping
            // start-up.
            BaseApplication.activities.filter { it !is BaseActivity<*> }.forEach {
                it.finish()
                BaseApplication.activities.remove(it)
            }
        }.onFailure {
            it.message
        }

        // 设置透明状态栏
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
        val config = BaseApplication.instance.resources.configuration
        // Status bar icons are dark unless the application configuration is in night mode.
        setLightStatusBar((config.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES)
        // A view link is being handled, so push setup and the open-page event are skipped.
        if (!intentUrl.isNullOrEmpty()) return

        val intent = this.intent
        handleLaunchMode(intent)

        if (!fromLauncher) {
            val graceMs = TimeUnit.SECONDS.toMillis(30)
            val now = SystemClock.elapsedRealtime()
        }

        // Only for returning users: an OpenPageEvent is handed over and push setup starts in the
        // background.
        if (!showWelcome) {
            androidx.appcompat.app.b_2.v(OpenPageEvent::class.java.name).e(OpenPageEvent())
            AppScope.launch { HdFirebaseMessagingService.initPush() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // All of these steps run before super.onCreate, so showWelcome, fromLauncher, intentUrl
        // and launchIntent are already set when the base class's creation runs.
        startTime = SystemClock.elapsedRealtime()
        intentUrl = null

        EventReporter.logEvent("ED_Start_page_show", null)

        // Loading is forced and switched to preload mode, then preloading starts in the lifecycle
        // scope.
        AdManager.setForceLoad(true)

        AdManager.setLoadMode(LoadType.PRELOAD)

        lifecycleScope.launch { AdManager.preload() }
        AdManager.loadJob?.cancel()

        // A missing stored flag means first run. View links are handled here only for returning
        // users.
        showWelcome = !PrefsStore.getBoolean("fbzpxqjVLM", false)
        if (!showWelcome) {
            handleViewIntent(intent)
        } else {
            // 埋点欢迎页展示
            EventReporter.logEvent("ED_Start_page_show_welcome", null)
        }

        launchIntent = intent

        handleLaunchMode(intent)

        // 推送
        handlePushIntent(intent)

        // Only intents from a notification or link get click tracking, which also sets
        // pendingRefresh.
        if (fromLauncher) {
            // 处理通知点击
            trackNotifyClick(intent)
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * Reuses this screen for a new launch. It clears the previous link and replays the push,
     * launch-mode, notification and view-link handling on the new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intentUrl = null
        launchIntent = intent

        intent?.let { inte ->
            // 推送
            handlePushIntent(inte)

            handleLaunchMode(inte)

            if (fromLauncher) {
                // 处理通知点击
                trackNotifyClick(inte)
            }

            // 执行其他Intent处理逻辑
            handleViewIntent(inte)
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back is blocked while the progress bar runs, so the ad and main-screen flow is not cut
        // short.
        if (loadingInProgress) {
            try {
                Toast.makeText(this,R.string.FD_pls_wait,Toast.LENGTH_SHORT).show()
            } catch (e: Throwable) {
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {

        try {
            super.onResume()

            // 通知权限开启 埋点
            if (permissionNoticePending) {
                permissionNoticePending = false
                val isOpenPermission = Tracker.isEnabled(true)
                if (isOpenPermission) {
                    EventReporter.reportEventWithArg("ED_Perm_notice_enable", "system")

                    AppScope.launch {
                        HdFirebaseMessagingService.initPush()
                    }
                }
            }

            if(!intentUrl.isNullOrEmpty()) return

            if (!showWelcome) {
                // After a notification click on a screen that is already running, loading starts
                // over. The timer restarts, ad state and pending tasks are cleared, the bar is
                // hidden at 0 with its animator and preload job cancelled, preloading restarts,
                // and animateViews runs again with consentGiven cleared.
                if (pendingRefresh) {
                    startTime = SystemClock.elapsedRealtime()
                    adShown = false
                    pendingTasks.clear()
                    viewBinding.pbWelcome.visibility = View.GONE
                    preloadJob?.cancel()
                    progressAnimator?.cancelSafely()
                    progressAnimator = null
                    viewBinding.pbWelcome.progress = 0
                    AdManager.setForceLoad(true)
                    AdManager.setLoadMode(LoadType.PRELOAD)
                    lifecycleScope.launch { AdManager.preload() }

                    consentGiven = false
                    animateViews()
                    pendingRefresh = false
                } else if (adShown) {
                    openMainActivity()
                }
            } else {
                // On first run, consent gathering continues once the permission prompt has closed.
                if (permissionPending) {
                    requestConsent()
                } else if (adShown) {
                    openMainActivity()
                }
            }
        } catch (e: Throwable) {
            // Any failure during resume restarts this screen with the same intent and a fade
            // transition.
            val restartIntent = intent
            finish()
            startActivity(restartIntent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        }
    }

    override fun onRelease() {
        // Stops the preload task that startProgressAnimation started, when the base class releases
        // the screen.
        preloadJob?.cancel()
    }

    fun handleLaunchMode(intent: Intent) {
        // fromLauncher is true when any of the three extras is present. For example,
        // KEY_NOTIFY_TYPE 103 gives true, and no extras gives false.
        val notifyType = intent.getIntExtra("KEY_NOTIFY_TYPE", 0)
        val mfUrl = intent.getStringExtra("mfEtooBqPt")
        val linkUrl = intent.getStringExtra("link_url")

        when {
            notifyType > 0 -> {
                fromLauncher = true
            }

            !mfUrl.isNullOrEmpty() -> {
                fromLauncher = true
            }

            !linkUrl.isNullOrEmpty() -> {
                fromLauncher = true
            }

            else -> {
                fromLauncher = false
            }
        }
    }

    /**
     * 处理来自推送消息的Intent
     */
    fun handlePushIntent(intent: Intent?) {
        val type = intent?.getStringExtra("type")
        val linkUrl = intent?.getStringExtra("link_url")

        val copyId = intent?.getStringExtra("copy_id")
        val videoId = intent?.getStringExtra("video_id")

        // Types "1" to "3" are reported as push clicks. Type "3" also asks for the home tab in
        // openMainActivity.
        when (type) {
            "1" -> {
                EventReporter.reportEventWithArg("ED_push_click", "hot")
            }

            "2" -> {
                EventReporter.reportEventWithArg("ED_push_click", "traps")
            }

            "3" -> {
                homeRequested = true
                EventReporter.reportEventWithArg("ED_push_click", "callback")
            }
        }

        // Any non-empty type, known or not, is passed on to PushReporter with the link, copy id,
        // video id and intent on the IO dispatcher. MainScope is not tied to this activity, so the
        // report runs on after the activity finishes.
        if (type.isNullOrEmpty()) return

        // 异步处理
        MainScope().launch(Dispatchers.IO) { PushReporter.report(type, linkUrl, copyId, videoId, intent) }
    }

    fun handleViewIntent(intent: Intent?) {

        // Only ACTION_VIEW intents are handled, and only the first resolved activity that belongs
        // to this app decides the outcome.
        if (intent == null || intent.action != Intent.ACTION_VIEW) return

        val resolveInfoList =
            packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resolveInfoList) {
            if (resolveInfo.activityInfo.packageName == packageName) {
                // openDirectly is set before the link is checked, so it can become true even when
                // the extracted link turns out empty.
                if (BaseApplication.isReady()) {
                    openDirectly = true
                }
                // The raw data URI is reduced by UrlUtils.extractUrl. An empty result ends the
                // loop without opening anything.
                intentUrl = intent.data?.toString()
                intentUrl = UrlUtils.extractUrl(intentUrl)
                if (intentUrl.isNullOrEmpty()) break
            } else {
                continue
            }

            // When the application is ready, the link opens straight in the browser screen and
            // this screen finishes. Otherwise openMainActivity forwards it, waiting for consent if
            // needed.
            if (openDirectly) {
                BrowserLauncher.open(this,intentUrl!!,true)
                finish()
            } else {

                (if (intentUrl.isNullOrEmpty()) Unit else openMainActivity() )
            }
            break
        }
    }

    fun trackNotifyClick(intent: Intent) {

        // The clicked notification is cancelled first, when it carries a positive id.
        val notifyId = intent.getIntExtra("KEY_NOTIFY_ID", 0)
        if (notifyId > 0) {
            NotificationManagerCompat.from(this).cancel(notifyId)
        }

        val notifyType = intent.getIntExtra("KEY_NOTIFY_TYPE", 0)
        val notifyBehav = intent.getIntExtra("KEY_NOTIFY_FROM", 0)
        // Labels depend on KEY_NOTIFY_FROM. With from 1, type 103 reports "download"; with any
        // other from value, it reports "downloading". Type 108 is reported only when from is 1,
        // and type 101 only when it is not.
        if (notifyBehav == 1) {
            when (notifyType) {
                103 -> {
                    EventReporter.reportEventWithArg("ED_Stay_push_click", "download")
                    c_2.c(EventReporter.analytics, "download")
                }

                108 -> {
                    EventReporter.reportEventWithArg("ED_Stay_push_click", "setting")
                    c_2.c(EventReporter.analytics, "setting")
                }

                109 -> {
                    EventReporter.reportEventWithArg("ED_Stay_push_click", "clip")
                    c_2.c(EventReporter.analytics, "clip")
                }
            }
        } else {
            when (notifyType) {
                101 -> {
                    EventReporter.reportEventWithArg("ED_push_click", "downloaded")
                    c_2.a(EventReporter.analytics, "downloaded")
                }

                102 -> {
                    EventReporter.reportEventWithArg("ED_push_click", "retain")
                    c_2.a(EventReporter.analytics, "retain")
                }

                103 -> {
                    EventReporter.reportEventWithArg("ED_push_click", "downloading")
                    c_2.a(EventReporter.analytics, "downloading")
                }

                110 -> {
                    EventReporter.reportEventWithArg("ED_push_click", "traps_home")
                    c_2.a(EventReporter.analytics, "traps_home")
                }
                403 -> {
                    EventReporter.reportEventWithArg("ED_push_click", "callback")
                    c_2.a(EventReporter.analytics, "callback")
                }
                401 -> {
                    EventReporter.reportEventWithArg("ED_push_click", "hot")
                    c_2.a(EventReporter.analytics, "hot")
                }

                402 -> {
                    EventReporter.reportEventWithArg("ED_push_click", "traps")
                    c_2.a(EventReporter.analytics, "traps")
                }
            }
        }

        // Set for every notification or link launch, even one whose type reported nothing, so the
        // next returning-user onResume restarts loading.
        pendingRefresh = true
    }

    // 首次显示欢迎页，记录统计，检查通知权限
    fun startWelcome() {
        // 防止重复调用
        if (consentGiven) return
        consentGiven = true

        // First run: notification permission, then the agreement controls.
        if (showWelcome) {
            val isPermissionAsked: Boolean
            // On API 33 and above, the permission is requested from the current activity with
            // request code 7653 when it is denied. The flow then waits, and permissionPending
            // makes onResume call requestConsent after the prompt.
            if (Build.VERSION.SDK_INT >= 33) {
                val activity = BaseApplication.currentActivity
                if (activity != null && ContextCompat.checkSelfPermission(
                        activity,
                        "android.permission.POST_NOTIFICATIONS"
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf("android.permission.POST_NOTIFICATIONS"),
                        7653
                    )
                    isPermissionAsked = true
                } else {
                    isPermissionAsked = false
                }
            } else {
                // Below API 33 there is no runtime prompt. A notification with id 703 is posted on
                // the download channel and cancelled from a coroutine, then consent continues
                // directly.
                val application = BaseApplication.instance
                val builder = NotificationCompat.Builder(application, "CHAN_DOWNLOAD_NOTIFY")
                builder.setContentTitle(null)
                builder.setSmallIcon(R.mipmap.ic_notice)
                builder.setAutoCancel(true)
                builder.setContentText("Permission Check")
                val notification = builder.build()
                NotificationManagerCompat.from(application).notify(703, notification)
                MainScope().launch {
                    NotificationManagerCompat.from(BaseApplication.instance).cancel(703)
                }
                isPermissionAsked = false
            }
            if (isPermissionAsked) {
                EventReporter.reportEventWithArg("ED_Perm_notice_show", "system")
                permissionPending = true
                permissionNoticePending = true
            } else {
                requestConsent()
            }
            // Shows the agreement controls at full opacity, which the entry animation does not
            // fade in.
            viewBinding.pbWelcome.visibility = View.GONE
            viewBinding.btnStart.alpha = 1f
            viewBinding.cbContent.alpha = 1f
            viewBinding.flContent.alpha = 1f
            viewBinding.btnStart.visibility = View.VISIBLE
            viewBinding.cbContent.visibility = View.VISIBLE
            viewBinding.flContent.visibility = View.VISIBLE

            // Tapping either text line toggles the checkbox, and the checkbox state enables or
            // disables the Start button.
            viewBinding.tvFirst.clickWithDebounce {
                viewBinding.cbContent.isChecked = !viewBinding.cbContent.isChecked
            }
            viewBinding.tvThree.clickWithDebounce {
                viewBinding.cbContent.isChecked = !viewBinding.cbContent.isChecked
            }
            // 开始按钮
            viewBinding.btnStart.clickWithDebounce {
                // Accepting the welcome page is stored, so later starts skip it.
                PrefsStore.putValue(true, "fbzpxqjVLM")
                // Swaps the agreement for the progress bar and starts loading, unless an ad or a
                // main-screen request is already waiting.
                onConsentFinished(true)
            }

            viewBinding.cbContent.setOnCheckedChangeListener { _, isChecked ->
                viewBinding.btnStart.isEnabled = isChecked
            }

            // The button animation is tied to the lifecycle through addObserver and is cancelled
            // when Start is pressed.
            welcomeAnimator = AnimatorInflater.loadAnimator(this, R.animator.welcome_animation) as AnimatorSet
            welcomeAnimator?.setTarget(viewBinding.btnStart)
            welcomeAnimator?.addObserver(lifecycle)

            welcomeAnimator?.start()
        } else {

            // Returning users: consent is gathered while the bar shows. Loading starts only if the
            // application is ready; otherwise pendingRefresh defers it to onResume.
            requestConsent()

            viewBinding.pbWelcome.visibility = View.VISIBLE
            viewBinding.btnStart.visibility = View.GONE
            viewBinding.cbContent.visibility = View.GONE
            viewBinding.flContent.visibility = View.GONE

            if (!BaseApplication.isReady()) {
                pendingRefresh = true
            } else {
                startLoading()
            }
        }
    }

    // 隐私同意流程结束后的处理
    fun onConsentFinished(showProgress: Boolean) {
        // Reached from the gatherConsent callback, from requestConsent when ads can already be
        // requested or it fails, and from the Start button. A waiting ad comes first, then a
        // waiting main screen. Only on first run with showProgress true is the agreement replaced
        // by the bar. With showProgress false and nothing waiting, it only unblocks consent.
        if (isDestroyed || isFinishing) return
        consentReady = true
        permissionPending = false
        if (adPending) {
            runOnUi { tryShowAd() }
        } else if (mainPending) {
            openMainActivity()
        } else if (showWelcome && showProgress) {
            welcomeAnimator?.cancelSafely()
            viewBinding.btnStart.visibility = View.GONE
            viewBinding.cbContent.visibility = View.GONE
            viewBinding.flContent.visibility = View.GONE
            viewBinding.pbWelcome.visibility = View.VISIBLE
            viewBinding.pbWelcome.alpha = 1f
            startLoading()
        }
    }

    fun startLoading() {
        // Whether or not the launch came from a notification, an open ad that is already loaded is
        // shown at once; otherwise the progress animation waits for one.
        if (fromLauncher) {
            if (AdManager.isOpenAdReady()) showAdAndFinish() else startProgressAnimation()
        } else {
            if (AdManager.isOpenAdReady()) showAdAndFinish() else startProgressAnimation()
        }
    }

    fun requestConsent() {
        runCatching {
            // A stored done flag unblocks everything without asking again. Otherwise the stored id
            // is passed only when HeTzFlglgo is true, and an empty string when it is not.
            val consentDone = PrefsStore.getBoolean("fDmOSSPdTx", false)
            val useConsentId = PrefsStore.getBoolean("HeTzFlglgo", false)
            if (consentDone) {
                consentReady = true
                permissionPending = false
                return@runCatching
            }
            val consentId = PrefsStore.getString("YzkBOCudLD", "WdnOOjSXdG")
            manager.gatherConsent(if (!useConsentId) "" else consentId, true) { onConsentFinished(true) }
            // If the consent information already allows ad requests, the flow continues now
            // without the progress swap. Any exception also ends consent, so a failure never
            // blocks start-up.
            if (manager.consentInformation?.canRequestAds() ?: false) {
                onConsentFinished(false)
            }
        }.onFailure {
            onConsentFinished(false)
        }
    }

    fun startProgressAnimation() {
        loadingInProgress = true
        // Two paths race here. This coroutine waits for the current ad load and shows the ad if
        // one is ready. The 11-second bar, when it ends, cancels the coroutine and tries the ad,
        // opening the main screen if none shows.
        val adWaitJob = lifecycleScope.launch {
            AdManager.loadJob?.join()
            if (AdManager.isOpenAdReady()) showAdAndFinish()
        }

        val animator = ObjectAnimator.ofInt(
            viewBinding.pbWelcome, "progress", 100
        ).apply {
            duration = 11000
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    adWaitJob.cancel()
                    if (!tryShowAd()) openMainActivity()
                }
            })
            addObserver(lifecycle)
        }
        progressAnimator = animator
        animator.start()

        // When the stored NiWAPyZwgo flag is true, the preload job tries to show an ad at once
        // instead of waiting for the load.
        val isCold = PrefsStore.getBoolean("NiWAPyZwgo", false)
        progressStep = 0

        preloadJob = lifecycleScope.launch {
            if (isCold) {
                tryShowAd()
            }
        }
    }

    fun showAdAndFinish() {

        // Leaves preload mode, stops the slow bar and the preload job, and tries the ad in a
        // coroutine.
        AdManager.setLoadMode(LoadType.DEFAULT)

        progressAnimator?.cancelSafely()
        preloadJob?.cancel()

        val showJob = lifecycleScope.launch { tryShowAd() }

        // Fills the bar from its current value to max in 500 ms. For example, a bar at 40 of 100
        // fills the remaining 60 in half a second. At the end, the main screen opens if no ad was
        // shown.
        val start = viewBinding.pbWelcome.progress
        ObjectAnimator.ofInt(viewBinding.pbWelcome, "progress", start, viewBinding.pbWelcome.max).apply {
            duration = 500
            addObserver(lifecycle)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    showJob.cancel()
                    if (!adShown) openMainActivity()
                }
            })
        }.start()
    }

    fun tryShowAd(): Boolean {
        // Returns false after an ad or the main screen. Without consent, it records adPending for
        // onConsentFinished and returns false. Otherwise it returns showOpenAd's result, and the
        // callback passed to showOpenAd opens the main screen.
        if (adShown || mainLaunched) return false
        return if (consentReady) {
            adShown = AdManager.showOpenAd(
                this,
                "FD_Ad_open",
                false
            ) { openMainActivity() }
            adShown
        } else {
            adPending = true
            false
        }
    }

    fun openMainActivity() {
        // Set even when the method returns early below.
        AppState.isHotStart = true

        // 隐私同意未完成时先挂起，待同意后再跳转
        if (!consentReady) {
            mainPending = true
            return
        }

        if (!mainLaunched) {

            // 标记成功
            mainLaunched = true
            BaseApplication.launchState = LaunchCompleted

            if (showWelcome && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                HdFirebaseMessagingService.initPush()
            }

            // 关闭除 OpenActivity 和 MainActivity 之外的所有 Activity
            val toKeep: Set<Class<*>> = setOf(OpenActivity::class.java, MainActivity::class.java)
            // Finishes every tracked activity other than these two classes and removes it from the
            // list.
            BaseApplication.activities.filter { it.javaClass !in toKeep }
                .forEach {
                    it.finish(); BaseApplication.activities.remove(it)
                }


            if (fromLauncher) {

                val intent = Intent(this, MainActivity::class.java)
                launchIntent?.let { inte ->
                    // KEY_NOTIFY_TYPE
                    val notifyType = inte.getIntExtra("KEY_NOTIFY_TYPE", 0)

                    // KEY_NOTIFY_FROM
                    val notifyBehav = inte.getIntExtra("KEY_NOTIFY_FROM", 0)

                    val notifyId = inte.getIntExtra("KEY_NOTIFY_ID", -1)
                    if (notifyId > 0) {
                        NotificationManagerCompat.from(this).cancel(notifyId)
                    }

                    // Notification type maps to INTENT_MODE. For example, 101 maps to 3 and also
                    // sets BaseActivity.autoLoad, 107 maps to 3 as well, 401 to 403 map to 4, and
                    // any other type maps to -1.
                    val mode = when (notifyType) {
                        101 -> {
                            BaseActivity.autoLoad = true
                            3
                        }

                        102 -> 2
                        103 -> 1
                        104 -> 5
                        107 -> 3
                        108 -> 7
                        109 -> 8
                        401,
                        402,
                        403 -> 4

                        else -> -1
                    }

                    // Notifications with from 1 restart push setup at most once per 24 hours,
                    // using the stored timestamp. A last run 25 hours ago runs setup and stores
                    // now; one 3 hours ago skips it.
                    if (notifyBehav == 1) {
                        val lastTime = PrefsStore.getLong("SaHANvwxRm", 0L)
                        val isOverOneDay = System.currentTimeMillis() - lastTime > 1000L * 60 * 60 * 24
                        if (isOverOneDay) {
                            PrefsStore.putLong(System.currentTimeMillis(), "SaHANvwxRm")

                            AppScope.launch { HdFirebaseMessagingService.initPush() }
                        }
                    }

                    intent.putExtra("INTENT_MODE", mode)
                    intent.putExtra("INTENT_FROM", notifyBehav)
                }

                // 外部跳转
                if (!intentUrl.isNullOrEmpty()){
                    intent.putExtra("KEY_INTENT_URL", intentUrl)
                }

                // mfEtooBqPt
                launchIntent?.getStringExtra("mfEtooBqPt")?.let {
                    if (it.isNotEmpty()) {
                        intent.putExtra("KEY_INTENT_URL", it)
                    }
                }

                // KEY_HOME comes either from a "type" extra of "3" or from homeRequested.
                launchIntent?.getStringExtra("type")?.let {
                    if ("3" == it) {
                        intent.putExtra("KEY_HOME", true)
                    }
                }

                if (homeRequested) {
                    intent.putExtra("KEY_HOME", true)
                }

                // link_url
                launchIntent?.getStringExtra("link_url")?.let {
                    if (it.isNotEmpty()) {
                        intent.putExtra("KEY_INTENT_URL", it)
                    }
                }

                startActivity(intent)

            } else {

                // A normal start carries only the view link and the home flag; no notification
                // extras are read.
                val intent = Intent(this, MainActivity::class.java)
                // 外部跳转
                if (!intentUrl.isNullOrEmpty()){
                    intent.putExtra("KEY_INTENT_URL", intentUrl)
                }

                if (homeRequested) {
                    intent.putExtra("KEY_HOME", true)
                }

                startActivity(intent)
            }

            // 统计初始化到主页面创建的时长差
            if (startTime != 0L) {
                EventReporter.reportEventWithArg("ED_inittomain",
                    "time=${(SystemClock.elapsedRealtime() - startTime) / 1000}"
                )
            }

            // finish is called from a lifecycle-scope coroutine, so it does not run once the
            // lifecycle has been destroyed.
            lifecycleScope.launch {
                // 确保加载页被销毁
                finish()
            }

        }
    }

    fun animateViews() {
        // Resets the loading and startWelcome guards, because onResume calls this method again for
        // a refresh.
        loadingInProgress = false
        consentGiven = false
        val views = if (showWelcome) listOf(viewBinding.ivTop, viewBinding.tvMid) else listOf(
            viewBinding.ivTop, viewBinding.tvMid, viewBinding.pbWelcome
        )
        // 2200 ms is split across the animated views. Two views get 1100 ms each, and three get
        // 733 ms each with Long division. The logo starts at 0, the text after one duration, and
        // the bar after two.
        val duration = 2200L / views.size

        // icon淡入
        viewBinding.ivTop.apply {
            alpha = 0f
            animate().setDuration(duration).alpha(1f).start()
        }

        // 动画未回调时的兜底
        lifecycleScope.launch {
            // Fallback for first run if the text listener never fires. It runs after two
            // durations, 2200 ms. The consentGiven guard makes a second startWelcome call return
            // at once.
            delay(duration * 2)
            if (showWelcome) startWelcome()
        }


        viewBinding.tvMid.run {
            alpha = 0f
            val anim = animate().setStartDelay(duration).setDuration(duration).alpha(1f)
            if (showWelcome) anim.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    startWelcome()
                }
            })
            anim.start()
        }

        // Returning users: the end of the bar fade and a timer at three durations (2199 ms) both
        // call startWelcome. If setting up the animation fails, startWelcome is called directly.
        if (!showWelcome) {
            runCatching {
                viewBinding.pbWelcome.run {
                    alpha = 0f
                    animate()
                        .setDuration(duration)
                        .alpha(1f)
                        .setStartDelay(duration * 2)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                startWelcome()
                            }
                        })
                        .start()
                }
                lifecycleScope.launch {
                    delay(duration * 3)
                    startWelcome()
                }
            }.onFailure {
                startWelcome()
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Throws while binding is null, so it must only be read while the view exists.
     */
    val viewBinding: ActivityOpenBinding
        get() = binding!!
}
