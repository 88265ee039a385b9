/*
 * Builds download entries from already-decoded post and feed JSON maps and queues them. The entry
 * points are handleItemList and handlePost. Each path reads the video or image fields it knows,
 * fills a DownloadItem, and runs DownloadConfig.prepare and then DownloadConfig.enqueue. Only
 * after enqueue accepts an item is its url recorded in DownloadConfig.pending, a header map built
 * with the WebView cookie for the referer, the media requested to read its length, and the headers
 * saved. A UrlTitle for the page is then posted through b_2.
 */
package app.interceptor

import android.app.Application
import android.webkit.CookieManager
import androidx.appcompat.app.b_2
import app.browser.HttpClient
import app.browser.UrlUtils
import app.download.UrlTitle
import app.media.parse2.DownloadConfig
import app.media.parse2.DownloadItem
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.video.player.easy.downloader.app.BaseApplication
import java.util.UUID

object MediaPostParser {

    /** API paths whose responses carry post and feed item data */
    val API_PATHS = arrayOf(
        "api/reflow/item/detail",
        "api/preload/item_list",
        "api/recommend/item_list",
        "api/post/item_list",
        "api/music/item_list",
        "api/challenge/item_list"
    )

    /**
     * Queues the playAddr video of each feed item. A UrlTitle for mediaUrl is posted once per item
     * whether or not that item was queued, so a three-item list posts three times. Null items
     * reach queueVideo and return there without queuing.
     */
    @JvmStatic
    suspend fun handleItemList(
        mediaUrl: String,
        itemList: List<Map<String, Any?>?>,
    ) {
        for (item in itemList) {
            queueVideo(mediaUrl, item)

            b_2.v(UrlTitle::class.java.name).e(UrlTitle(mediaUrl, null))
        }
    }

    /**
     * Tries both the video and the photo slideshow of one post, sharing one title, and posts a
     * single UrlTitle if either queued anything.
     */
    @JvmStatic
    suspend fun handlePost(
        mediaUrl: String,
        detail: Map<String?, Any?>?,
        reqHeaders: Map<String, Any?>?,
    ) {
        // A missing, non-string or blank desc leaves the title null. A 120-character caption keeps
        // only its first 50 characters.
        val title = (detail?.get("desc") as? String)?.takeIf { it.isNotBlank() }?.take(50)

        // 1. Video
        val video = queueVideoPlayInfo(mediaUrl, detail, reqHeaders, title)

        // 2. Photo slideshow
        val images = handleImagePost(
            mediaUrl,
            detail,
            reqHeaders,
            title
        )

        if (video || images) {
            b_2.v(UrlTitle::class.java.name).e(UrlTitle(mediaUrl, null))
        }
    }

    /**
     * Issues a GET for the item's url to read Content-Length and stores the result on the item. A
     * null url returns without touching the item. A non-empty cover also starts a Glide preload on
     * the application context.
     */
    private fun fetchContentLength(item: DownloadItem, reqHeaders: HashMap<String, Any?>?) {
        val mediaUrl: String = item.url ?: return
        val coverUrl: String? = item.thumbnail

        val resp = when {
            reqHeaders != null -> HttpClient.get(mediaUrl, reqHeaders)
            else -> HttpClient.get(mediaUrl)
        }
        // Only the first header value is read. "1048576" gives 1048576L, and "abc" gives 0L after
        // the stack trace is printed; an absent header also gives 0L.
        val lengths = resp.headers["Content-Length"] as List<*>?
        val contentLength = if (!lengths.isNullOrEmpty()) {
            try {
                (lengths.first() as String).toLong()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0L
            }
        } else {
            0L
        }

        if (!coverUrl.isNullOrEmpty()) {
            val application: Application = BaseApplication.app
            // Warm the image cache with the cover
            Glide.with(application)
                .load(coverUrl)
                .preload()
        }

        item.contentLength = contentLength
    }

    /**
     * Returns true if at least one image was enqueued. A missing or empty images list returns
     * false at once. Each image gets its own random id but shares the post title and referer.
     */
    private suspend fun handleImagePost(
        referer: String,
        json: Map<*, *>?,
        reqHeaders: Map<String, Any?>?,
        title: String?,
    ): Boolean {
        val image = json?.get("image") as? Map<*, *>
        val imagesList = image?.get("images") as? List<Map<*, *>?>
        if (imagesList.isNullOrEmpty()) return false

        var queued = false
        for (entry in imagesList) {
            // An entry without a usable image_url list is skipped, and later images in the post
            // are still queued.
            val imageUrls = entry?.get("image_url") as? List<*> ?: continue
            val url = imageUrls.firstNotNullOfOrNull { it as? String } ?: continue

            // Unlike the video paths, which always use mp4, the extension is derived from the
            // url's last path segment.
            val ext = UrlUtils.getFileExtension(UrlUtils.getLastPathSegment(url))
            val item = DownloadItem().apply {
                this.url = url
                id = UUID.randomUUID().toString()
                this.title = title
                thumbnail = url
                this.referer = referer
                extension = ext
            }

            DownloadConfig.prepare(item, title, ext)
            // A false from enqueue skips the pending entry, the length request and the header save
            // for this image only.
            if (DownloadConfig.enqueue(item, url, referer)) {
                DownloadConfig.pending[url] = referer

                // The request headers are copied, so the caller's map is left unchanged.
                // User-Agent, Cookie, Range and X-Requested-With are dropped, and Cookie is set
                // from CookieManager for the referer. Without request headers no map is built and
                // the length request is a plain GET.
                val headers = when {
                    reqHeaders != null -> HashMap(reqHeaders)
                    else -> null
                }?.apply {
                    remove("User-Agent")
                    remove("Cookie")
                    remove("Range")
                    remove("X-Requested-With")
                    put("Cookie", CookieManager.getInstance().getCookie(referer))
                }

                fetchContentLength(item, headers)
                // Headers are stored as Gson JSON keyed by the media url.
                if (headers != null && headers.isNotEmpty()) {
                    val headersJson = GsonUtils.getGson().toJson(headers)
                    DownloadConfig.saveHeaders(url, headersJson)
                }
                queued = true
            }
        }
        return queued
    }

    /**
     * Queues one feed item's playAddr as an mp4. It returns early when the map, the video map or a
     * non-empty playAddr string is missing, or when enqueue declines. It takes no request headers,
     * so the map it sends and saves holds only the Cookie entry.
     */
    private suspend fun queueVideo(referer: String?, json: Map<*, *>?) {
        val title = (json?.get("desc") as? String)?.takeIf { it.isNotBlank() }?.take(50)

        val video = json?.get("video") as? Map<*, *>
        val coverUrl = video?.get("cover") as? String

        val url: String = video
            ?.get("playAddr")
            ?.let { it as? String }
            ?.takeIf { it.isNotEmpty() }
            ?: return

        val item = DownloadItem().apply {
            this.url = url
            id = UUID.randomUUID().toString()
            this.title = title
            thumbnail = coverUrl
            this.referer = referer
            extension = "mp4"
        }

        DownloadConfig.prepare(item, title, "mp4")
        if (!DownloadConfig.enqueue(item, url, referer)) return

        DownloadConfig.pending[url] = referer
        val headers = HashMap<String, Any?>().apply {
            remove("User-Agent")
            remove("Cookie")
            remove("Range")
            remove("X-Requested-With")
            put("Cookie", CookieManager.getInstance().getCookie(referer))
        }

        fetchContentLength(item, headers)

        val headersJson = GsonUtils.getGson().toJson(headers)
        DownloadConfig.saveHeaders(url, headersJson)
    }

    /**
     * Reads the first string in video_play_info.play_addr and the first string cover in
     * video_cover.cover. Returns true only after a successful enqueue, so an empty address or a
     * declined enqueue gives false.
     */
    private suspend fun queueVideoPlayInfo(
        referer: String?,
        json: Map<*, *>?,
        reqHeaders: Map<String, Any?>?,
        title: String?,
    ): Boolean {
        val video = json?.get("video") as? Map<*, *>
        val videoCover = video?.get("video_cover") as? Map<*, *>
        val coverUrls = videoCover?.get("cover") as? List<*>
        val coverUrl = coverUrls?.firstNotNullOfOrNull { it as? String }

        val playInfo = video?.get("video_play_info") as? Map<*, *>
        val playAddrList = playInfo?.get("play_addr") as? List<*>
        val url = playAddrList?.firstNotNullOfOrNull { it as? String }
        if (url.isNullOrEmpty()) return false

        val item = DownloadItem().apply {
            this.url = url
            id = UUID.randomUUID().toString()
            this.title = title
            thumbnail = coverUrl
            this.referer = referer
            extension = "mp4"
        }

        DownloadConfig.prepare(item, title, "mp4")
        if (!DownloadConfig.enqueue(item, url, referer)) return false

        DownloadConfig.pending[url] = referer
        val headers = when {
            reqHeaders != null -> HashMap(reqHeaders)
            else -> null
        }?.apply {
            remove("User-Agent")
            remove("Cookie")
            remove("Range")
            remove("X-Requested-With")
            put("Cookie", CookieManager.getInstance().getCookie(referer))
        }

        fetchContentLength(item, headers)
        if (headers != null && headers.isNotEmpty()) {
            val headersJson = GsonUtils.getGson().toJson(headers)
            DownloadConfig.saveHeaders(url, headersJson)
        }
        return true
    }
}
