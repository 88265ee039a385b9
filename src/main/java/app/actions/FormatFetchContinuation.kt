/*
 * Forwards a chosen PlaybackSettings format and M3u8FileItem, with their source and referer URLs,
 * to the given DownloadManager's prepareDownload, always requesting a delayed start.
 */
package app.actions

import app.bookmark.M3u8FileItem
import app.bookmark.PlaybackSettings

suspend fun formatFetchContinuation(
    format: PlaybackSettings,
    m3u8FileItem: M3u8FileItem,
    context: DownloadManager,
    srcUrl: String,
    refererUrl: String
) {
    context.prepareDownload(
        fileItem = m3u8FileItem,
        format = format,
        srcUrl = srcUrl,
        refererUrl = refererUrl,
        delayStart = true
    )
}
