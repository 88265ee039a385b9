package download

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import android.webkit.WebResourceRequest
import app.actions.DownloadTipsDialog
import ads.bidding.InterstitialRegistry
import app.ads2.AdManager
import app.bookmark.menu.ImageDialogFragment
import app.actions.RenameDialogFragment
import app.media.parse2.DownloadConfig
import app.browser2.JsInterceptBridge
import app.ui.binding.ItemVideoListBinding
import ui.dialog.requireBinding
import org.robolectric.shadows.ShadowToast
import apptest.AppProcess
import app.actions.DownloadUtils
import app.actions.RemuxQueue
import app.bookmark.M3u8FileItem
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListenerBunch
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import download.task.DownloadTaskListener
import download.task.TaskCompletionHandler
import app.bookmark.PlaybackSettings
import app.browser.PrefsStore
import app.detect.dialog.DetectDialog
import app.detect.dialog.VideoItemViewHolder
import app.detect.dialog.VideoListAdapter
import app.dialog2.CenterDialog
import app.dialog2.ClipboardDialog
import app.dialog2.ConfirmDialog
import app.dialog2.SingleButtonDialog
import app.dialogs.NoVideoDialog
import app.download.callbacks.DownloadListAdapter
import app.download.callbacks.DownloadViewHolder
import com.video.player.easy.downloader.ui.main.MainActivity
import app.media.parse2.DownloadItem
import app.screenshot.TabNavigator
import browser.BrowserStart
import browser.BrowserStart.app
import browser.BrowserStart.await
import browser.BrowserStart.home
import browser.BrowserStart.idle
import browser.BrowserStart.next
import browser.BrowserStart.overMain
import browser.BrowserStart.shown
import browser.BrowserStart.tab
import browser.BrowserStart.web
import com.facebook.applinks.b_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.download.DownloadGuideContentActivity
import com.video.player.easy.downloader.ui.download.DownloadSocialGuideActivity
import com.video.player.easy.downloader.ui.guide.GuideTabActivity
import app.dialog2.DownloadHelpDialog
import com.video.player.easy.downloader.ui.main.MeActivity
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import detector.JavaScriptInject
import download.DownloadServer.hlsStream
import download.DownloadServer.isMp4
import download.DownloadServer.serve
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/** Jobs C1-C7: detecting and downloading, from the main screen the way a returning user does it. */
@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest : AppProcess() {
    companion object {
        /** The app's server calls go to the stand-in server on this machine. */
        @BeforeClass @JvmStatic
        fun server() { StandInServer.start() }
    }

    /**
     * The device has free space (Robolectric's StatFs reports none): OkDownload checks it before a ranged download.
     * Its public folders (Download) sit in its external storage, as on a device (Robolectric keeps them apart).
     */
    @Before
    fun disk() {
        ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 20, 1 shl 20)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        com.blankj.utilcode.util.Utils.init(app) // as utilcode's provider does at the process's start
    }

    /** Room refuses the main thread, as on a device. */
    private fun rows(): List<PlaybackSettings> = Executors.newSingleThreadExecutor().submit<List<PlaybackSettings>> { BrowserDB.getInstance().getFileDao().getAll() }.get()

    /** The page's WebView hands a file link to the app; the user confirms the name sheet. */
    private fun downloadLink(url: String, size: Long, name: String? = null, main: MainActivity = home()) {
        tab().loadUrl("https://video.example/page")
        idle()
        shadowOf(web()).downloadListener.onDownloadStart(url, "Mozilla/5.0", "", "video/mp4", size)
        val tips = shown<DownloadTipsDialog>(main)
        name?.let { DownloadTipsDialog.getBinding(tips).run { ivEdit.performClick(); editTag.setText(it) } } // the pencil, then the name typed
        DownloadTipsDialog.getBinding(tips).btnConfirm.performClick()
        idle()
    }

    /** C1: media the page loads is detected; the download button lists every one of them, each ready to tick, under names of their own. */
    @Test
    fun pageVideosAreDetectedAndListed() {
        val main = home()
        tab().loadUrl("https://video.example/watch")
        idle()
        TabNavigator.browserState!!.chromeClient.onReceivedTitle(web(), "Evening sun")
        val client = TabNavigator.browserState!!.webClient
        client.onLoadResource(web(), "https://cdn.video.example/a.mp4")
        client.onLoadResource(web(), "https://cdn.video.example/b.mp4")
        await { tab().getDownloadCount().takeIf { it > 0 } }
        tab().binding.llDownload.performClick()
        val dialog = shown<DetectDialog>(main)
        assertEquals(setOf("https://cdn.video.example/a.mp4", "https://cdn.video.example/b.mp4"),
            dialog.sourceItems.map { (it as DownloadItem).url }.toSet())
        assertEquals(setOf("Evening sun.mp4", "Evening sun(1).mp4"), dialog.sourceItems.map { (it as DownloadItem).name }.toSet())
        val list = dialog.requireBinding().rvList
        val rows = await { (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildViewHolder(it) is VideoItemViewHolder }.takeIf { it.size == 2 } }
        rows.map { ItemVideoListBinding.bind(it) }.forEach { assertTrue(it.ivCheck.isShown && !it.progress.isShown) }
    }

    /** C1 rule: the rename box offers a listed video's whole name less its extension, also when the name holds "mp4";
     *  renaming it to a name the download folder holds is refused, and it keeps its name. */
    @Test
    fun renameToATakenNameIsRefused() {
        val main = home()
        tab().loadUrl("https://video.example/clips")
        idle()
        listOf("Best%20mp4%20clips", "d").forEach { TabNavigator.browserState!!.webClient.onLoadResource(web(), "https://cdn.video.example/$it.mp4") }
        await { tab().getDownloadCount().takeIf { it > 1 } }
        tab().binding.llDownload.performClick()
        val list = shown<DetectDialog>(main).requireBinding().rvList
        val row = await { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .firstOrNull { it is VideoItemViewHolder && ItemVideoListBinding.bind(it.itemView).nameEdit.text.toString() == "Best mp4 clips.mp4" } }
        val item = (list.adapter as VideoListAdapter).getCurrentList()[row.layoutPosition] as DownloadItem
        val name = item.name
        File(DownloadUtils.downloadDir, DownloadUtils.findSiteName(DownloadConfig.pageUrls[item.url]!!) + "/taken.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1)) }
        ItemVideoListBinding.bind(row.itemView).ivEdit.performClick()
        shown<RenameDialogFragment>(main).requireBinding().run {
            assertEquals("Best mp4 clips", etEdit.text.toString())
            etEdit.setText("taken"); btnConfirm.performClick()
        }
        await { ShadowToast.shownToastCount().takeIf { it == 1 } } // "name exists"
        assertEquals(name, item.name)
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

    /** C2: a file link is saved whole in the download folder under the name the user typed, with its one row in download_file_bean, finished; a long-pressed picture whose data: address cannot be read ends failed, not pending. */
    @Test
    fun fileLinkIsDownloadedIntoTheDownloadFolder() {
        val body = ByteArray(64 * 1024) { it.toByte() }
        val url = serve(mapOf("/clip.mp4" to body)) + "/clip.mp4"
        val main = home()
        downloadLink(url, body.size.toLong(), "evening sun", main)
        finished(url, body)
        val row = rows().single { it.url == url }
        assertTrue(row.path.startsWith(DownloadUtils.downloadDir) && row.path.endsWith("/evening sun.mp4"))
        val broken = "data:image/png;base64,@@@"
        tab().onDownloadStart(1, broken, "", "") // the page's long-pressed picture
        shown<ImageDialogFragment>(main).binding.llDownload.performClick()
        await { rows().firstOrNull { it.url == broken && it.status == 9 } }
    }

    /** C2 rule: files of every size end, each in its parts, from a site that sends at full speed. */
    @Test
    fun filesOfEverySizeEnd() {
        val bodies = listOf(20 shl 10, 200 shl 10, 3 shl 20).associate { "/$it.mp4" to ByteArray(it) { i -> (i * 7).toByte() } }
        val base = serve(bodies)
        val main = home()
        bodies.forEach { (path, body) -> downloadLink(base + path, body.size.toLong(), main = main) }
        bodies.forEach { (path, body) -> finished(base + path, body) }
    }

    /** C2 rule: a site that doesn't answer holds up no other download: the next link's file arrives meanwhile. */
    @Test
    fun silentSiteHoldsUpNoOtherDownload() {
        val answer = CountDownLatch(1)
        val silent = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            executor = Executors.newCachedThreadPool(); createContext("/") { answer.await(); it.sendResponseHeaders(404, -1); it.close() }; start()
        }
        val body = ByteArray(64 * 1024) { it.toByte() }
        val url = serve(mapOf("/clip.mp4" to body)) + "/clip.mp4"
        val main = home()
        val silentUrl = "http://127.0.0.1:${silent.address.port}/silent.mp4"
        downloadLink(silentUrl, 1000, main = main)
        downloadLink(url, body.size.toLong(), main = main)
        finished(url, body, within = 20) // the silent site's request times out after 30 s
        answer.countDown()
        await { rows().firstOrNull { it.url == silentUrl && it.status == 9 } } // it answers "not found" at last: that download fails
    }

    /** C2 rule: with "Wi-Fi only" set and no Wi-Fi, the user is asked first and nothing starts yet; Continue downloads the file. */
    @Test
    fun wifiOnlyAsksBeforeDownloading() {
        PrefsStore.putValue(true, "hHfNAicriV")
        val body = ByteArray(1024) { it.toByte() }
        val url = serve(mapOf("/clip.mp4" to body)) + "/clip.mp4"
        downloadLink(url, 1024)
        val warning = ShadowDialog.getLatestDialog() as CenterDialog
        idle(3)
        assertTrue(rows().none { it.url == url })
        apptest.tap(warning.window!!.decorView, app.getString(R.string.FD_doc_continue))
        finished(url, body)
    }

    /** C3: an m3u8 stream is fetched segment by segment and remuxed into one mp4 file; its "downloading" notification gives way to "complete". */
    @Test
    fun m3u8StreamIsRemuxedToMp4() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val url = serve(hlsStream()) + "/hls/index.m3u8"
        val main = home()
        downloadLink(url, 0, "holiday", main)
        val mp4 = await(120) { File(DownloadUtils.downloadDir).walk().firstOrNull { isMp4(it) } }
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
        await { shown.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
            .takeIf { titles -> titles.any { it.startsWith(app.getString(R.string.FD_down_complete)) } && titles.none { it.startsWith(app.getString(R.string.FD_doc_down1)) && !it.startsWith(app.getString(R.string.FD_down_complete)) } } }
        // its row holds the mp4's length as both sizes; the Player tab lists it at that size, 100 %, and counts it in its header
        val row = await { rows().firstOrNull { it.status == 4 && it.path == mp4.path } }
        assertEquals(mp4.length() to mp4.length(), row.contentLength to row.downloadSize)
        val tab = files.Home.playerTab(main)
        val meta = await { apptest.find(tab.requireView()) { it is TextView && it.text.toString() == mp4.name } }.parent as View
        assertEquals(b_2.j(mp4.length()) to "100%", files.Home.view(meta, "tv_size").text() to files.Home.view(meta, "tv_percent").text())
        assertEquals(app.getString(R.string.FD_playlist_size1, "1", b_2.j(mp4.length())), PlayerTabFragment.bindingOf(tab).summaryText.text.toString())
    }

    /** C3 rule: a stream whose segments carry titles ("#EXTINF:1.0,seg.ts") is remuxed into an mp4 file too. */
    @Test
    fun m3u8StreamWithTitledSegmentsIsRemuxed() {
        val stream = hlsStream().let { it + ("/hls/index.m3u8" to String(it.getValue("/hls/index.m3u8")).replace(",\n", ",seg.ts\n").toByteArray()) }
        downloadLink(serve(stream) + "/hls/index.m3u8", 0, "titled")
        await(120) { rows().firstOrNull { it.status == 4 && isMp4(File(it.path)) } } // its row ends finished, on an mp4 file
    }

    private fun View.text() = (this as TextView).text.toString()

    /** C3 rule: of the segment tasks that end at once, only the one that completes the stream starts the merge (one remux a download). */
    @Test
    fun segmentTasksEndingTogetherStartOneMerge() {
        home()
        val dir = File(DownloadUtils.downloadDir, "race").apply { mkdirs() }
        val tasks = (0 until 5).map { DownloadTask.Builder("http://127.0.0.1:9/$it.ts", dir).setFilename("$it.ts").build() }
        val context = DownloadContext.QueueSet().setParentPathFile(dir).commit().build().apply { start(DownloadListenerBunch.Builder().build(), false) }
        await { (!RemuxQueue.isRunning).takeIf { it } }
        RemuxQueue.isRunning = true // the queue keeps what is merged: nothing is remuxed
        try {
            repeat(100) {
                val item = M3u8FileItem().apply { tsSize = tasks.size }
                val record = PlaybackSettings().apply { subtitle = File(dir, "localPlayList.m3u8").path }
                val listener = DownloadTaskListener(context, TaskCompletionHandler(record, item, dir, 1) {}, tasks.size)
                val go = CountDownLatch(1)
                tasks.map { task -> Thread { go.await(); listener.onTaskEnded(task, EndCause.COMPLETED, null) }.apply { start() } }
                    .also { go.countDown() }.forEach { it.join() }
            }
            assertEquals(100, RemuxQueue.pending.size)
        } finally { RemuxQueue.pending.clear(); RemuxQueue.isRunning = false }
    }

    private fun seedPaused(name: String, progress: Int = 50, status: Int = 3) = File(DownloadUtils.downloadDir, name).also { file ->
        file.parentFile!!.mkdirs(); file.writeBytes(ByteArray(2048))
        BrowserDB.getInstance().getFileDao().insertEntity(PlaybackSettings().apply {
            url = "https://video.example/$name"; fileName = name; path = file.path
            this.status = status; this.progress = progress; contentLength = 4096; downloadSize = 2048; createTime = System.currentTimeMillis()
        })
    }

    /** The user opens the Downloads tab; gives its list once a row of [url] shows, and that row's holder. */
    private fun downloadsRow(main: MainActivity, url: String): Pair<DownloadTabFragment, DownloadViewHolder> {
        main.binding.bottomBar.llDownload.performClick()
        val downloads = await { TabNavigator.currentFragment as? DownloadTabFragment }
        val list = await { downloads.view?.let { downloads.binding.downloadList } }
        val at = await { (list.adapter as DownloadListAdapter).items.indexOfFirst { (it as? PlaybackSettings)?.url == url }.takeIf { it >= 0 } }
        list.scrollToPosition(at)
        idle()
        return downloads to list.findViewHolderForAdapterPosition(at) as DownloadViewHolder
    }

    /** C5: a paused download shows in the Downloads tab (finished ones go to the Player tab); deleting it removes row and file. */
    @Test
    fun pausedDownloadIsListedAndDeleted() {
        val file = seedPaused("holiday.mp4")
        val main = home()
        val (tab, row) = downloadsRow(main, "https://video.example/holiday.mp4")
        row.binding.ivDelete.performClick()
        shown<ConfirmDialog>(main).binding.btnConfirm.performClick()
        overMain { } // the user looks away and back while it is deleted: the tab lists its rows afresh
        await { (rows().none { it.url == "https://video.example/holiday.mp4" } && !file.exists()).takeIf { it } }
        await { (tab.binding.downloadList.adapter as DownloadListAdapter).items.isEmpty().takeIf { it } } // and its row leaves the list
    }

    /** C5 rule: tapping a row whose file has wholly arrived opens the file in a viewer app, through the app's FileProvider. */
    @Test
    fun fullyDownloadedRowOpensTheFile() {
        seedPaused("holiday.mp4", progress = 100)
        val main = home()
        downloadsRow(main, "https://video.example/holiday.mp4").second.binding.llBg.performClick()
        val view = next(main)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("${app.packageName}.fileprovider" to "holiday.mp4", view.data!!.authority to view.data!!.lastPathSegment)
    }

    /** C5 rule: a pending download's row shows the loading spinner; once its file has wholly arrived, the row shows its size and no spinner. */
    @Test
    fun pendingRowDropsTheSpinnerOnceTheFileHasArrived() {
        seedPaused("holiday.mp4", progress = 0, status = 0)
        val main = home()
        val (tab, row) = downloadsRow(main, "https://video.example/holiday.mp4")
        assertTrue(row.binding.prgLoading.isShown)
        BrowserDB.getInstance().getFileDao().update(rows().single().apply { status = 3; progress = 100; downloadSize = contentLength })
        overMain { } // the user looks away and back: the tab lists its rows afresh
        val done = await { tab.shownRow()?.binding?.takeIf { it.tvSize.text.toString() == b_2.j(4096) } }
        assertEquals(View.GONE, done.prgLoading.visibility)
    }

    /** C5 rule: the search box keeps the rows whose title holds the typed text. */
    @Test
    fun searchFiltersTheDownloads() {
        seedPaused("holiday.mp4"); seedPaused("concert.mp4")
        val (downloads, _) = downloadsRow(home(), "https://video.example/concert.mp4")
        downloads.binding.searchbar.binding.etSearch.setText("holi")
        await { (downloads.binding.downloadList.adapter as DownloadListAdapter).items.map { (it as PlaybackSettings).title }.takeIf { it == listOf("holiday.mp4") } }
    }

    /** C5 rule: with a search typed, a download that finishes leaves the list and the rows that don't match stay out. */
    @Test
    fun finishedDownloadKeepsTheSearch() {
        seedPaused("concert.mp4")
        val body = ByteArray(64 * 1024) { it.toByte() }
        val url = serve(mapOf("/clip.mp4" to body), pace = 400) + "/clip.mp4"
        val main = home()
        downloadLink(url, body.size.toLong(), main = main)
        await { rows().firstOrNull { it.url == url && it.status == 2 } }
        val (downloads, _) = downloadsRow(main, url)
        downloads.binding.searchbar.binding.etSearch.setText("clip")
        val list = downloads.binding.downloadList.adapter as DownloadListAdapter
        await { list.items.map { (it as PlaybackSettings).url }.takeIf { it == listOf(url) } }
        finished(url, body)
        await { list.items.none { (it as PlaybackSettings).url == url }.takeIf { it } }
        Thread.sleep(1000); idle() // the list settles
        assertEquals(emptyList<String>(), list.items.map { (it as PlaybackSettings).title })
    }

    /** A download from a slow site, running (state 2) with its progress notification when this returns; gives its url and body. */
    private fun runningDownload(): Pair<String, ByteArray> {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val body = ByteArray(512 * 1024) { it.toByte() }
        val url = serve(mapOf("/slow.mp4" to body), pace = 400) + "/slow.mp4"
        downloadLink(url, body.size.toLong())
        await { rows().firstOrNull { it.url == url && it.status == 2 } }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        await { notifications.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.endsWith(" slow.mp4") == true } }
        return url to body
    }

    /** The row of [url] is finished (state 4, 100 %) and its file holds [body]. */
    private fun finished(url: String, body: ByteArray, within: Int = 60) =
        assertTrue(File(await(within) { rows().firstOrNull { it.url == url && it.status == 4 && it.progress == 100 } }.path).readBytes().contentEquals(body))

    /** C5 rule: a running download's row button pauses it (state 3, shown paused); tapped again, it resumes and the whole file arrives. */
    @Test
    fun runningDownloadIsPausedAndResumed() {
        val (url, body) = runningDownload()
        val (tab, row) = downloadsRow(BrowserStart.main.get(), url)
        // the row follows its table row's percentage, bytes and length as the file arrives
        val first = row.binding.tvProgress.text.toString()
        await { rows().single { it.url == url && it.contentLength == body.size.toLong() }.takeIf { r -> "${r.progress}%" != first &&
            tab.shownRow()?.binding?.let { "${it.tvProgress.text} ${it.tvSize.text}" } == "${r.progress}% ${b_2.j(r.downloadSize)}/${b_2.j(r.contentLength)}" } }
        row.binding.flPlay.performClick()
        await { rows().firstOrNull { it.url == url && it.status == 3 } }
        Thread.sleep(510) // the button ignores taps within 500 ms (wall clock)
        val list = row.bindingAdapter as DownloadListAdapter
        val paused = rows().single { it.url == url }.progress
        await { list.items.firstOrNull { (it as PlaybackSettings).url == url && it.status == 3 } }
        idle()
        // the row shows it paused, at the percentage its table row holds (its file already has its whole length)
        assertEquals(app.getString(R.string.FD_doc_paused) to "$paused%", row.binding.tvState.text.toString() to row.binding.tvProgress.text.toString())
        row.binding.flPlay.performClick()
        finished(url, body)
    }

    /** C1 rule: a video downloading from a page whose list holds a stream above it shows paused in that list once the user pauses it there. */
    @Test
    fun downloadPausedInThePageListShowsPausedBelowAStream() {
        val (url, _) = runningDownload()
        val hls = serve(mapOf("/hls/master.m3u8" to "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nv360/index.m3u8\n".toByteArray())) + "/hls/master.m3u8"
        (shadowOf(web()).getJavascriptInterface("JsInterface") as JsInterceptBridge).onPlatformVideoIntercept("SpnkBng", "https://video.example/page", """{"video_title":"Stream","stream_data":{"m3u8":["$hls"],"thumbnail":""}}""")
        await { DownloadConfig.items[hls]?.segments?.takeIf { it.isNotEmpty() } }
        TabNavigator.browserState!!.webClient.onLoadResource(web(), url)
        await { tab().getDownloadCount().takeIf { it > 1 } }
        tab().binding.llDownload.performClick()
        val list = shown<DetectDialog>(BrowserStart.main.get()).requireBinding().rvList
        val row = await { (list.findViewHolderForAdapterPosition(1) as? VideoItemViewHolder)?.let { ItemVideoListBinding.bind(it.itemView) }?.takeIf { it.ivPause.isShown } }
        assertEquals(listOf(hls, url), (list.adapter as VideoListAdapter).getCurrentList().take(2).map { (it as DownloadItem).url })
        row.ivPause.performClick()
        await { rows().firstOrNull { it.url == url && it.status == 3 } }
        await { shadowOf(row.ivPause.drawable).createdFromResId.takeIf { it == R.drawable.play } }
    }

    /** The holder that shows the list's first row now. */
    private fun DownloadTabFragment.shownRow() = binding.downloadList.findViewHolderForAdapterPosition(0) as DownloadViewHolder?

    /** Manage, Select all, then the batch [action] of the Downloads tab. */
    private fun DownloadTabFragment.selectAllThen(action: View) {
        binding.ivMore.performClick(); Thread.sleep(510); idle() // Manage reloads the list; Select all is enabled once it is in
        await { binding.ivCheck.takeIf { it.isEnabled } }
        binding.ivCheck.performClick()
        action.performClick(); idle()
    }

    /** C5 rule: Manage, select all, then Pause all pauses the running download and Resume all runs it on; its row then shows it running, and its button pauses it. */
    @Test
    fun allDownloadsArePausedAndResumed() {
        val (url, body) = runningDownload()
        val tab = downloadsRow(BrowserStart.main.get(), url).first
        tab.selectAllThen(tab.binding.llAllPause)
        await { rows().firstOrNull { it.url == url && it.status == 3 } }
        tab.selectAllThen(tab.binding.llAllResume)
        val list = tab.binding.downloadList.adapter as DownloadListAdapter
        await { list.items.firstOrNull { (it as PlaybackSettings).url == url && it.status == 2 } }
        tab.shownRow()!!.binding.flPlay.performClick()
        await { rows().firstOrNull { it.url == url && it.status == 3 } }
        await { list.items.firstOrNull { (it as PlaybackSettings).url == url && it.status == 3 } }
        Thread.sleep(510) // the button ignores taps within 500 ms (wall clock)
        tab.shownRow()!!.binding.flPlay.performClick()
        finished(url, body)
    }

    /** C5 rule: Manage, select all, Cancel all and confirm: every unfinished download goes, row and file. */
    @Test
    fun allDownloadsAreCancelled() {
        val files = listOf(seedPaused("holiday.mp4"), seedPaused("concert.mp4"))
        val main = home()
        val tab = downloadsRow(main, "https://video.example/concert.mp4").first
        tab.selectAllThen(tab.binding.llAllStop)
        shown<ConfirmDialog>(main).binding.btnConfirm.performClick()
        await { (rows().isEmpty() && files.none { it.exists() } && tab.binding.llEmpty.isShown).takeIf { it } }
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
        // The open ad may come first (H1): the user closes it, then the main screen opens.
        await { shadowOf(open).nextStartedActivity ?: ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { apptest.tap(it.window!!.decorView, "Close"); null } }
        val main = home()
        shown<ClipboardDialog>(main).binding.btnOk.performClick()
        assertEquals("https://video.example/watch/42", await { web().url?.takeIf { it.startsWith("https://video.example") } })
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
            // A second visit to the guide is not taken for the first one (no tutorial mode).
            Thread.sleep(510); me.findViewById<View>(R.id.ll_how_to_use)!!.performClick()
            val again = Robolectric.buildActivity(DownloadGuideContentActivity::class.java, next(me)).setup().get()
            assertFalse(again.showTutorial)
            // Back with an interstitial ready shows it; once the user closes it, the next visit's back still leaves the guide.
            await { InterstitialRegistry.shared.isUnitReady(AdManager.UNIT_INSERT).takeIf { it } }
            again.onBackPressed()
            val ad = await { ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing && apptest.find(d.window!!.decorView) { it is TextView && it.text.startsWith("Test ad") } != null } }
            apptest.tap(ad.window!!.decorView, "Close")
            assertTrue(apptest.waitFor { again.isFinishing })
            Thread.sleep(510); me.findViewById<View>(R.id.ll_how_to_use)!!.performClick()
            val third = Robolectric.buildActivity(DownloadGuideContentActivity::class.java, next(me)).setup().get()
            third.onBackPressed()
            assertTrue("the guide's back is ignored", apptest.waitFor { third.isFinishing })
        }
        val base = "https://appassets.androidplatform.net/assets/guide/"
        assertEquals(base + "index.html", await { web().url?.takeIf { it != "about:blank" } })
        // Robolectric's WebView runs no page: the test asks for what the page loads, off the main thread as a WebView does.
        val view = web()
        fun load(path: String): ByteArray {
            val request = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(base + path)
                override fun isForMainFrame() = path.endsWith(".html")
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            var data: ByteArray? = null
            Thread { data = TabNavigator.browserState!!.webClient.shouldInterceptRequest(view, request)!!.data.readBytes() }.start()
            return await { data }
        }
        assertTrue(String(load("index.html")).contains("src=\"assets/guide.mp4\" poster=\"assets/poster.jpg\""))
        assertTrue(load("assets/poster.jpg").isNotEmpty())
        load("assets/guide.mp4")
        await { tab().getDownloadCount().takeIf { it > 0 } }
    }

    /** C6: the home page's social apps entry lists the apps; an app's "how to download" opens that app's guide. */
    @Test
    fun socialAppGuideOpensForTheTappedApp() {
        val main = home()
        tab().binding.viewHome.llSocial.performClick()
        val apps = Robolectric.buildActivity(GuideTabActivity::class.java, next(main)).setup().get()
        idle()
        apptest.tap(apps.binding.rvApp, "Instagram")
        shown<DownloadHelpDialog>(apps).binding.btnHelp.performClick()
        val guide = Robolectric.buildActivity(DownloadSocialGuideActivity::class.java, next(apps)).setup().get()
        assertEquals("Instagram", guide.binding.tvAction.text.toString())
    }
}
