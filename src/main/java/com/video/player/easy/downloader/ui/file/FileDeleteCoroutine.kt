/*
 * Finishes a delete on MediaFileAllActivity: it reports success, drops the deleted items from the
 * list adapter and closes the progress dialog. It touches views, so it must run on the main
 * thread.
 */
package com.video.player.easy.downloader.ui.file

import android.widget.Toast
import com.video.player.easy.downloader.R
import app.bookmark.StatusCoded

class FileDeleteCoroutine(
    val activity: MediaFileAllActivity,
    val deletedFiles: List<StatusCoded>
) {
    suspend operator fun invoke() {
        // If the toast cannot be shown, the failure is swallowed so the list still updates.
        runCatching {
            Toast.makeText(activity, R.string.FD_doc_WJ_delete_success, Toast.LENGTH_SHORT).show()
        }
        val adapter = (activity.binding.recyclerView.adapter as MediaFileAdapter)
        adapter.items.removeAll(deletedFiles)
        adapter.notifyDataSetChanged()
        activity.progressDialog?.dismiss()
    }
}
