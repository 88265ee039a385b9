/*
 * Finishes a delete on the main thread: shows a success toast, drops the deleted entries from the
 * list adapter, then stops the refresh spinner and closes any progress dialog.
 */
package com.video.player.easy.downloader.ui.file

import android.widget.Toast
import com.video.player.easy.downloader.R
import kotlin.jvm.internal.Ref
import app.media.FileData

class DeleteDoneCoroutine(val activity: MediaFileAllActivity,
                           val deletedFiles: Ref.ObjectRef<ArrayList<FileData>>
) {

    suspend fun run() {
        try {
            // A failure to show the toast is swallowed, so the list update below still runs.
            Toast.makeText(activity, R.string.FD_doc_WJ_delete_success, Toast.LENGTH_SHORT).show()
        } catch (ignore: Throwable) {
        }
        val adapter = activity.binding.recyclerView.adapter as MediaFileAdapter
        adapter.items.removeAll(deletedFiles.element)
        adapter.notifyDataSetChanged()
        activity.binding.swipeRefresh.isRefreshing = false
        if (activity.progressDialog != null) activity.progressDialog!!.dismiss()
    }
}
