/*
 * Saves the base64 body of a data URL to targetFile and records it as a download row. The row is
 * looked up by URL and file name. A new row is inserted at status 0, while an existing row whose
 * saved path still exists ends the call with onComplete(null). After the write and a media scan,
 * the row moves to status 4 with full size and progress 100. On failure it moves to status 9.
 * onComplete is called on the main dispatcher.
 */
package app.actions

import android.media.MediaScannerConnection
import app.bookmark.PlaybackSettings
import app.browser.UrlUtils
import app.media.parse2.DownloadConfig
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File
import java.io.FileOutputStream
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveDataUrl(
    dataUrl: String,
    fileName: String,
    directory: File,
    targetFile: File,
    onComplete: (PlaybackSettings?) -> Unit,
) {
    val fileDao = BrowserDB.getInstance().getFileDao()
    var playbackSettings: PlaybackSettings? = fileDao.getByUrlAndFileName(
        dataUrl,
        fileName,
    )
    if (playbackSettings == null) {
        playbackSettings = PlaybackSettings().also {
            it.url = it.id.toString()
            it.headline = dataUrl
            it.mimeType = DownloadConfig.typeMap[dataUrl]
            it.title = fileName
            it.subtitle = targetFile.absolutePath
            it.summary = UrlUtils.getFileExtension(fileName)
            it.status = 0
            it.createdAt = System.currentTimeMillis()
            fileDao.insertEntity(it)
        }
    } else if (File(playbackSettings.subtitle).exists()) {
        withContext(Dispatchers.Main) {
            onComplete(null)
        }
        return
    }
    try {
        if (!directory.exists()) {
            directory.mkdirs()
        }
        if (!targetFile.exists()) {
            targetFile.createNewFile()
        }
        // The base64 payload follows the first comma of the data URL
        val encoded = dataUrl.substring(dataUrl.indexOf(",") + 1)
        val decoded = Base64.getDecoder().decode(encoded)
        // FileOutputStream truncates the file, so a rewrite replaces any earlier content.
        FileOutputStream(targetFile).use { outputStream ->
            outputStream.write(decoded)
        }
        MediaScannerConnection.scanFile(
            BaseApplication.k(),
            arrayOf(targetFile.absolutePath),
            null,
            MediaScanCompletedListener(1),
        )
        val settings = playbackSettings!!
        settings.status = 4
        // size and currentSize both take the written length, so the row reads as complete.
        settings.size = targetFile.length()
        settings.currentSize = targetFile.length()
        settings.progress = 100
        fileDao.insertEntity(settings)
        withContext(Dispatchers.Main) {
            onComplete(settings)
        }
    } catch (e: Exception) {
        // A failed save marks its row failed and reports no file.
        playbackSettings!!.status = 9
        fileDao.insertEntity(playbackSettings)
        withContext(Dispatchers.Main) {
            onComplete(null)
        }
    }
}
