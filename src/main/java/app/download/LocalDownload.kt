/*
 * Creating an instance has side effects. It adjusts two counters in PrefsStore and builds a
 * FileData record only when the file's extension is a known video type. It then starts
 * LocalDownloadJob on AppScope with that record, or null, and this instance. The constructor
 * returns without waiting for the job.
 */
package app.download

import app.browser.AppScope
import app.browser.PrefsStore
import com.blankj.utilcode.util.FileUtils
import app.media.FileData
import file.types.VideoFileTypes
import java.io.File
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.launch

class LocalDownload(
    val url: String,
    val name: String,
    @JvmField
    val path: String,
    convertName: String
) : Serializable {

    init {
        // decrement, but never below zero
        PrefsStore.put(PrefsStore.getInt("BSiXkaRxQr", 0).coerceAtLeast(1) - 1, "BSiXkaRxQr")
        PrefsStore.put(PrefsStore.getInt("fpXoZayvYU", 0) + 1, "fpXoZayvYU")
        val localFile = File(path)
        // The extension is lowercased first, so a file ending in .MP4 is looked up as mp4.
        val ext = FileUtils.getFileExtension(localFile).lowercase(Locale.getDefault())
        val fileData =
            if (VideoFileTypes.videoExtensions.contains(ext)) {
                FileData(fileType = ext, path = path, fileName = convertName, size = localFile.length(), duration = -1L, createTime = System.currentTimeMillis())
            } else {
                null
            }
        AppScope.launch { LocalDownloadJob(fileData, this@LocalDownload, null).invokeSuspend(Unit) }
    }
}
