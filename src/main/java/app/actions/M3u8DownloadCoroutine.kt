/*
 * Resolves the item's originalUrl against dirPath and passes it to
 * DownloadManager.downloadPlaylist together with the task id, the settings, the item and three
 * fixed strings: "m3u8.list", ".ts" and "localPlayList.m3u8".
 */
package app.actions

import app.bookmark.M3u8FileItem
import app.bookmark.PlaybackSettings
import app.browser.UrlUtils

class M3u8DownloadCoroutine(
    private val downloadCallback: PlaybackSettings,
    private val bookmarkToDelete: M3u8FileItem,
    private val callback: DownloadManager,
    private val taskId: String,
    private val dirPath: String
) {
    suspend fun run() {
        val absolutePath = UrlUtils.resolveUrl(bookmarkToDelete.originalUrl, dirPath)
        callback.downloadPlaylist(
            taskId,
            absolutePath,
            downloadCallback,
            bookmarkToDelete,
            "m3u8.list",
            ".ts",
            "localPlayList.m3u8"
        )
    }
}
