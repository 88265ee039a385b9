/*
 * Sets up the app process. attachBaseContext stores shared preferences in d_2.b and builds a
 * locale-wrapped context. onCreate gives WebView per-process data handling. Then, in the main
 * process only, it initializes prefs, ads, a clipboard listener feeding PendingDownload, event
 * reporting, services, the download engine singleton and foreground tracking. The companion holds
 * process-wide state: tracked activities, the current activity and many flags. It also holds alias
 * accessors that all resolve to instance, getAppContext or AdManager.adsAllowed. instance is set
 * only in onCreate, so the accessors built on it throw if they are called earlier.
 */
package com.video.player.easy.downloader.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.webkit.WebView

import app.ads2.AdManager
import app.ads2.AfterInitCallback
import app.ads2.PreloadAdTimeoutJob
import app.base.ApplicationBase
import app.browser.AppScope
import app.browser.PendingDownload
import app.browser.PrefsStore
import app.components.ServiceInitializer
import app.report.EventReporter
import app.tasks.AppForegroundTracker
import app.tasks.AppInitTask
import app.tasks.DatabaseTransactionContinuation
import com.liulishuo.okdownload.core.connection.DownloadUrlConnection.Factory as DownloadConnectionFactory
import download.DownloadEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locale.LocaleHelper
import network.RequestFactory
import app.coroutines.CoroutineScopes
import com.video.player.easy.downloader.ui.main.MainActivity

import com.bumptech.glide.d_2
import com.google.gson.internal.e_2

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.RandomAccessFile
import java.util.Collections

class BaseApplication : ApplicationBase() {

    /**
     * This runs before onCreate. The preferences (mode 0, private) are stored only for a non-null
     * base. The localized context is built before super, so it exists before any onCreate code
     * runs.
     */
    override fun attachBaseContext(base: Context?) {
        if (base != null) {
            d_2.b = base.getSharedPreferences("my_preferences", 0)
        }

        LocaleHelper.defaultLocale = LocaleList.getDefault()[0]
        localizedContext = LocaleHelper.createLocalizedContext(base)
        super.attachBaseContext(base)
    }

    /**
     * The system language may have changed, so the default locale is read again. localizedContext
     * is then rebuilt from a configuration context made from e_2.m() with the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        LocaleHelper.defaultLocale = LocaleList.getDefault()[0]
        localizedContext =
            LocaleHelper.createLocalizedContext(e_2.m().createConfigurationContext(newConfig))
        newConfig.orientation
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so that every companion accessor that reads instance works for the rest of
        // onCreate.
        instance = this
        e_2.started = true

        // From API 28 each process gets its own WebView data directory. A process that is not the
        // main one gets a suffix equal to its process name, so it never shares the main directory.
        // The suffix has to be set before that process loads any WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val getProcessName = getProcessName()
            if (packageName != getProcessName) {
                // 其他进程单独设置,防止webview 冲突
                WebView.setDataDirectorySuffix(getProcessName)
            } else {
                // In the main process, this probes the lock file under dataDir/app_webview.
                // tryLock returns null when another process holds the lock. The file is then
                // deleted and created again empty. Any exception while opening or locking leads to
                // the same delete-and-recreate.
                val processName = applicationContext.dataDir.absolutePath + "/app_webview/webview_data.lock"
                val file = File(processName)
                if (file.exists()) {
                    try {
                        // 创建一个锁文件通道
                        RandomAccessFile(file, "rw").channel.use { channel ->
                            // 尝试获取锁文件锁，如果可以获取说明文件未被其他进程锁定
                            val tryLock = channel.tryLock()
                            // The lock is released at once because it serves only as a probe.
                            tryLock?.close()
                            if (tryLock == null) {
                                // 如果无法获取锁，表示文件可能已被其他进程占用，需要删除文件
                                try {
                                    // A new file is created only when the delete succeeded. A file
                                    // that cannot be deleted is left as it is.
                                    if (file.exists() && file.delete()) {
                                        file.createNewFile()
                                    }
                                } catch (ignore: Throwable) {
                                    ignore.printStackTrace()
                                }
                            }
                        }
                    } catch (tr: Throwable) {
                        // 发生异常时也需要删除文件
                        tr.printStackTrace()
                        try {
                            // This is the same reset as in the null-lock case, here reached
                            // through an exception.
                            if (file.exists() && file.delete()) {
                                file.createNewFile()
                            }
                        } catch (ignore: Throwable) {
                            ignore.printStackTrace()
                        }
                    }
                }
            }
        }
        // Current process name: the platform gives it from API 28 (P), older ones read /proc/self/cmdline
        val currentProcessName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getProcessName() else try {
            // cmdline has no newline, so readLine returns everything, and trim strips the trailing
            // NUL characters, which are all <= ' '. An empty file makes readLine return null.
            // Calling trim on that throws, which is caught and gives null.
            BufferedReader(FileReader(File("/proc/self/cmdline"))).use { reader ->
                reader.readLine().trim { it <= ' ' }
            }
        } catch (e: Exception) {
            e.message
            null
        }
        // The remaining setup runs only in the main process. Any other process skips it, and so
        // does a null name from a failed lookup.
        if (currentProcessName == packageName) {
            PrefsStore.init(this)
            // This is launched on AppScope without waiting; onCreate continues at once.
            AppScope.launch(block = DatabaseTransactionContinuation(null) as suspend CoroutineScope.() -> Unit)

            AdManager.initAds(this, "app")

            // The preload timeout job starts only when the stored value is <= 0, which is exactly
            // when adFree is false. Its Job is kept in AdManager.preloadJob.
            if (PrefsStore.getInt("WisqCNYCNg", 0) <= 0) {
                AdManager.preloadJob = CoroutineScopes.scope().launch { PreloadAdTimeoutJob().run() }
            }

            (e_2.m().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
                .addPrimaryClipChangedListener(PendingDownload())

            // The value is written only when it differs, so later starts skip the write. putInt
            // here takes the value first and the key second.
            if (PrefsStore.getInt("zTaKAAZotN", 0) != 10101000) {
                PrefsStore.putInt(10101000, "zTaKAAZotN")
            }

            EventReporter.initSdks(AfterInitCallback(6))

            ServiceInitializer.init(applicationContext)

            // The engine is built with the URL-connection factory and RequestFactory(1) as parser
            // factory. It is then installed as the singleton.
            DownloadEngine(this).apply {
                connectionFactory = DownloadConnectionFactory()
                downloadParserFactory = RequestFactory(1)
            }.build().let {
                // The singleton check is done twice. The unlocked check fails fast; the check
                // under the class lock keeps two concurrent builders from both installing. Either
                // check throws when an engine is already set.
                if (DownloadEngine.instance != null) {
                    throw IllegalArgumentException("OkDownload must be null.")
                }
                synchronized(DownloadEngine::class.java) {
                    if (DownloadEngine.instance != null) {
                        throw IllegalArgumentException("OkDownload must be null.")
                    }
                    DownloadEngine.instance = it
                }
            }

            // AppInitTask runs asynchronously. The tracker is registered afterwards, so it sees
            // only activities started after this point.
            CoroutineScopes.scope().launch { AppInitTask(this@BaseApplication).run() }
            registerActivityLifecycleCallbacks(AppForegroundTracker())
        }
    }

    companion object {

        /**
         * The list is synchronized. Iterating over it needs its own lock, which
         * isMainActivityRunning and shutdown take.
         */
        @JvmField
        val activities: MutableList<Activity> =
            Collections.synchronizedList(mutableListOf<Activity>())
        /**
         * This is lateinit, and reading it before onCreate throws. The JVM getter is renamed so
         * that it does not clash with the getInstance() function below.
         */
        @get:JvmName("instanceValue")
        lateinit var instance: Application
        var currentActivity: Activity? = null
        /**
         * Reads and writes go straight to AdManager.openAdShowing, so both names share one value.
         */
        var openAdShowing: Boolean by AdManager::openAdShowing
        @JvmField
        val contextProvider = e_2(15, 0)

        /**
         * This is null until attachBaseContext runs, and getAppContext then falls back to
         * instance.
         */
        @SuppressLint("StaticFieldLeak")
        var localizedContext: Context? = null

        var isFirstLaunch = false

        var isForeground = false
        @JvmField
        var isInitialized = false

        var pauseTime = -1L

        var isLocaleChanged = false
        var lifecycleCallback: Function1<Any?, Any?>? = null

        /** Set when the clipboard changes; MainActivity's next resume then runs the clipboard check. */
        var needRefresh = false
        var clipboardCheckBlocked = false
        var redirectEnabled = false
        var firstLaunchTime = -1L
        var freshAppStart = false
        var skipBackOpenAd = false
        var backOpenAdShown = false
        var resumeHandler: ((Activity) -> Boolean)? = null

        var guideDismissed = false
        /** LaunchCompleted once the start screen has opened the main screen. */
        var launchState: Any? = null
        var isCoolingDown = false
        var storagePermissionRequested = false

        /** Set by AppForegroundTracker when the app enters (true) or leaves (false) the foreground. */
        fun s(foreground: Boolean) {
            // This is the flag that isAppForeground returns.
            isForeground = foreground
        }

        fun isAppForeground(): Boolean = isForeground

        /** VIP: the stored "WisqCNYCNg" value is positive only after a verified purchase. */
        val adFree: Boolean get() = PrefsStore.getInt("WisqCNYCNg", 0) > 0
        val isAdFree: Boolean get() = adFree
        /**
         * This is the negation of AdManager.adsAllowed(). isAvailable and the five functions below
         * return that same call unchanged.
         */
        val adsDisabled: Boolean get() = !AdManager.adsAllowed()
        val isAvailable: Boolean get() = AdManager.adsAllowed()
        /** Ads wait while a full-screen ad is showing. */
        val adsSuspended: Boolean get() = AdManager.isFullScreenAdShowing
        fun p(): Boolean = AdManager.adsAllowed()
        fun canLoadAd(): Boolean = AdManager.adsAllowed()
        fun canShowAds(): Boolean = AdManager.adsAllowed()
        fun isAdEnabled(): Boolean = AdManager.adsAllowed()
        fun shouldLoadAds(): Boolean = AdManager.adsAllowed()

        /**
         * These properties and static functions (up to k) all return instance, so they all throw
         * before onCreate. The JvmName renames avoid clashes with the same-named static functions.
         */
        val app: Application @JvmName("appValue") get() = instance
        val application: Application @JvmName("applicationValue") get() = instance
        @JvmStatic fun application(): Application = instance
        @JvmStatic fun getApp(): Application = instance
        @JvmStatic fun getApplication(): Application = instance
        @JvmStatic fun getInstance(): Application = instance
        @JvmStatic fun k(): Application = instance
        /**
         * m, appContext, context, getContext and the context property all go through
         * getAppContext. They give the localized context once it exists.
         */
        @JvmStatic fun m(): Context = getAppContext()
        @JvmStatic fun appContext(): Context = getAppContext()
        @JvmStatic fun context(): Context = getAppContext()
        @JvmStatic fun getContext(): Context = getAppContext()
        val context: Context @JvmName("contextValue") get() = getAppContext()
        @JvmField val companion = contextProvider
        /**
         * The configuration comes from the localized context's resources when that context is set.
         */
        fun getConfiguration(): Configuration = getAppContext().resources.configuration
        /**
         * uiMode is masked to its night bits, and only NIGHT_YES counts. For example, 0x21 (normal
         * type, night yes) masks to 0x20, which gives true. NIGHT_UNDEFINED gives false.
         */
        fun isNightMode(): Boolean =
            getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val isDarkMode: Boolean get() = isNightMode()

        /**
         * The scan holds the list's lock. Activities that are finishing are not counted.
         */
        fun isMainActivityRunning(): Boolean = synchronized(activities) {
            activities.any { it is MainActivity && !it.isFinishing }
        }

        /** The Application exists once onCreate has begun. */
        fun isReady(): Boolean = this::instance.isInitialized

        fun isRedirectEnabled(): Boolean = redirectEnabled

        /**
         * When localizedContext is null and onCreate has not set instance, this throws.
         */
        fun getAppContext(): Context = localizedContext ?: instance

        /** Puts text on the clipboard, e.g. a copied image link. */
        fun popClip(text: String?) {
            val cm = instance.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The clip is labelled "url". Changing the primary clip also notifies the
            // PendingDownload listener registered in onCreate.
            cm.setPrimaryClip(android.content.ClipData.newPlainText("url", text))
        }

        /** Quits: finishes every tracked activity, then ends the process. */
        fun shutdown() {
            // A copy of the list is taken under the lock, so finish() callbacks can change the
            // list without disturbing the loop. killProcess ends the process, so no code after it
            // runs.
            synchronized(activities) { activities.toList() }.forEach { it.finish() }
            activities.clear()
            currentActivity = null
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }
}
