package download

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import app.actions.DownloadTipsDialog
import apptest.AppProcess
import app.actions.DownloadUtils
import app.bookmark.PlaybackSettings
import app.browser.PrefsStore
import app.detect.dialog.DetectDialog
import app.dialog2.CenterDialog
import app.dialog2.ClipboardDialog
import app.dialog2.ConfirmDialog
import app.dialog2.SingleButtonDialog
import app.dialogs.NoVideoDialog
import app.download.callbacks.DownloadViewHolder
import app.media.parse2.DownloadItem
import app.screenshot.TabNavigator
import browser.BrowserStart.app
import browser.BrowserStart.await
import browser.BrowserStart.home
import browser.BrowserStart.idle
import browser.BrowserStart.next
import browser.BrowserStart.overMain
import browser.BrowserStart.shown
import browser.BrowserStart.tab
import browser.BrowserStart.web
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.download.DownloadGuideContentActivity
import com.video.player.easy.downloader.ui.main.MeActivity
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import detector.JavaScriptInject
import download.DownloadServer.hlsStream
import download.DownloadServer.isMp4
import download.DownloadServer.serve
import vip.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.Executors
import vip.StandInServer

/** Jobs C1-C7: detecting and downloading, from the main screen the way a returning user does it. */
@RunWith(RobolectricTestRunner::class)
class DownloadPendingTest : AppProcess() {
    companion object {
        private val server get() = StandInServer.server

        /** The app's server calls go to the stand-in server on this machine. */
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.start() }
    }

    /** Room refuses the main thread, as on a device. */
    private fun rows(): List<PlaybackSettings> = Executors.newSingleThreadExecutor().submit<List<PlaybackSettings>> { BrowserDB.getInstance().getFileDao().getAll() }.get()

    /** The page's WebView hands a file link to the app; the user confirms the name sheet. */
    private fun downloadLink(url: String, size: Long) {
        val main = home()
        tab().loadUrl("https://video.example/page")
        idle()
        shadowOf(web()).downloadListener.onDownloadStart(url, "Mozilla/5.0", "", "video/mp4", size)
        val tips = shown<DownloadTipsDialog>(main)
        DownloadTipsDialog.getBinding(tips).btnConfirm.performClick()
        idle()
    }


    /** C6: settings -> How to use walks the guide pages and ends in the demo page served from the app's assets. */
    @Test
    fun downloadGuideEndsInTheDemoPage() {
        val main = home()
        tab().binding.viewHome.ivSetting.performClick()
        val me = Robolectric.buildActivity(MeActivity::class.java, next(main)).setup().get()
        idle()
        me.findViewById<View>(R.id.ll_how_to_use)!!.performClick()
        val intent = next(me)
        overMain {
            val guide = Robolectric.buildActivity(DownloadGuideContentActivity::class.java, intent).setup().get()
            repeat(4) { idle(); Thread.sleep(510); DownloadGuideContentActivity.mBinding(guide).llTry.performClick() }
            assertEquals(199, shadowOf(guide).resultCode)
        }
        val page = "https://appassets.androidplatform.net/assets/guide/index.html"
        assertEquals(page, await { web().url?.takeIf { it != "about:blank" } })
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(page)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val response = TabNavigator.browserState!!.webClient.shouldInterceptRequest(web(), request)
        assertTrue(response!!.data.readBytes().isNotEmpty())
    }
}
