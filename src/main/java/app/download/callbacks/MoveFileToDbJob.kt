/*
 * Repoints a PlaybackSettings record from its m3u8 playlist to a finished file, then updates the
 * databases and the UI. It rewrites the path, title and type fields, clears the playlist link,
 * asks the media scanner to rescan the old paths, saves the record, deletes the download row and
 * finally refreshes the player tab on the main thread.
 */
package app.download.callbacks

import android.media.MediaScannerConnection
import app.actions.MediaScanCompletedListener
import app.bookmark.PlaybackSettings
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun moveFileToDb(item: PlaybackSettings, absolutePath: String, m3u8Path: String, fragment: PlayerTabFragment) {
    // The old directory must be taken before subtitle is overwritten, because the scan and
    // deleteByUrl still need it.
    val m3u8OutputDir = File(item.subtitle).parent
    item.subtitle = absolutePath
    val f = File(absolutePath).name
    item.title = f
    item.summary = "mp4"
    item.m3u8Item?.dir?.let { com.blankj.utilcode.util.a_2.d(File(it)) }
    item.m3u8Item = null
    MediaScannerConnection.scanFile(
        com.google.gson.internal.e_2.k(),
        arrayOf(m3u8OutputDir, m3u8Path),
        null,
        MediaScanCompletedListener(12)
    )
    BrowserDB.getInstance().getFileDao().update(item)

    val s = BrowserDB.getInstance().getDownloadDao()
    // The !! throws if the former subtitle path had no parent directory.
    s.deleteByUrl(m3u8OutputDir!!)
    // View updates in refreshPlayerTab must run on the main thread, whatever dispatcher called
    // this.
    withContext(Dispatchers.Main) {
        fragment.refreshPlayerTab()
    }
}
