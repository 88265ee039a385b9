/*
 * Loads the file rows stored for one download folder, deletes rows whose file no longer exists,
 * fills m3u8 entries from the download DAO, sorts what remains and hands it, with the paths of
 * supported videos whose size is unknown, to PersistListCoroutine on the main dispatcher. Database
 * writes are batched after the loop, and an empty folder still delivers two empty lists.
 */
package app.download.tasks2

import app.actions.DownloadHelper
import app.actions.DownloadManager
import app.bookmark.PlaybackSettings as ValueState
import com.google.gson.internal.e_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import file.types.VideoFileTypes
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScanDownloadsCoroutine(
    private val folderName: String,
    private val comparatorKey: SortKeyProvider,
    private val onResult: Function1<ArrayList<ValueState>, Unit>
) {

    suspend fun invokeSuspend() {
        val updateList = ArrayList<ValueState?>()
        val deleteList = ArrayList<ValueState?>()

        val folder = Ref.ObjectRef<ArrayList<String?>>()
        folder.element = ArrayList()

        val downloads = Ref.ObjectRef<ArrayList<ValueState>>()
        downloads.element = ArrayList()

        // the root download folder is stored with an empty sub folder
        val rootName = e_2.m().getString(R.string.FD_downloaded_folder)
        // Any other name is used as is, so Movies gives the folder path
        // <externalDownloadDir>/Movies, while the root name gives <externalDownloadDir>/ with a
        // trailing separator.
        val subFolder = if (folderName == rootName) "" else folderName

        val d = DownloadHelper.externalDownloadDir

        val items = BrowserDB.getInstance().getFileDao()
            .findByFolder("${d}${File.separator}${subFolder}")

        if (items.isNotEmpty()) {
            val videoPaths = ArrayList<ValueState>()

            for (type in items) {
                if (!File(type.subtitle).exists()) {
                    deleteList.add(type)
                    continue
                }

                if (type.summary == "m3u8") {

                    val all = BrowserDB.getInstance().getDownloadDao().find(type.headline, type.title)
                    type.m3u8Item = all
                    if (all != null) {
                        if (all.thumb.isNullOrEmpty()) {
                            DownloadManager.monitor.loadThumb(type.headline ?: "", all)
                        }
                        // A fileSize of -1 means not known yet; it takes the download's duration,
                        // so -1 with duration 5400 becomes 5400 and is written back, while a null
                        // duration keeps -1 and causes no write.
                        if (type.fileSize == -1L) {
                            type.fileSize = all.duration ?: -1L
                            if (type.fileSize != -1L) {
                                updateList.add(type)
                            }
                        }
                    }
                } else {
                    // Only non-m3u8 items of a supported type are kept as candidates; unsupported
                    // ones still appear in the result.
                    val types = VideoFileTypes.supportedTypes()
                    if (types.contains(type.summary)) {
                        videoPaths.add(type)
                    }
                }
                downloads.element.add(type)
            }

            if (updateList.isNotEmpty()) {
                BrowserDB.getInstance().getFileDao().updateAll(updateList)
            }

            if (deleteList.isNotEmpty()) {
                BrowserDB.getInstance().getFileDao().delete(deleteList)
            }

            // Only supported video candidates still at -1 have their paths passed on, so m3u8
            // items never reach the duration queue.
            for (filePath in videoPaths) {
                if (filePath.fileSize == -1L) {
                    folder.element.add(filePath.subtitle)
                }
            }

            downloads.element.sortWith(comparatorKey.compare())
        }

        withContext(Dispatchers.Main) {
            PersistListCoroutine(onResult, downloads, folder).invokeSuspend()
        }
    }
}
