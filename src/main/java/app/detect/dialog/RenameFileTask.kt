package app.detect.dialog

import app.actions.DownloadHelper
import app.media.parse2.DownloadConfig
import app.media.parse2.DownloadItem
import app.ui.binding.ItemVideoListBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RenameFileTask(
    private val adapter: VideoListAdapter,
    private val holder: VideoItemViewHolder,
    private val newName: String,
    private val binding: ItemVideoListBinding,
) {
  // The item is read at the holder's layout position in the adapter list when the task is created.
  private val boundItem =
      adapter.getCurrentList().getOrNull(holder.layoutPosition) as? DownloadItem

  suspend fun run() {
    val hostMap = DownloadConfig.getHostMap()
    val item = boundItem ?: return
    val siteUrl = hostMap[item.url]
    // Only items with a known site URL get a per-site subdirectory for the clash check.
    val subdir = if (siteUrl == null) {
      ""
    } else {
      val p = DownloadHelper.findSiteName(siteUrl)
      androidx.emoji2.text.o_2.n(StringBuilder(), p, '/')
    }
    // A file already in the download folder under the new name stops the rename with a toast;
    // the database is searched only when the disk check passes.
    if (File(DownloadHelper.downloadDir, subdir + newName).exists()) {
      com.blankj.utilcode.util.w_2.c(R.string.FD_toasts_WJ_name_exist)
    } else {
      val listFiles = BrowserDB.getInstance().getFileDao()
            .searchByFileName(newName)
      // The database result is handled on the main thread.
      withContext(Dispatchers.Main) {
        if (listFiles.isEmpty()) item.name = newName
        NameExistsCoroutine(listFiles, binding, newName).run()
      }
    }
  }
}
