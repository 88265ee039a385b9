/*
 * Deletes a finished or cancelled download, both its database record and its files on disk, and
 * then reports the result on the main thread. execute first waits up to five seconds for the
 * task's segment downloads to drain. It then looks up the record by url and file name, deletes the
 * rows and files, cancels the progress notification and rescans the folder. Last, it passes the
 * delete result to the callback, or false if no record matched.
 */
package app.actions

import app.download.notify.ProgressNotifier
import android.media.MediaScannerConnection
import com.blankj.utilcode.util.FileUtils
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DeleteDownloadCoroutine(private val taskid: Int,private val url: String,private val fileName: String,private val callback: (Boolean)->Unit){
    private var mills = 0
    suspend fun execute(){
        // Polls every 500 ms for at most ten rounds (mills goes 500, 1000 … 5000), stopping early
        // once taskid has no ts segments left.
        while (mills < 5000) {
            mills += 500
            delay(500)
            if (DownloadHelper.hasNoTsSegments(taskid)) {
                break
            }
        }
        val bdb = BrowserDB
        val fileInfoDao = bdb.getInstance().getFileDao()
        val downloadInfo = fileInfoDao.find(url, fileName)
        if(downloadInfo!=null){
            bdb.getInstance().getFileDao().delete(downloadInfo)
            // m3u8 downloads keep their segments in a folder, so the parent directory and the
            // per-segment download rows are removed; other types delete only the single saved
            // file.
            val isDelete= if (downloadInfo.fileType == "m3u8") {
                bdb.getInstance().getDownloadDao().deleteByTask(url, fileName)
                FileUtils.delete(File(downloadInfo.savePath).parentFile)
            } else {
                FileUtils.delete(FileUtils.getFileByPath(downloadInfo.savePath))
            }
            ProgressNotifier.cancel(taskid)
            // Scans the parent folder of the saved path so the media index drops the removed
            // files.
            MediaScannerConnection.scanFile(BaseApplication.appContext(), arrayOf(File(downloadInfo.savePath).parent), null, MediaScanCallback())
            withContext(Dispatchers.Main) {
                callback.invoke(isDelete)
            }
        }else{
            // No matching record means nothing was deleted, so the callback gets false.
            withContext(Dispatchers.Main) {
                callback.invoke(false)
            }
        }
    }
}
