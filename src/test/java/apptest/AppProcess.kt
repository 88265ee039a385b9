package apptest

import com.liulishuo.okdownload.OkDownload
import app.screenshot.TabNavigator
import download.DownloadEngine
import org.junit.After

/**
 * Robolectric builds a new Application for each test in one JVM, where a device would start a new
 * process: the app's process-wide singletons that refuse a second start are dropped after each test.
 * Every Robolectric test class that starts the app extends this.
 */
abstract class AppProcess {
    @After
    fun endProcess() {
        DownloadEngine.instance = null
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        com.video.player.easy.downloader.db.BrowserDB.instance?.close()
        com.video.player.easy.downloader.db.BrowserDB.instance = null
        TabNavigator.reset()
        com.blankj.utilcode.util.Utils::class.java.getDeclaredField("sApp").apply { isAccessible = true }.set(null, null)
    }
}
