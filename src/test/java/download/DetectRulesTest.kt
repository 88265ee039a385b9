package download

import android.net.Uri
import android.webkit.WebResourceRequest
import app.browser2.JsInterceptBridge
import app.media.parse2.DownloadConfig
import app.media.parse2.DownloadItem
import app.screenshot.TabNavigator
import apptest.AppProcess
import browser.BrowserStart.await
import browser.BrowserStart.home
import browser.BrowserStart.idle
import browser.BrowserStart.tab
import browser.BrowserStart.web
import download.DownloadServer.serve
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C1 rules: what the page's loads and its script's reports list, and in which form. */
@RunWith(RobolectricTestRunner::class)
class DetectRulesTest : AppProcess() {
    private val page = "https://video.example/watch"
    private val master = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nv360/index.m3u8\n" +
        "#EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720,CODECS=\"avc1.64001f\"\nv720/index.m3u8\n"

    /** The site's files on this machine; the browser shows [at]. */
    private fun site(at: String = page): String {
        val files = mapOf("/a.mp4" to "a", "/b.mp4" to "b", "/n720.mp4" to "n", "/n480.mp4" to "n", "/s.mp4" to "s",
            "/hls/master.m3u8" to master)
        val s = serve(files.mapValues { it.value.toByteArray() })
        home()
        tab().loadUrl(at)
        idle()
        return s
    }

    private fun item(url: String): DownloadItem = await { DownloadConfig.items.values.firstOrNull { it.url == url } }
    private fun report(platform: String, json: String, at: String = page) =
        (shadowOf(web()).getJavascriptInterface("JsInterface") as JsInterceptBridge).onPlatformVideoIntercept(platform, at, json)

    /** Loaded resources count by their name: media is listed as mp4 or m3u8, other files are not, claimed sites are left to their parsers. */
    @Test
    fun loadedResourcesAreListedByTheirName() {
        val s = site()
        val client = TabNavigator.browserState!!.webClient
        for (u in listOf("$s/hls/master.m3u8?token=1", "$s/a.mp4", "$s/poster.jpg", "$s/app.js", "https://v.tiktok.com/video/1.mp4"))
            client.onLoadResource(web(), u)
        assertEquals("m3u8", item("$s/hls/master.m3u8?token=1").format)
        assertEquals("mp4", item("$s/a.mp4").format)
        idle(2)
        assertEquals(setOf("$s/hls/master.m3u8?token=1", "$s/a.mp4"), DownloadConfig.items.keys)
    }

    /** Script reports: definitions keep direct files over HLS and digit-only qualities; a playlist's first source leads; stream data brings the master's variants. */
    @Test
    fun scriptReportsAreListedWithTheirVariants() {
        val s = site()
        report("PrnHub", """{"video_title":"Clip","image_url":"$s/t.jpg","media_definitions":[
            {"format":"hls","videoUrl":"$s/hls/master.m3u8","quality":"1080","defaultQuality":false},
            {"format":"mp4","videoUrl":"$s/a.mp4","quality":"720","defaultQuality":true},
            {"format":"mp4","videoUrl":"$s/b.mp4","quality":"480p"}]}""")
        val defs = item("$s/a.mp4")
        assertEquals("mp4", defs.type)
        assertEquals(listOf("$s/a.mp4" to 720, "$s/b.mp4" to 0), defs.subItems!!.map { it.url to it.quality })
        val sources = """{"sources":[{"file":"$s/n720.mp4","type":"mp4","label":"720"},{"file":"$s/n480.mp4","type":"mp4","label":"480"}]}"""
        report("Noodle", """{"thumbnail_url":"$s/t.jpg","title":"Noodle","playlist":${org.json.JSONObject.quote(sources)}}""")
        assertEquals(listOf(720, 480), item("$s/n720.mp4").subItems!!.map { it.quality })
        report("SpnkBng", """{"video_title":"Stream","stream_data":{"m3u8":["$s/hls/master.m3u8"],"thumbnail":"$s/t.jpg"}}""")
        val hls = item("$s/hls/master.m3u8")
        assertEquals("m3u8" to "Stream", hls.type to hls.title)
        assertEquals(listOf("$s/hls/v360/index.m3u8" to 360, "$s/hls/v720/index.m3u8" to 720), hls.subItems!!.map { it.url to it.resolution })
    }

    /** A playlist whose sources are labelled like "720p" is still listed, with no quality read from the label. */
    @Test
    fun playlistWithLabelledSourcesIsListed() {
        val s = site()
        val sources = """{"sources":[{"file":"$s/n720.mp4","type":"mp4","label":"720p"}]}"""
        report("Noodle", """{"thumbnail_url":"$s/t.jpg","title":"Noodle","playlist":${org.json.JSONObject.quote(sources)}}""")
        assertEquals(listOf("Noodle", 0), item("$s/n720.mp4").let { listOf(it.title, it.quality) })
    }

    /** A page's master playlist (with its query) is listed under the title and poster its script reported first; a later report updates it. */
    @Test
    fun masterPlaylistTakesThePageReportsTitle() {
        val at = "https://www.eporner.com/video-1/"
        val s = site(at)
        report("Eprner", """{"title":"Ep one","thumbnail_url":"$s/t.jpg","video_url":"$s/a.mp4"}""", at)
        TabNavigator.browserState!!.webClient.onLoadResource(web(), "$s/hls/master.m3u8?t=1")
        val hls = item("$s/hls/master.m3u8?t=1")
        assertEquals(listOf("Ep one", "$s/t.jpg", at), listOf(hls.title, hls.thumbnail, hls.pageUrl))
        // A later report for the listed video gives its poster and stream URL, listed for the same page.
        report("FS2", """{"thumbnail_url":"$s/p.jpg","video_url":"$s/hls/master.m3u8"}""", at)
        assertEquals(listOf("$s/p.jpg", "m3u8", at), listOf(hls.thumbnail, hls.format, DownloadConfig.pageUrls["$s/hls/master.m3u8"]))
    }

    /** A page whose requests carry headers: the script's source is fetched with them, and they are kept for its download. */
    @Test
    fun sourcesReportUsesThePageRequestHeaders() {
        val s = site()
        val headers = mapOf("Referer" to page, "X-Token" to "t1")
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("$s/sexallarab.com/embed.js")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = headers
        }
        TabNavigator.browserState!!.webClient.shouldInterceptRequest(web(), request)
        await { DownloadConfig.responseCache[page] }
        report("SAA", """{"sources":"$s/s.mp4","image_url":"$s/t.jpg","video_title":"Saa"}""")
        assertEquals("mp4", item("$s/s.mp4").type)
        assertEquals(headers, com.google.gson.Gson().fromJson(DownloadConfig.requestHeaders["$s/s.mp4"], Map::class.java))
    }

    /** A tweet's video from the page's API response: HLS over mp4, named by its text, listed for its page and any page with its id. */
    @Test
    fun tweetResponseListsItsVideoUnderTheTweet() {
        val s = site()
        val tweet = "https://x.com/user/status/42"
        val body = """{"location":{"href":"$tweet","host":"x.com"},"response":{"contentType":"application/json","headers":{},"status":200,
            "content":{"data":{"tweetResult":{"result":{"legacy":{"id_str":"42","full_text":"Holiday clip https://t.co/x","entities":{"media":[
            {"media_url_https":"$s/t.jpg","video_info":{"duration_millis":15500,"variants":[{"content_type":"video/mp4","url":"$s/a.mp4"},
            {"content_type":"application/x-mpegURL","url":"$s/hls/master.m3u8"}]}}]}}}}}}}}"""
        app.interceptor.JsBridge(web()).onReadResponse("https://x.com/i/api/graphql/q/TweetResultByRestId", "https://x.com/i/api/graphql/q/TweetResultByRestId", body)
        val hls = item("$s/hls/master.m3u8")
        assertEquals(listOf("m3u8", "Holiday clip", 15.5, 2), listOf(hls.format, hls.title, hls.duration, hls.sources!!.size))
        assertEquals(listOf(hls), DownloadConfig.getDownloadList("$tweet?s=20"))
        assertEquals(emptyList<DownloadItem>(), DownloadConfig.getDownloadList("https://x.com/user/status/7"))
    }

    /** A player config: an unreachable default CDN falls back to another; HLS wins over progressive files, which count when there is none. */
    @Test
    fun playerConfigPicksAReachableHlsStream() {
        val config = """{"request":{"files":{"hls":{"default_cdn":"down","cdns":{"down":{"url":"@/gone/master.m3u8"},
            "up":{"url":"@/hls/master.m3u8"}}},"progressive":[{"url":"@/a.mp4","height":720}]}},
            "video":{"title":"Seven","thumbs":{"640":"@/t.jpg"}}}"""
        val s = site()
        val files = """{"request":{"files":{"progressive":[{"url":"@/b.mp4","height":"480"}]}},"video":{"title":"Eight","thumbs":{"640":"@/t.jpg"}}}"""
        val s2 = serve(mapOf("/player.vimeo.com/video/7/config" to config, "/player.vimeo.com/video/8/config" to files)
            .mapValues { it.value.replace("@", s).toByteArray() })
        val client = TabNavigator.browserState!!.webClient
        client.onLoadResource(web(), "$s2/player.vimeo.com/video/7/config?h=1")
        val hls = item("$s/hls/master.m3u8")
        assertEquals("Seven", hls.title)
        assertEquals(2, hls.segments!!.size)
        assertEquals(null, DownloadConfig.items.values.firstOrNull { it.url == "$s/a.mp4" })
        // Without HLS the progressive files are listed, with their height and size.
        client.onLoadResource(web(), "$s2/player.vimeo.com/video/8/config?h=1")
        val mp4 = item("$s/b.mp4")
        assertEquals(listOf("Eight", 480, 1L), listOf(mp4.title, mp4.height, mp4.contentLength))
    }

    /** A player config loaded without a query is fetched too: its stream is listed. */
    @Test
    fun playerConfigWithoutAQueryIsListed() {
        val s = site()
        val config = """{"request":{"files":{"progressive":[{"url":"$s/b.mp4","height":"480"}]}},"video":{"title":"Eight","thumbs":{"640":"$s/t.jpg"}}}"""
        val s2 = serve(mapOf("/player.vimeo.com/video/8/config" to config.toByteArray()))
        TabNavigator.browserState!!.webClient.onLoadResource(web(), "$s2/player.vimeo.com/video/8/config")
        assertEquals("Eight", item("$s/b.mp4").title)
    }
}
