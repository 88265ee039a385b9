/*
 * Runs a guide screen that lists supported apps, hosts a WebView through BrowserController and
 * counts the videos VideoStore has detected for downloadPath. initView sets up the window, list,
 * click listeners and any URL passed in the intent, then registers eight GuideTabObserver
 * instances, one per event class. loadNativeAd, onResume and onPause share the flags isResumed,
 * adPending and adVisible and the job adJob to pace native ad requests around a 30-second window.
 * Each resume also recounts detected videos.
 */
package com.video.player.easy.downloader.ui.guide

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.b_2
import androidx.emoji2.text.o_2
import com.google.gson.internal.d_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.base.BaseActivity
import com.video.player.easy.downloader.ui.file.FileNameUtils
import app.util.ResourceUtils
import app.bookmark.menu.AddToDownloadDialog
import ads.bidding.NativeAd2
import app.browser.PrefsStore
import app.browser.AppScope
import app.browser2.WebViewHolder
import app.browser2.BrowserController
import store.VideoStore
import app.ads2.AdManager
import app.download.DownloadPlacement
import app.download.UrlTitle
import bus.DownloadEvent
import app.download.LocalDownload
import bus.TaskEvent
import bus.RefreshEvent
import bus.StatusEvent
import bus.ResultEvent
import app.download.NamedLink
import app.detect.dialog.DetectDialog
import databinding.RenameFileSuspendLambda
import databinding.ActivityGuideBinding
import common.AppState
import common.AdJob
import kotlinx.coroutines.launch
import events.EventCallback
import app.report.EventReporter
import app.serial.SerialHelpers
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.lifecycleScope
import guidetab.GuideAppItem
import app.guide.GuideTabAdapter
import app.guide.GuideTabClickListener
import app.guide.GuideTabLoadJob
import app.guide.GuideTabObserver
import app.guide.GuideTabRefreshJob
import app.guide.GuideTabDelayedJob
import kotlin.jvm.internal.Ref
import app.coroutines.CoroutineScopes

class GuideTabActivity : BaseActivity<ActivityGuideBinding>() {
    companion object {
        const val DEFAULT_TAB = 0
        /**
         * The event name depends on WebViewHolder.paused. Exactly one detected video goes straight
         * to GuideTabLoadJob on AppScope with a copy of the list, while zero or several open
         * DetectDialog with the whole list.
         */
        fun showDetectorResult(activity: GuideTabActivity) {
            val viuFilePaths = activity.downloadPath

            val list = VideoStore.getDetectedVideos(viuFilePaths)
            EventReporter.reportEvent(
                if (WebViewHolder.paused) "ED_Tutorial_download_detector" else "ED_Browser_download_detector",
                null
            )
            if (list.size == 1) {
                AppScope.launch { GuideTabLoadJob(activity, ArrayList(list))() }
            } else {
                val detectDialog = DetectDialog().apply {
                    setData(list, null)
                }
                detectDialog.show(activity.supportFragmentManager, "")
            }
        }
    }

    val webViewModel: BrowserController by lazy { BrowserController(this) }

    val appAdapter: GuideTabAdapter by lazy { GuideTabAdapter(this) }

    var downloadPath: String? = null
    var downloadCount: Int = 0
    var actionUrl = ""
    var isLoading = false
    var downloadDialog: AddToDownloadDialog? = null

    ///NativeAd
    var adPending = true
    /**
     * Elapsed-realtime milliseconds of the last request that reached AdManager.loadNative. It
     * starts at 0, so on the first resume the elapsed time is the whole uptime and the 30-second
     * window has already passed.
     */
    var lastAdRequestTime = 0L

    val downloadBinding: RenameFileSuspendLambda by lazy {
        binding.incDownload
    }

    /**
     * Set in onResume and cleared in onPause. loadNativeAd defers while it is false, so onResume
     * sets it before any load.
     */
    @get:JvmName("resumedFlag")
    var isResumed = false

    /**
     * Holds the last non-null ad from AdManager.loadNative; a null result keeps the earlier ad
     * here, and onDestroy destroys whatever it holds.
     */
    var nativeAd: NativeAd2? = null
    var hasAdLoaded = false
    var adJob: AdJob? = null


    var lastClickTime: Long = 0
    /**
     * Cleared only when loadNativeAd hides the ad area on the stored-int check, and set again when
     * a request starts. onResume treats false like a pending ad.
     */
    var adVisible = true

    /**
     * A return inside runCatching leaves loadNativeAd itself because runCatching is inline, and
     * any exception is swallowed. The checks run in this order: destroyed, stored int above zero,
     * ads suspended, not resumed, fast repeat, and BaseApplication.p(). Each deferring case sets
     * adPending so the next resume retries.
     */
    fun loadNativeAd(isUserAction: Boolean, isFromTimer: Boolean) {
        runCatching {
            if (isDestroyed || isFinishing) return
            if (PrefsStore.getInt("WisqCNYCNg", 0) > 0) {
                binding.rlAdParent.visibility = View.GONE
                adVisible = false
                return
            }
            if (BaseApplication.adsSuspended) {
                adPending = true
                return
            }
            if (!isResumed) {
                adPending = true
                return
            }
            if (!isFromTimer) {
                val now = SystemClock.elapsedRealtime()
                // Only non-timer calls are throttled. With lastClickTime 10000 and now 10300, the
                // gap of 300 falls in 1..499 and the call is dropped, but lastClickTime still
                // moves to 10300. A gap of 0 is not treated as fast.
                val fastClick = now - lastClickTime in 1..499
                lastClickTime = now
                if (fastClick) {
                    return
                }
            }
            if (!BaseApplication.p()) {
                adPending = true
                return
            }
            adPending = false
            lastAdRequestTime = SystemClock.elapsedRealtime()
            binding.rlAdParent.visibility = View.VISIBLE
            adVisible = true
            AdManager.loadNative(
                R.layout.native_app,
                this,
                binding.rlAd,
                com.facebook.internal.g_2(this, 5), "FD_App_Native",
                isUserAction
            ).also {
                if (it != null) {
                    nativeAd = it
                }
            }.also {
                // Success is judged on nativeAd, not on the returned value, so a null return after
                // an earlier ad still counts as loaded and keeps the container visible.
                val success = nativeAd != null
                binding.rlAdParent.visibility = if (success) View.VISIBLE else View.GONE
                hasAdLoaded = success
                adPending = !success
            }
        }
    }

    /** The layout's binding under the name the lazy providers read. */
    val viewBinding: ViewBinding? get() = binding

    override fun createBinding(): ViewBinding {
        return ActivityGuideBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initWindow()
        // The 0x30 mask isolates the night bits of uiMode, and 32 is the night-yes value. The
        // status bar reads ResourceUtils' configuration, while the navigation bar below reads the
        // application's resources.
        setLightStatusBar((ResourceUtils.getConfiguration().uiMode and 0x30) != 32)
        // 非夜间模式时使用浅色导航栏
        val lightNavigationBar = (BaseApplication.m().resources.configuration.uiMode and 0x30) != 32
        val decorView = window.decorView
        val systemUiVisibility = decorView.systemUiVisibility
        // 0x10 is the light navigation bar flag. It is cleared in night mode so an earlier light
        // setting does not remain.
        decorView.systemUiVisibility =
            if (lightNavigationBar) systemUiVisibility or 0x10 else systemUiVisibility and 0x10.inv()
        binding.rootCopy.setPadding(0, SerialHelpers.loadCachedVersion(), 0, 0)
        binding.tvTitle.setText(R.string.FD_form_social_app)
        webViewModel.setupContainer(binding.webviewContainer)
        webViewModel.callback = EventCallback(this, 8)
        binding.ivTitleBack.setOnClickListener(
            GuideTabClickListener(o_2.u(binding.ivTitleBack, "ivTitleBack"), 500L, this, 1)
        )

        binding.run {
            tvWays1.text =
                getString(R.string.FD_download_ways1, getString(R.string.show_app_name))
            tvWays2.text =
                getString(R.string.FD_download_ways2, getString(R.string.show_app_name))
            appAdapter.submitList(
                BrowserController.APP_NAMES_ALL.map {
                    GuideAppItem(it, FileNameUtils.getIconRes(it))
                }
            )
            rvApp.adapter = appAdapter

            llShare.setOnClickListener(
                GuideTabClickListener(o_2.w(llShare, "llShare"), 500L, this@GuideTabActivity, 2)
            )
            llCopy.setOnClickListener(
                GuideTabClickListener(o_2.w(llCopy, "llCopy"), 500L, this@GuideTabActivity, 3)
            )
        }
        downloadBinding.llDownload.setOnClickListener(GuideTabClickListener(Ref.LongRef(), 1500L, this, 0))

        val extraHelpName = intent.getStringExtra("KEY_TO_HELP_NAME")
        if (extraHelpName != null) {
            d_2.n(this, extraHelpName, 1)
        }
        // A URL is handled only when both KEY_ACTION and KEY_URL are present: the clipboard action
        // passes it to handleUrlDetected, and any other action loads it.
        val action = intent.getStringExtra("KEY_ACTION")
        if (action != null) {
            intent.getStringExtra("KEY_URL")?.let {
                if (action == "clipboard") {
                    webViewModel.handleUrlDetected(it)
                } else {
                    webViewModel.loadUrl(it)
                }
            }
        }

        // Each event class gets its own GuideTabObserver, told apart by the index 0 to 7 in
        // registration order.
        b_2.v(DownloadEvent::class.java.name).a(this, GuideTabObserver(this, 0))
        b_2.v(UrlTitle::class.java.name).a(this, GuideTabObserver(this, 1))
        b_2.v(NamedLink::class.java.name).a(this, GuideTabObserver(this, 2))
        b_2.v(LocalDownload::class.java.name).a(this, GuideTabObserver(this, 3))
        b_2.v(TaskEvent::class.java.name).a(this, GuideTabObserver(this, 4))
        b_2.v(RefreshEvent::class.java.name).a(this, GuideTabObserver(this, 5))
        b_2.v(StatusEvent::class.java.name).a(this, GuideTabObserver(this, 6))
        b_2.v(ResultEvent::class.java.name).a(this, GuideTabObserver(this, 7))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 199 from any launched activity closes this screen as well; requestCode is
        // not checked.
        if (resultCode == 199) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webViewModel.webViewLazy.value.webView?.destroy()
        nativeAd?.destroy()
    }

    override fun onPause() {
        super.onPause()
        // With isResumed false, later loadNativeAd calls defer, and cancelling adJob stops the job
        // that onResume started.
        isResumed = false
        adJob?.cancel(null)
    }

    // 首次onResume不执行
    var skipNextResume = true

    override fun onResume() {
        super.onResume()
        runCatching {
            EventReporter.reportEvent("ED_Fromapp_page_view", null)
            if (!isResumed) {
                isResumed = true
                runCatching {
                    // For example, a last request 12 s ago gives remain 18000, which a new
                    // GuideTabRefreshJob receives; 40 s ago gives -10000. If adJob is still
                    // active, the ad reloads at once when the window is over or the ad is pending
                    // or hidden; otherwise the running job is left alone.
                    val elapsed = SystemClock.elapsedRealtime() - lastAdRequestTime
                    val remain = 30000L - elapsed
                    if (adJob?.isActive == true) {
                        // 距上次请求超过30秒或广告未展示时重新加载
                        if (remain <= 0 || adPending || !adVisible) {
                            adJob?.cancel(null)
                            loadNativeAd(false, false)
                        }
                    } else {
                        adJob = lifecycleScope.launch { GuideTabRefreshJob(this@GuideTabActivity, remain)() }
                    }
                }
            }

            updateDownloadCount()
        }
        // This is launched outside runCatching, so it runs even when the block above threw.
        if (skipNextResume) {
            skipNextResume = false
        } else {
            CoroutineScopes.mainScope().launch { GuideTabDelayedJob(this@GuideTabActivity)() }
        }
    }

    /**
     * 刷新下载页面直接显示下载数量
     * */
    fun updateDownloadCount() {
        // A count of zero hides the whole download include; any other count shows it at full
        // opacity with the number and the spread view. The spread view is only ever made visible
        // here, and the detecting row is hidden in both cases.
        downloadCount = VideoStore.getDetectedVideos(downloadPath).size

        downloadBinding.llDetecting.visibility = View.GONE
        when (downloadCount) {
            0 -> {
                downloadBinding.root.visibility = View.GONE
                downloadBinding.llDownload.setBackgroundResource(R.drawable.ed_sites_downloads)
                downloadBinding.llDownload.alpha = 0.5f
                downloadBinding.tvDownloadCount.text = "0"
            }

            else -> {
                downloadBinding.root.visibility = View.VISIBLE
                downloadBinding.llDownload.setBackgroundResource(R.drawable.ed_sites_downloads)
                downloadBinding.llDownload.alpha = 1f
                downloadBinding.tvDownloadCount.text = downloadCount.toString()
                downloadBinding.spreadView.visibility = View.VISIBLE
            }
        }

    }


    /**
     * The shared AddToDownloadDialog.adShown flag is set before the dialog is shown, so later
     * calls from any instance return early while it stays true.
     */
    fun showDownloadDialog(fileName: String) {
        if (isFinishing || isDestroyed) return
        if (AppState.isDialogBlocked()) return
        runCatching {
            if (AddToDownloadDialog.adShown) return
            AddToDownloadDialog.adShown = true
            AddToDownloadDialog().apply { this.fileName = fileName }.also {
                downloadDialog = it
            }.showDialog(supportFragmentManager)
        }
    }

}
