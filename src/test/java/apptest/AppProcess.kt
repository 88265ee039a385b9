package apptest

import com.liulishuo.okdownload.OkDownload
import app.screenshot.TabNavigator
import download.DownloadEngine
import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.WindowManagerGlobal
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import ads.bidding.AdPreloadGroup
import ads.bidding.BannerRegistry
import ads.bidding.InterstitialRegistry
import ads.bidding.NativeRegistry
import ads.bidding.RewardRegistry
import ads.bidding.SplashRegistry
import app.ads2.AdManager

/**
 * Robolectric builds a new Application for each test in one JVM, where a device would start a new
 * process: the app's process-wide singletons that refuse a second start are dropped after each test.
 * Every Robolectric test class that starts the app extends this.
 */
abstract class AppProcess {
    /**
     * A device binds the Application before it creates the manifest's providers; Robolectric creates
     * them first, so androidx.startup's provider finds no application context and defers its
     * initializers (WorkManager, for AppInitTask's worker). It runs them here, once the app is up.
     */
    @Before
    fun startupProvider() {
        val app = RuntimeEnvironment.getApplication()
        InitializationProvider().attachInfo(app, app.packageManager.getProviderInfo(ComponentName(app, InitializationProvider::class.java), PackageManager.GET_META_DATA))
    }

    @After
    fun endProcess() {
        // The test's windows close, as a process's do when it ends: a late task of this app finds no view
        // to lay out in the next test's start (Robolectric would run that frame without an Application).
        WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.forEach { name -> runCatching { g.removeView(g.getRootView(name), true) } } }
        DownloadEngine.instance = null
        listOf(WorkManagerImpl::class.java to "sDefaultInstance", WorkManagerImpl::class.java to "sDelegatedInstance", AppInitializer::class.java to "sInstance")
            .forEach { (c, f) -> c.getDeclaredField(f).apply { isAccessible = true }.set(null, null) }
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        // Dropped, not closed: Room's close and a background open still running (a save the test set off) wait on each
        // other's locks for ever; the next test opens its own database, as a new process would.
        com.video.player.easy.downloader.db.BrowserDB.instance = null
        TabNavigator.reset()
        com.blankj.utilcode.util.Utils::class.java.getDeclaredField("sApp").apply { isAccessible = true }.set(null, null)
        // The ad layer: no ad unit, cached ad or shown ad left for the next start.
        listOf(SplashRegistry.shared, InterstitialRegistry.shared, NativeRegistry.shared, BannerRegistry.shared, RewardRegistry.shared).forEach { it.units.clear() }
        listOf(AdPreloadGroup.SPLASH, AdPreloadGroup.INTERSTITIAL, AdPreloadGroup.NATIVE, AdPreloadGroup.BANNER, AdPreloadGroup.REWARDED).forEach { it.entries.clear() }
        AdManager.openAdShowing = false
        AdManager.openAdReady = false
        AdManager.insertAdReady = false
        AdManager.insertAdShowing = false
        AdManager.lastFullAdTime = 0
        AdManager.lastNativeAdTime = 0
    }
}
