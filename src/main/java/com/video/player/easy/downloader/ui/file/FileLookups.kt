package com.video.player.easy.downloader.ui.file

import android.media.MediaMetadataRetriever
import app.bookmark.DownloadFileDao
import app.bookmark.PlaybackSettings
import app.browser.ImageStorage
import app.text.AdSdkConfig
import java.io.File

/** The download rows named [name] whose file is [path]. */
fun AdSdkConfig.findPlaybackSettings(dao: DownloadFileDao, name: String?, path: String?): List<PlaybackSettings> =
    dao.searchByFileName(name).filter { it.path == path }

/** The media's own title, else its file name without the extension, handed to [action]. */
fun ImageStorage.resolveTitle(path: String?, action: (CharSequence?) -> Unit) {
    if (path == null) return action(null)
    val retriever = MediaMetadataRetriever()
    val title = try {
        retriever.setDataSource(path)
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
    } catch (_: Throwable) {
        null
    } finally {
        runCatching { retriever.release() }
    }
    action(if (title.isNullOrBlank()) File(path).nameWithoutExtension else title)
}
