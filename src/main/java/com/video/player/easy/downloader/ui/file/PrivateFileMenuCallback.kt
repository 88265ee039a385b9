/*
 * Acts on one vault entry after the user picks a label in its FileOperationDialog. invoke compares
 * the label with the menu's string resources and starts the matching action. Moving out and
 * deleting run on the IO dispatcher and then take the row out of the PrivateFileAdapter shown in
 * the activity's list. Rename opens a RenameDialogFragment and passes the file work to
 * renamePrivateFile. Share and properties act at once. The entry's file is privatePath, or
 * subtitle when that is null.
 */
package com.video.player.easy.downloader.ui.file

import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.actions.RenameDialogFragment
import app.bookmark.PlaybackSettings
import app.dialog2.ConfirmDialog
import app.playlist.FileOperationDialog
import app.playlist.FilePropertyDialog
import app.report.EventReporter
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the entry picked in a private-folder row's menu ([FileOperationDialog]): move the file back
 * out, share, rename, delete or show its properties.
 */
class PrivateFileMenuCallback(
    val dialog: FileOperationDialog,
    val activity: PrivateFileActivity,
    val item: PlaybackSettings,
    val mode: Int,
) : (String) -> Unit {

    private fun adapter() = activity.binding.rvList.adapter as PrivateFileAdapter

    /**
     * The entry is found by equality when it is removed, because its position may have changed
     * since the menu opened; an entry already gone leaves the list unchanged.
     */
    private fun removeRow() {
        val adapter = adapter()
        val index = adapter.items.indexOf(item)
        if (index >= 0) {
            adapter.items.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
    }

    override fun invoke(label: String) {
        // Resolved once and used by share, delete and properties; the rename branch works from
        // subtitle instead.
        val file = File(item.privatePath ?: item.subtitle)
        when (label) {
            // MoveFileCoroutine's callback says whether the file left the vault. True removes the
            // row and shows the export toast; false keeps the row and shows the name-exists toast.
            activity.getString(R.string.FD_menu_moveout) -> activity.lifecycleScope.launch(Dispatchers.IO) {
                MoveFileCoroutine(item) { moved ->
                    if (moved) removeRow()
                    Toast.makeText(
                        activity,
                        if (moved) R.string.FD_Private_export_toast else R.string.FD_toasts_WJ_name_exist,
                        Toast.LENGTH_SHORT
                    ).show()
                }()
                // The event is reported after the move's invoke returns, whatever its result.
                EventReporter.reportEvent("ED_PFolder_menu_moveout", null)
            }

            activity.getString(R.string.FD_doc_share1) -> {
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
                val send = Intent(Intent.ACTION_SEND)
                    .setType(activity.contentResolver.getType(uri) ?: "video/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(send, item.title))
            }

            activity.getString(R.string.FD_Rename) -> {
                val oldName = item.title
                // Example: the title clip.final.mp4 gives the extension mp4 and fills the dialog
                // with clip.final; a title with no dot gives an empty extension and the whole
                // name.
                val ext = oldName.substringAfterLast('.', "")
                val rename = RenameDialogFragment()
                rename.configure(if (ext.isEmpty()) oldName else oldName.dropLast(ext.length + 1)) { typed ->
                    val newName = if (ext.isEmpty()) typed else "$typed.$ext"
                    // Blank input or an unchanged name skips the rename; typing clip2 for clip.mp4
                    // gives clip2.mp4, so the extension cannot be edited.
                    if (typed.isNotBlank() && newName != oldName) {
                        // Both name holders start as the old title, and the file and path holders
                        // start from subtitle, the entry's current location.
                        val oldPath = Ref.ObjectRef<String>().apply { element = item.subtitle }
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            renamePrivateFile(
                                Ref.ObjectRef<String>().apply { element = oldName },
                                Ref.ObjectRef<File>().apply { element = File(item.subtitle) },
                                Ref.ObjectRef<String>().apply { element = newName },
                                item,
                                item.summary,
                                Ref.ObjectRef<String>().apply { element = oldName },
                                activity,
                                oldPath
                            )
                        }
                    }
                }
                rename.show(activity.supportFragmentManager, "rename")
            }

            activity.getString(R.string.FD_doc_delete3) -> {
                val confirm = ConfirmDialog()
                confirm.setTitleAndDesc(activity.getString(R.string.FD_doc_delete3), item.title)
                confirm.setButtonTexts(activity.getString(R.string.FD_doc1_cancel), activity.getString(R.string.FD_doc_delete3))
                // Nothing is deleted until the user confirms. The file is deleted first, then the
                // entry's row in the file table, and the list row goes last, on the main thread,
                // because it touches the adapter.
                confirm.confirmCallback = {
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        file.delete()
                        BrowserDB.getInstance().getFileDao().delete(item)
                        withContext(Dispatchers.Main) { removeRow() }
                    }
                    EventReporter.reportEvent("ED_PFolder_menu_delete", null)
                }
                confirm.show(activity.supportFragmentManager, "delete")
            }

            activity.getString(R.string.FD_player_property) -> {
                val property = FilePropertyDialog()
                property.file = file
                property.name = item.title
                property.path = item.subtitle
                property.hidePath = true
                // The dialog's modified time is filled with the entry's createTime.
                property.modifiedTime = item.createTime
                property.show(activity.supportFragmentManager, "property")
            }
        }
    }
}
