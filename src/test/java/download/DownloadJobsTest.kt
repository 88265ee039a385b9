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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import android.content.Intent
import com.video.player.easy.downloader.ui.open.OpenActivity
import org.junit.Test
import vip.StandInServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.Executors

/** Jobs C1-C7: detecting and downloading, from the main screen the way a returning user does it. */
@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest : AppProcess() {
    companion object {
        /** The app's server calls go to the stand-in server on this machine. */
        @BeforeClass @JvmStatic
        fun server() { StandInServer.start() }
    }

    /** Room refuses the main thread, as on a device. */
    private fun rows(): List<PlaybackSettings> = Executors.newSingleThreadExecutor().submit<List<PlaybackSettings>> { BrowserDB.getInstance().getFileDao().getAll() }.get()

    /** The page's WebView hands a file link to the app; the user confirms the name sheet. */
    private fun downloadLink(url: String, size: Long, name: String? = null) {
        val main = home()
        tab().loadUrl("https://video.example/page")
        idle()
        shadowOf(web()).downloadListener.onDownloadStart(url, "Mozilla/5.0", "", "video/mp4", size)
        val tips = shown<DownloadTipsDialog>(main)
        name?.let { DownloadTipsDialog.getBinding(tips).tvName.setText(it) }
        DownloadTipsDialog.getBinding(tips).btnConfirm.performClick()
        idle()
    }

    /** C1: media the page loads is detected; the download button lists every one of them. */
    @Test
    fun pageVideosAreDetectedAndListed() {
        val main = home()
        tab().loadUrl("https://video.example/watch")
        idle()
        val client = TabNavigator.browserState!!.webClient
        client.onLoadResource(web(), "https://cdn.video.example/a.mp4")
        client.onLoadResource(web(), "https://cdn.video.example/b.mp4")
        await { tab().getDownloadCount().takeIf { it > 0 } }
        tab().binding.llDownload.performClick()
        val dialog = shown<DetectDialog>(main)
        assertEquals(setOf("https://cdn.video.example/a.mp4", "https://cdn.video.example/b.mp4"),
            dialog.sourceItems.map { (it as DownloadItem).url }.toSet())
    }

    /** C1 rule: a host keyword on the block list marks the site (not a longer word that holds it) and refuses downloads. */
    @Test
    fun blockedSiteShowsTheBadgeAndRefuses() {
        val main = home()
        synchronized(JavaScriptInject.lock) { JavaScriptInject.blockedKeywords.add("tube"); JavaScriptInject.blockedNames.add("Tube") }
        tab().loadUrl("https://mytube.example/v/1")
        idle()
        assertEquals("", tab().blockedSite)
        tab().loadUrl("https://m.tube.example/v/1")
        idle()
        assertEquals("Tube", tab().blockedSite)
        assertEquals(View.VISIBLE, tab().binding.tvDownloadCount.visibility)
        tab().binding.llDownload.performClick()
        shown<SingleButtonDialog>(main)
    }

    /** C2: a file link is saved whole in the download folder, with its row in download_file_bean. */
    @Test
    fun fileLinkIsDownloadedIntoTheDownloadFolder() {
        val body = ByteArray(64 * 1024) { it.toByte() }
        val url = serve(mapOf("/clip.mp4" to body)) + "/clip.mp4"
        downloadLink(url, body.size.toLong())
        val row = await(60) { rows().firstOrNull { it.url == url && File(it.path).length() == body.size.toLong() } }
        assertTrue(row.path.startsWith(DownloadUtils.downloadDir))
        assertTrue(File(row.path).readBytes().contentEquals(body))
    }

    /** C2 rule: with "Wi-Fi only" set and no Wi-Fi, the user is asked first and nothing starts yet. */
    @Test
    fun wifiOnlyAsksBeforeDownloading() {
        PrefsStore.putValue(true, "hHfNAicriV")
        val url = serve(mapOf("/clip.mp4" to ByteArray(1024))) + "/clip.mp4"
        downloadLink(url, 1024)
        assertTrue(ShadowDialog.getLatestDialog() is CenterDialog)
        idle(3)
        assertTrue(rows().none { it.url == url })
    }

    /** C3: an m3u8 stream is fetched segment by segment and remuxed into one mp4 file. */
    @Test
    fun m3u8StreamIsRemuxedToMp4() {
        val url = serve(hlsStream()) + "/hls/index.m3u8"
        downloadLink(url, 0, "holiday")
        await(120) { File(DownloadUtils.downloadDir).walk().firstOrNull { isMp4(it) } }
    }

    /** C5: a paused download shows in the Downloads tab (finished ones go to the Player tab); deleting it removes row and file. */
    @Test
    fun pausedDownloadIsListedAndDeleted() {
        val file = File(DownloadUtils.downloadDir, "holiday.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        BrowserDB.getInstance().getFileDao().insertEntity(PlaybackSettings().apply {
            url = "https://video.example/holiday.mp4"; fileName = "holiday.mp4"; path = file.path
            status = 3; progress = 50; contentLength = 4096; downloadSize = 2048; createTime = System.currentTimeMillis()
        })
        val main = home()
        main.binding.bottomBar.llDownload.performClick()
        val downloads = await { TabNavigator.currentFragment as? DownloadTabFragment }
        val list = await { downloads.view?.let { downloads.binding.downloadList } }
        val adapter = list.adapter as app.download.callbacks.DownloadListAdapter
        val at = await { adapter.items.indexOfFirst { (it as? PlaybackSettings)?.title == "holiday.mp4" }.takeIf { it >= 0 } }
        list.scrollToPosition(at)
        idle()
        (list.findViewHolderForAdapterPosition(at) as DownloadViewHolder).binding.ivDelete.performClick()
        shown<ConfirmDialog>(main).binding.btnConfirm.performClick()
        await { (rows().none { it.url == "https://video.example/holiday.mp4" } && !file.exists()).takeIf { it } }
    }

    /** C7: on a page with no video, "report" in the no-video dialog sends the page to the app's server. */
    @Test
    fun noVideoPageIsReportedToTheServer() {
        val main = home()
        tab().loadUrl("https://video.example/empty")
        idle()
        tab().binding.llDownload.performClick()
        shown<NoVideoDialog>(main).binding.tvLater.performClick()
        await { StandInServer.posted("errorUrl").takeIf { it.contains("video.example/empty") } }
    }

    /** C4: a copied link is offered when the app opens; accepting opens it in the browser. */
    @Test
    fun copiedLinkIsOfferedAndOpened() {
        PrefsStore.putValue(2, "HtQXIcbwJS")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "look at https://video.example/watch/42"))
        PrefsStore.putValue(true, "fbzpxqjVLM"); PrefsStore.putValue(true, "fDmOSSPdTx")
        val open = Robolectric.buildActivity(OpenActivity::class.java, Intent(app, OpenActivity::class.java)).setup().get()
        // The open ad comes first (H1): the user closes it.
        apptest.tap(await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView, "Close")
        next(open)
        val main = home()
        shown<ClipboardDialog>(main).binding.btnOk.performClick()
        assertEquals("https://video.example/watch/42", await { web().url?.takeIf { it.startsWith("https://video.example") } })
    }
}
