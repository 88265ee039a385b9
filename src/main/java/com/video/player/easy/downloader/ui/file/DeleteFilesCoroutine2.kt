/*
 * Finishes a vault delete on the main thread after deletePrivateFiles has removed the files and
 * rows. It shows the success toast, drops the deleted entries from the adapter, lowers the size
 * and count totals, refreshes the summary, list and empty state, and closes the loading dialog.
 */
package com.video.player.easy.downloader.ui.file

import android.widget.Toast
import app.bookmark.PlaybackSettings
import com.video.player.easy.downloader.R

fun PrivateFileActivity.deleteFilesCoroutine2(
    selectedFiles: List<PlaybackSettings>
) {

    try {
        Toast.makeText(this, R.string.FD_doc_WJ_delete_success, Toast.LENGTH_SHORT).show()
    } catch (_: Throwable) {
        // 防止异常
    }

    // 3. 更新数据
    val adapter = binding.recyclerView.adapter as VideoFileAdapter
    val currentFiles = adapter.items
    // removeAll matches entries by equality, so only items present in the adapter list are
    // dropped.
    currentFiles.removeAll(selectedFiles)

    // 更新总数和总大小
    selectedFiles.forEach {
        totalSize -= it.size

    }
    count-=selectedFiles.size
    updateSummary()

    // 刷新列表
    adapter.notifyDataSetChanged()

    // 4. 关闭加载对话框
    loadingDialog?.dismiss()

    // 5. 更新空状态视图
    updateEmptyState()

}

/** Deletes the vault files [files] and their rows, collects them in [deleted], then updates the vault screen. */
suspend fun deletePrivateFiles(files: List<*>, deleted: kotlin.jvm.internal.Ref.ObjectRef<HashSet<Any>>, activity: PrivateFileActivity) {
    val dao = com.video.player.easy.downloader.db.BrowserDB.getInstance().getFileDao()
    for (item in files.filterIsInstance<PlaybackSettings>()) {
        // The vault copy path is used when it is set, otherwise the original path.
        java.io.File(item.privatePath ?: item.path).delete()
        dao.deleteEntity(item)
        deleted.element.add(item)
    }
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        activity.deleteFilesCoroutine2(deleted.element.filterIsInstance<PlaybackSettings>())
    }
}
