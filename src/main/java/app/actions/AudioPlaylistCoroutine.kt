/*
 * Resolves the playlist address in listUrlRef against query.originalUrl, then passes it to
 * downloadManager.downloadPlaylist with the fixed audio names audioList.list, .ts_a and
 * audio.m3u8.
 */
package app.actions

import app.bookmark.M3u8FileItem
import app.bookmark.PlaybackSettings
import app.browser.UrlUtils
import kotlin.jvm.internal.Ref

internal suspend fun downloadAudioPlaylist(
    downloadManager: DownloadManager,
    baseUrl: String,
    query: M3u8FileItem,
    listUrlRef: Ref.ObjectRef<String>,
    item: PlaybackSettings
) {
    val resolved = UrlUtils.resolveUrl(query.originalUrl, listUrlRef.element)
    downloadManager.downloadPlaylist(
        baseUrl,
        resolved,
        item,
        query,
        "audioList.list",
        ".ts_a",
        "audio.m3u8"
    )
}
