/*
 * Looks up a video for a URL and page through VideoStore.fetchVideoItem, queues its stream with
 * DownloadManager.queueM3U8 and registers it with VideoStore.addVideo. Nothing happens when
 * logging is disabled or when no item or URL comes back. The UrlTitle for the page goes to b_2
 * only after a successful add.
 */
package app.media.parse2

import androidx.appcompat.app.b_2
import app.actions.DownloadManager
import app.browser.UrlUtils
import app.browser2.DownloadSource
import app.download.UrlTitle

class SniffAndSaveJob(
    private val url: String,
    private val pageUrl: String,
) {
    suspend fun run(enableVideoLogging: Boolean) {
        if (!enableVideoLogging)
            return
        val videoItem = VideoStore.fetchVideoItem(
            url,
            pageUrl,
            null,
        ) ?: return
        val mediaUrl = videoItem.url ?: return
        val videoName = videoItem.streamUrl ?: UrlUtils.getLastPathSegment(mediaUrl)
        // Unlike the fetch tasks, this queues the stream whatever the item's format is.
        videoItem.segments = DownloadManager.queueM3U8(
            mediaUrl,
            videoName,
            DownloadSource.SNIFFER,
            false,
        )
        if (VideoStore.addVideo(videoItem, mediaUrl, pageUrl)) {
            b_2.v(
                UrlTitle::class.java.name
            ).e(
                UrlTitle(pageUrl, null),
            )
        }
    }
}
