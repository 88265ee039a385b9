package app.media.parse2

import android.content.Context
import app.browser.UrlUtils
import app.download.UrlTitle
import kotlinx.coroutines.Job
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The media detected on the pages being browsed, keyed by media URL, with the maps the detectors
 * and the download screens share (media URL to page, title, type, request headers).
 * Several names stand for one map, as the callers name them.
 */
object DownloadConfig {
    /** Detected media by URL, in the order found. */
    @JvmField val items: MutableMap<String, DownloadItem> = Collections.synchronizedMap(LinkedHashMap())
    @JvmField val downloadMap = items
    @JvmField val seenUrls = items
    @JvmField val knownUrls = items
    @JvmField val videosByUrl = items
    @JvmField val tasks = items

    /** Media URL to the page (referer) it was found on. */
    @JvmField val pageUrls: MutableMap<String, String> = ConcurrentHashMap()
    @JvmField val pages = pageUrls
    @JvmField val pageByVideoUrl = pageUrls
    @JvmField val pageUrlsByUrl = pageUrls
    @JvmField val referrers = pageUrls
    @JvmField val referers = pageUrls
    @JvmField val sourceUrls = pageUrls
    @JvmField val sourcesByUrl = pageUrls
    @JvmField val hostOverrides = pageUrls
    /** Media URL to the referer of the post it was found in (null when none). */
    @JvmField val pending: MutableMap<String, String?> = Collections.synchronizedMap(HashMap())

    @JvmField val ownerByUrl: MutableMap<String, String> = ConcurrentHashMap()
    /** File name to the page its download came from. */
    @JvmField val siteMap: MutableMap<String, String> = ConcurrentHashMap()
    /** data: or media URL to its MIME type. */
    @JvmField val typeMap: MutableMap<String, String> = ConcurrentHashMap()
    /** Page URL to its title. */
    @JvmField val titles: MutableMap<String, String> = ConcurrentHashMap()
    @JvmField val pageTitles = titles
    @JvmField val playlists: MutableMap<String, PlaylistInfo?> = ConcurrentHashMap()
    @JvmField val playlistInfos = playlists
    /** URL to the JSON of the request headers a download of it must send. */
    @JvmField val requestHeaders: MutableMap<String, String> = ConcurrentHashMap()
    @JvmField val responseCache: MutableMap<String, String> = ConcurrentHashMap()

    @JvmField val detectedUrls: MutableList<String> = Collections.synchronizedList(ArrayList())
    @JvmField val detectedMedia: MutableList<DownloadItem> = Collections.synchronizedList(ArrayList())
    @JvmField val detectedRequests: MutableMap<String, String> = ConcurrentHashMap()
    @JvmField val pendingUrls: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    @JvmField val parsedUrls: MutableSet<String> = Collections.synchronizedSet(HashSet())
    @JvmField val failedUrls: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** Sites whose downloads show the disclaimer first, and the hosts that serve video pages. */
    @JvmField val disclaimerSites: MutableList<String> = ArrayList()
    @JvmField val videoHosts: MutableList<String> = ArrayList()

    @JvmField @Volatile var current: DownloadItem? = null
    @JvmField @Volatile var scanJob: Job? = null
    @JvmField @Volatile var fetchJob: Job? = null

    private val MEDIA_EXTENSIONS = listOf("mp4", "m3u8", "webm", "mkv", "mov", "3gp", "flv", "avi", "ts", "m4v", "mp3", "m4a", "aac", "wav", "ogg")

    @JvmStatic
    fun initialize() {
        reset()
        clearCache()
    }

    /** Forgets what was detected on the previous page. */
    @JvmStatic
    fun reset() {
        items.clear()
        detectedUrls.clear()
        detectedMedia.clear()
        detectedRequests.clear()
        pendingUrls.clear()
        current = null
    }

    @JvmStatic
    fun clearCache() {
        responseCache.clear()
        parsedUrls.clear()
        failedUrls.clear()
    }

    @JvmStatic
    fun cleanUp() = clearCache()

    @JvmStatic
    fun notifyChanged() {
        androidx.appcompat.app.b_2.v(UrlTitle::class.java.name).e(UrlTitle(current?.pageUrl ?: "", null))
    }

    /** Format of a media URL from its content type or its extension: "m3u8", "mp4", ... or null for no media. */
    @JvmStatic
    fun extensionFor(url: String, contentType: String?): String? {
        val type = contentType?.lowercase(Locale.ROOT) ?: ""
        if (type.contains("mpegurl") || UrlUtils.isM3u8Url(url)) return "m3u8"
        if (type.startsWith("video/") || type.startsWith("audio/")) {
            val sub = type.substringAfter('/').substringBefore(';').trim()
            return when (sub) {
                "mpeg", "mp2t" -> if (type.startsWith("audio/")) "mp3" else "ts"
                "quicktime" -> "mov"
                "x-matroska" -> "mkv"
                "x-flv" -> "flv"
                "3gpp" -> "3gp"
                else -> sub
            }
        }
        val ext = UrlUtils.getFileExtension(UrlUtils.getLastPathSegment(url)).lowercase(Locale.ROOT)
        return if (ext in MEDIA_EXTENSIONS) ext else null
    }

    @JvmStatic fun formatFor(url: String, contentType: String?) = extensionFor(url, contentType)
    @JvmStatic fun detectType(url: String, contentType: String?) = extensionFor(url, contentType)
    @JvmStatic fun detectFormat(url: String, contentType: String?) = extensionFor(url, contentType)

    @JvmStatic
    fun isDownloadable(url: String): Boolean = extensionFor(url, null) != null

    @JvmStatic fun isDownloaded(url: String) = items.containsKey(url)
    @JvmStatic fun isKnownUrl(url: String) = items.containsKey(url)
    @JvmStatic fun isHandled(url: String) = items.containsKey(url) || parsedUrls.contains(url) || failedUrls.contains(url)

    /** Gives the item a file title (the title without characters files can't hold, else the URL's name) and its format. */
    @JvmStatic
    fun applyTitle(item: DownloadItem, title: String?, format: String?) {
        if (format != null) item.format = format
        val clean = title?.replace(Regex("[\\\\/:*?\"<>|\\n\\r\\t]"), " ")?.trim()?.take(120)
        item.title = if (clean.isNullOrEmpty()) {
            item.url?.let { UrlUtils.getFileExtension(it); UrlUtils.getLastPathSegment(it).substringBeforeLast('.') } ?: item.title
        } else clean
        item.name = item.title + "." + (item.format ?: "mp4")
    }

    @JvmStatic fun updateTitle(item: DownloadItem, title: String?, format: String?) = applyTitle(item, title, format)
    @JvmStatic fun prepare(item: DownloadItem, title: String?, format: String?) = applyTitle(item, title, format)

    /** Titles the item; true when its URL is not listed yet. */
    @JvmStatic
    fun register(item: DownloadItem, title: String?, format: String?): Boolean {
        applyTitle(item, title, format)
        return item.url?.let { !items.containsKey(it) } ?: false
    }

    /** Lists the item under url with the page it came from; false when url was listed already. */
    @JvmStatic
    fun tryAdd(item: DownloadItem, url: String, pageUrl: String?): Boolean {
        synchronized(items) {
            if (items.containsKey(url)) return false
            if (item.url == null) item.url = url
            if (pageUrl != null) {
                item.pageUrl = item.pageUrl ?: pageUrl
                pageUrls[url] = pageUrl
            }
            if (item.uuid == null) item.uuid = UUID.randomUUID().toString()
            // A page's further videos under the same name are numbered as files are: "title(1)", "title(2)".
            val base = item.title
            var n = 0
            while (base != null && items.values.any { it !== item && it.pageUrl == item.pageUrl && it.name == item.name }) applyTitle(item, "$base(${++n})", item.format)
            items[url] = item
        }
        current = item
        return true
    }

    @JvmStatic fun save(item: DownloadItem, url: String, pageUrl: String?) = tryAdd(item, url, pageUrl)
    @JvmStatic fun addVideo(item: DownloadItem, url: String, pageUrl: String?) = tryAdd(item, url, pageUrl)
    @JvmStatic fun addItem(item: DownloadItem, url: String?, pageUrl: String?) = tryAdd(item, url ?: item.url ?: "", pageUrl)
    @JvmStatic fun enqueue(item: DownloadItem, url: String, referer: String?) = tryAdd(item, url, referer)
    @JvmStatic fun isNewItem(item: DownloadItem, url: String, referer: String?) = tryAdd(item, url, referer)

    /** A media URL seen in a page's requests: listed under the page, unless known. */
    @JvmStatic
    fun addVideo(url: String, pageUrl: String?) {
        if (items.containsKey(url)) return
        val item = createItem(url, pageUrl ?: "", null) ?: return
        if (tryAdd(item, url, pageUrl)) notifyChanged()
    }

    /** A media item the page's script reported: listed under url with its format (null keeps it), and the list refreshed. */
    @JvmStatic
    fun startDownload(item: DownloadItem, url: String?, format: String?) {
        if (format != null) item.format = format
        if (tryAdd(item, url ?: item.url ?: return, item.pageUrl)) notifyChanged()
    }

    @JvmStatic fun startDownload(url: String, pageUrl: String?) = addVideo(url, pageUrl)

    @JvmStatic
    fun addDetected(url: String, referer: String?) {
        detectedUrls.add(url)
        if (referer != null) detectedRequests[url] = referer
        addVideo(url, referer)
    }

    /** A new item for a media URL found on pageUrl, or null when url is no media or listed already. */
    @JvmStatic
    fun createItem(url: String, pageUrl: String, format: String?): DownloadItem? = createItem(pageUrl, url, null, format)

    @JvmStatic
    fun createItem(pageUrl: String, url: String, thumbnail: String?, format: String?): DownloadItem? {
        if (items.containsKey(url)) return null
        val type = format ?: extensionFor(url, null) ?: return null
        val item = DownloadItem()
        item.url = url
        item.pageUrl = pageUrl
        item.thumbnailUrl = thumbnail
        item.uuid = UUID.randomUUID().toString()
        applyTitle(item, titles[pageUrl], type)
        return item
    }

    /** A video found in a social post: listed under its post with its thumbnail and caption. */
    @JvmStatic
    fun addMedia(pageUrl: String, videoUrl: String, thumbnail: String?, caption: String?) {
        val item = createItem(pageUrl, videoUrl, thumbnail, extensionFor(videoUrl, null) ?: "mp4") ?: return
        applyTitle(item, caption, item.format)
        if (tryAdd(item, videoUrl, pageUrl)) notifyChanged()
    }

    @JvmStatic
    fun fetchVideoItem(url: String, pageUrl: String, format: String?): DownloadItem? = createItem(url, pageUrl, format)

    /** Items found on pageUrl (all items for null). */
    @JvmStatic
    fun getDownloadList(pageUrl: String?): List<DownloadItem> =
        synchronized(items) { items.values.filter { it.matchesFilter(pageUrl) } }

    @JvmStatic fun getMediaList(pageUrl: String?) = getDownloadList(pageUrl)
    @JvmStatic fun loadList(pageUrl: String?) = getDownloadList(pageUrl)
    @JvmStatic fun getDetectedVideos(pageUrl: String?) = getDownloadList(pageUrl)

    @JvmStatic fun getHostMap(): Map<String, String> = pageUrls

    @JvmStatic fun saveHeaders(url: String, headersJson: String) { requestHeaders[url] = headersJson }
    @JvmStatic fun saveJson(url: String, json: String) = saveHeaders(url, json)
    @JvmStatic fun getRequestHeaders(url: String): String? = requestHeaders[url]
    @JvmStatic fun loadConfigJson(url: String): String? = requestHeaders[url]
    /** The page request headers that MediaResponseParser.cacheJsonResponse kept for [pageUrl]. */
    @JvmStatic fun fetchPageJson(pageUrl: String): String? = responseCache[pageUrl]

    @JvmStatic fun saveResponse(key: String, json: String) { responseCache[key] = json }
    @JvmStatic fun processResponse(url: String, json: Any?) { if (json != null) saveResponse(url, json.toString()) }
    @JvmStatic
    fun saveCache(url: String, map: Map<String, Any>) {
        parsedUrls.add(url)
        saveResponse(url, com.google.gson.Gson().toJson(map))
    }

    /** True when the page's host is one of the video hosts. */
    @JvmStatic
    fun isConditionMet(pageUrl: String?): Boolean {
        val host = pageUrl?.let { runCatching { java.net.URI(it).host }.getOrNull() } ?: return false
        return videoHosts.any { host == it || host.endsWith(".$it") }
    }

    @JvmStatic
    fun showPremiumDialog(context: Context, position: Int, from: String, url: String) {
        // By name: the VIP screen is built apart from the download code.
        context.startActivity(android.content.Intent().setClassName(context, "com.video.player.easy.downloader.ui.vip.VipActivity")
            .putExtra("rgWekodRbv", 2))
    }
}
