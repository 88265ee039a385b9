/*
 * Tracks which activities exist and whether the app is in the foreground, and runs ad, analytics
 * and retention-notification work on those transitions. Foreground entry is detected in
 * onActivityStarted when isStarted flips from false to true. Background entry is detected in
 * onActivityStopped when the started count reaches zero while the last activity is paused and not
 * being recreated. Entering the foreground resets ad state, resumes active ad units, preloads ads
 * and sets pendingAdShow, which the next onActivityResumed consumes to try the back-open ad.
 * Entering the background pauses ad units, dismisses the held dialog and may post a retention
 * notification.
 */
package app.tasks

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import android.os.Bundle
import android.os.SystemClock
import app.ads2.AdManager
import app.ads2.AfterInitCallback
import app.ads2.LoadType
import app.browser.AppScope
import app.browser.DialogHolder
import app.browser.PrefsStore
import app.browser2.VideoWebViewClient
import app.feedback.RatingDialogFragment
import app.listener.OpenAdListener
import app.notify.NotificationConfig
import app.notify.PushNotificationHelper
import app.report.AdSdkState
import app.report.EventReporter
import app.report.SessionStarter
import app.report.SessionTimer
import kotlinx.coroutines.CoroutineScope
import app.report.TimeSource
import app.coroutines.CoroutineScopes
import app.text.AdSdkConfig
import app.video.VideoSniffHelper
import ads.bidding.AdConfig
import ads.bidding.BannerRegistry
import ads.bidding.InterstitialRegistry
import ads.bidding.NativeRegistry
import ads.bidding.RewardRegistry
import ads.bidding.SplashRegistry
import com.google.gson.internal.d_2
import com.google.gson.internal.e_2
import com.google.gson.p_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.open.OpenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.dialog.BaseActivity
import java.net.NetworkInterface
import java.util.Objects

class AppForegroundTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities between onActivityStarted and onActivityStopped; reaching zero is one
     * of the conditions for treating the app as backgrounded.
     */
    private var startedCount = 0
    /**
     * True while the app is considered in the foreground; set by the first start after a
     * background transition and cleared only in onActivityStopped.
     */
    private var isStarted = false
    /**
     * Starts true, is set on every pause and cleared on every resume, so the stop handler only
     * backgrounds the app when no activity is left resumed.
     */
    private var isPaused = true

    // 从后台回到前台后置为true, 下一次onResume时据此展示返回开屏广告
    var pendingAdShow: Boolean = false

    /**
     * Records every created activity and makes it the current one; also loads or initializes the
     * first-launch time.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 首启动时间初始化
        if (BaseApplication.firstLaunchTime == -1L) {
            // -1 means not yet loaded in this process; the stored value is read once, with the
            // same sentinel as the default when nothing is stored.
            BaseApplication.firstLaunchTime = PrefsStore.getLong("QmeTSBzyfS", -1L)
            // Still -1 only on the very first launch, so the time is persisted and SDK
            // initialization starts just that once from here; later processes take the stored
            // value and skip this block.
            if (BaseApplication.firstLaunchTime == -1L) {
                BaseApplication.firstLaunchTime = System.currentTimeMillis()
                PrefsStore.putLong(System.currentTimeMillis(), "QmeTSBzyfS")
                EventReporter.initSdks(AfterInitCallback(7))
            }
        }
        BaseApplication.activities.add(activity)
        BaseApplication.currentActivity = activity
        Objects.toString(activity)
    }

    /**
     * If the destroyed activity was current, the most recently added remaining activity takes its
     * place, or null when none remain; event sending is triggered on every destroy.
     */
    override fun onActivityDestroyed(activity: Activity) {
        BaseApplication.activities.remove(activity)
        if (BaseApplication.currentActivity == activity) {
            BaseApplication.currentActivity = BaseApplication.activities.lastOrNull()
            Objects.toString(BaseApplication.currentActivity)
        }
        EventReporter.startSending(null)
    }

    override fun onActivityPaused(activity: Activity) {
        isPaused = true
    }

    override fun onActivityResumed(activity: Activity) {
        BaseApplication.currentActivity = activity
        Objects.toString(activity)
        isPaused = false
        // 回到前台时展示返回开屏广告
        if (pendingAdShow) {
            pendingAdShow = false
            try {
                val cur = BaseApplication.currentActivity
                if (cur is BaseActivity && cur !is OpenActivity) {
                    // skipBackOpenAd suppresses exactly one back-open ad and is reset when it
                    // does; otherwise the show result goes into backOpenAdShown, which
                    // onActivityStopped clears.
                    if (!BaseApplication.skipBackOpenAd) {
                        AdManager.currentSceneId
                        BaseApplication.backOpenAdShown = AdManager.showOpenAd(cur, "FD_Ad_back_open", true, OpenAdListener())
                    } else {
                        BaseApplication.skipBackOpenAd = false
                    }
                }
            } catch (t: Throwable) {}
        }

        // 评分恢复
        if (activity is BaseActivity) {
            // A registered resumeHandler gets first claim on this resume; when it returns false,
            // or no handler is registered, a pending rating dialog is shown once and its flag
            // cleared.
            val handler = BaseApplication.resumeHandler
            if (handler != null) {
                if (!handler.invoke(activity)) {
                    val fragmentManager = activity.supportFragmentManager
                    if (RatingDialogFragment.pendingShow) {
                        RatingDialogFragment.pendingShow = false
                        d_2.m(RatingDialogFragment.DEFAULT_CONFIG, activity, fragmentManager)
                    }
                }
            } else {
                val fragmentManager = activity.supportFragmentManager
                if (RatingDialogFragment.pendingShow) {
                    RatingDialogFragment.pendingShow = false
                    d_2.m(RatingDialogFragment.DEFAULT_CONFIG, activity, fragmentManager)
                }
            }
            // The handler is one-shot: it is dropped after any BaseActivity resume, whether or not
            // it handled it.
            BaseApplication.resumeHandler = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        // Counted on every start, but the foreground work below runs only on the first start of
        // the process or after a background transition, not on moves between activities.
        startedCount++
        val wasStopped = !isStarted
        isStarted = true
        if (wasStopped) {
            val app = BaseApplication.Companion
            BaseApplication.freshAppStart = true
            // freshAppStart stays true for about one second after foregrounding, until
            // ResetFlagTask clears it.
            CoroutineScopes.appScope().launch { ResetFlagTask().run() }
            app.s(true)

            // 打开次数计数(最多记到2)
            val openCount = PrefsStore.getInt("HtQXIcbwJS", 0)
            // The count saturates at 2: a stored 0 becomes 1, 1 becomes 2, and from then on it is
            // left unchanged.
            if (openCount < 2) PrefsStore.putInt(openCount + 1, "HtQXIcbwJS")

            // 记录最后打开时间
            PrefsStore.putLong(System.currentTimeMillis(), "SCcpOVsiAl")

            // interact_launch 事件 (3小时节流)
            val lastInteract = PrefsStore.getLong("KEY_LAST_REPORT_INTERACT_LAUNCH", 0L)
            // The window is 3 * 60 * 60 * 1000 = 10,800,000 ms; with the last report 2 hours ago
            // (7,200,000 ms) nothing is sent, and with no stored time (0) the difference is the
            // whole epoch time, so the first foreground entry always reports.
            if (System.currentTimeMillis() - lastInteract > 3 * 60 * 60 * 1000) {
                PrefsStore.putLong(System.currentTimeMillis(), "KEY_LAST_REPORT_INTERACT_LAUNCH")
                val evt = p_2()
                try {
                    evt.d("o7lr", "interact_launch")
                    evt.b(TimeSource.shared.now(), "timestamp")
                    EventReporter.submitEvent(evt, AfterInitCallback(12))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 在IO线程执行启动任务
            CoroutineScopes.appScope().launch(Dispatchers.IO, block = SessionStarter(null) as suspend CoroutineScope.() -> Unit)

            AdSdkState.onAppStart(activity)

            // VPN检测
            if (isVpnActive(e_2.k())) {
                EventReporter.reportEvent("ED_vpn_user", null)
            }

            // 重置广告加载状态
            AdManager.loadState = 0
            AdManager.retryCount = 0
            AdSdkConfig.isInBackground = false
            // lastAdClickTime is reset to 0 below, so only the first foreground entry after a
            // click can match; with 0 stored, elapsed is the full epoch time and never under 5000.
            val elapsed = System.currentTimeMillis() - AdSdkConfig.lastAdClickTime

            // 点击广告后5秒内回到前台时上报
            if (elapsed < 5000L && AdSdkConfig.lastClickedAd != null) {
                val ai = AdSdkConfig.lastClickedAd!!
                val eMs = System.currentTimeMillis()
                val sn = AdSdkConfig.lastClickScene
                val adId = ai.adId
                val dur = ai.duration
                val evt = p_2()
                evt.d("o7lr", "ad_error_click")
                evt.b(eMs, "timestamp")
                evt.d("d5dq", sn)
                evt.b(ai.platform, "lbs8")
                evt.b(ai.format, "bvq0")
                evt.b(ai.position, "mn8c")
                evt.b(ai.position, "r7a8")
                evt.d("nvhx", adId)
                evt.b(dur, "v3nz")
                evt.d("qwk5", ai.unitId)
                evt.b(elapsed, "r32d")
                if (AdSdkConfig.clickReporter != null) VideoSniffHelper.validateJson(evt)
            }
            AdSdkConfig.lastAdClickTime = 0L

            // 恢复各广告位
            for ((_, bu) in BannerRegistry.shared.units) {
                if (bu != null) { val bc = bu as AdConfig; if (bc.isActive) bc.resume(true) }
            }
            for ((_, bu) in InterstitialRegistry.shared.units) {
                if (bu != null) { val bc = bu as AdConfig; if (bc.isActive) bc.resume(true) }
            }
            for ((_, bu) in NativeRegistry.shared.units) {
                if (bu != null) { val bc = bu as AdConfig; if (bc.isActive) bc.resume(true) }
            }
            for ((_, bu) in SplashRegistry.shared.units) {
                if (bu != null) { val bc = bu as AdConfig; if (bc.isActive) bc.resume(true) }
            }
            for ((_, bu) in RewardRegistry.shared.units) {
                if (bu != null) { val bc = bu as AdConfig; if (bc.isActive) bc.resume(true) }
            }

            // Open广告加载
            activity.toString()
            val isOpen = activity is OpenActivity
            AdManager.currentSceneId
            // The open ad is preloaded on every foreground entry, whatever the activity type.
            AdManager.loadOpenAd(true)
            // OpenActivity only preloads the open ad. Other activities also preload the
            // interstitial, native and banner ads when ads are allowed (no VIP).
            if (!isOpen) {
                if (AdManager.adsAllowed()) {
                    AdManager.loadInsertAd(LoadType.DEFAULT)
                    AdManager.loadNativeAd()
                    AdManager.preloadBanner()
                }
            }
            // Set on every stopped-to-started transition, including the first start of the
            // process; the next onActivityResumed consumes it.
            pendingAdShow = true
        }
        BaseApplication.currentActivity = activity
        Objects.toString(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0 && isStarted && isPaused && !activity.isChangingConfigurations) {
            val app = BaseApplication.Companion
            // Cleared on each background entry and set again by the next back-open ad attempt.
            BaseApplication.backOpenAdShown = false
            isStarted = false
            app.s(false)
            val elapsed = SystemClock.elapsedRealtime()
            PrefsStore.putLong(System.currentTimeMillis(), "kFbhLTJoUM")
            CoroutineScopes.appScope().launch(Dispatchers.IO, block = SessionTimer(null) as suspend CoroutineScope.() -> Unit)
            AdSdkConfig.isInBackground = true

            // 暂停各广告位
            for ((_, bu) in BannerRegistry.shared.units) {
                if (bu != null) { val bc = bu as AdConfig; if (bc.isActive) bc.pause() }
            }
            for ((_, bu) in InterstitialRegistry.shared.units) {
                if (bu != null) { val bc = bu as AdConfig; if (bc.isActive) bc.pause() }
            }
            for ((_, bu) in NativeRegistry.shared.units) {
                if (bu != null) { val bc = bu as AdConfig; if (bc.isActive) bc.pause() }
            }
            for ((_, bu) in SplashRegistry.shared.units) {
                if (bu != null) { val bc = bu as AdConfig; if (bc.isActive) bc.pause() }
            }
            for ((_, bu) in RewardRegistry.shared.units) {
                if (bu != null) { val bc = bu as AdConfig; if (bc.isActive) bc.pause() }
            }

            // 关闭正在显示的对话框
            val df = DialogHolder.current
            // Dismissed allowing state loss because this runs after the activity has stopped, when
            // its state may already be saved.
            if (df != null && df.isVisible) df.dismissAllowingStateLoss()

            // 推送挽留通知
            if (!PrefsStore.getBoolean("TtMwuAiVdT", false)) {
                val imgUrl = PrefsStore.getString("pmHPWRvOpk", null)
                if (imgUrl != null) {
                    AppScope.scope.launch { PushImageTask(imgUrl).run() }
                } else {
                            val msg = NotificationConfig().apply {
                        title = e_2.m().getString(R.string.FD_push_retain_txt)
                        content = e_2.m().getString(R.string.FD_push_retain_txt)
                        iconRes = R.mipmap.ed_push_example
                        bigIconRes = iconRes
                        type = 102
                    }
                    PushNotificationHelper.showNotification(102, msg)
                }
            }

            // 上报页面数量
            if (VideoWebViewClient.pageStartCount > 0) {
                EventReporter.reportEventWithArg("ED_Tabs_page_count", VideoWebViewClient.pageStartCount.toString())
                VideoWebViewClient.pageStartCount = 0
            }
        }
    }

    // ---- VPN检测 ----

    private fun isVpnActive(context: Context): Boolean {
        // 策略1: 检查运行中的VpnService服务
        runCatching {
            // Three sources are checked in order and true is returned at the first VPN sign;
            // exceptions in the first two checks are swallowed silently so the next check still
            // runs.
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (rs in am.getRunningServices(Int.MAX_VALUE)) {
                // Matches only a running service whose class name is exactly VpnService's own, not
                // a subclass.
                if (VpnService::class.java.name == rs.service.className) return true
            }
        }
        // 策略2: 检查TRANSPORT_VPN网络传输类型; 没有活动网络时直接判定为非VPN
        runCatching {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // runCatching is inline, so these returns leave isVpnActive: with no active network or
            // no capabilities the result is false and the interface scan below is never reached.
            val active = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(active) ?: return false
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return true
        }
        // 策略3: 检查tun/ppp隧道网络接口
        runCatching {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val ni = en.nextElement()
                // Interfaces that are down are ignored; a name such as tun0 or ppp0 counts as a
                // tunnel.
                if (!ni.isUp) continue
                if (ni.name.startsWith("tun")) return true
                if (ni.name.startsWith("ppp")) return true
            }
        }.onFailure { it.printStackTrace() }
        // Also the result when all three checks fail with exceptions.
        return false
    }
}
