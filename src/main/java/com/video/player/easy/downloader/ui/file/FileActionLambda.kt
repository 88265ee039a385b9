/*
 * Carries out three one-argument callbacks in one class, chosen by kind, with the three untyped
 * arguments cast to what that branch expects. Kind 0 handles a menu title picked in a private
 * file's operation dialog: it moves the file out, shares it, confirms deletion, shows its
 * properties or starts a rename. Kind 1 receives the loaded file list for a tag group, stores it
 * on the group and refreshes the holder's views. Any other kind opens a URL, either by starting
 * the guide tab screen or in the current browser controller.
 */
package com.video.player.easy.downloader.ui.file

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.guide.GuideTabActivity

import java.util.Locale
import java.io.File

import app.report.EventReporter
import core.FileResultCallback
import core.RenameDialog
import androidx.lifecycle.viewModelScope
import app.dialog2.ConfirmDialog
import app.dialog2.LoadingDialog
import app.playlist.FileOperationDialog
import app.playlist.FilePropertyDialog
import app.bookmark.PlaybackSettings
import app.browser2.BrowserController
import share.FileMenuCallback
import app.browser.UrlUtils

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FileActionLambda(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val kind: Int
) : ((Any?) -> Unit) {
    /**
     * The caller must pass arguments in the order and types the chosen kind casts them to; a
     * mismatch fails with a ClassCastException at the cast.
     */
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val title = result as String
                val dialog = arg0 as FileOperationDialog
                val activity = arg1 as PrivateFileActivity
                val fileInfo = arg2 as PlaybackSettings

                // The title is compared with each localized menu string in turn, and a title that
                // matches none of them does nothing.
                when {
                    title == dialog.getString(R.string.FD_menu_moveout) -> {
                        val pd = activity.loadingDialog
                        // An existing dialog that is still showing is reused, so repeated taps do
                        // not stack several loading dialogs.
                        if (pd == null || !pd.isShowing) {
                            activity.loadingDialog = LoadingDialog(activity).apply {
                                messageRes = R.string.FD_Private_folder_exporting
                                show()
                            }
                        }
                        val viewModel = activity.viewModel()
                        val callback = FileResultCallback(4, activity, fileInfo)
                        // The move runs on the IO dispatcher in the view model's scope, and its
                        // result goes to a FileResultCallback built with code 4 for this activity
                        // and file.
                        viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                            MoveFileCoroutine(fileInfo) { callback(it) }()
                        }
                    }
                    title == dialog.getString(R.string.FD_doc_share1) -> {
                        // A file with no path returns from invoke without logging or sharing.
                        val p = fileInfo.path ?: return
                        EventReporter.logEvent("ED_PFolder_menu_share", null)
                        FileMenuCallback.shareFiles(activity, arrayListOf(p))
                    }
                    title == dialog.getString(R.string.FD_doc_delete3) -> {
                        val file = arrayListOf(fileInfo)
                        // The activity is wrapped in a Ref so MultiTaskLambda can read it when the
                        // user confirms.
                        val ref = Ref.ObjectRef<PrivateFileActivity>()
                        ref.element = activity
                        val confirmDialog = ConfirmDialog()
                        val string1 = ref.element.getString(R.string.FD_doc_toasts1)
                        val string2 = ref.element.getString(R.string.FD_operation_doc_delete_warn)
                        confirmDialog.setContent(string1, string2)
                        val string3 = ref.element.getString(R.string.FD_doc1_cancel)
                        val string4 = ref.element.getString(R.string.FD_operation_doc_delete)
                        confirmDialog.setButtons(string3, string4)
                        confirmDialog.onCancel = androidx.activity.e_2(activity, 10)
                        // Confirming goes through MultiTaskLambda's secondary constructor, so the
                        // delete runs as its kind 1 on this one-file list.
                        confirmDialog.onConfirm = MultiTaskLambda(activity, ref, file)
                        confirmDialog.show(ref.element.supportFragmentManager)
                    }
                    title == dialog.getString(R.string.FD_player_property) -> {
                        // With no path, nothing is logged and no property dialog opens.
                        val p = fileInfo.path ?: return
                        EventReporter.logEvent("ED_PFolder_menu_property", null)
                        val d = FilePropertyDialog()
                        val fileName = fileInfo.fileName
                        val size = fileInfo.size
                        val folder = fileInfo.folder
                        d.path = p
                        d.folder = folder
                        d.fileName = fileName
                        d.size = size
                        d.fromPrivateFolder = true
                        d.show(activity.supportFragmentManager, "")
                    }
                    title == dialog.getString(R.string.FD_Rename) -> {
                        // The name and folder are held in Refs so that FileRenameCallback shares
                        // them with this branch.
                        val name = Ref.ObjectRef<String>()
                        name.element = fileInfo.fileName
                        val folder = Ref.ObjectRef<String>()
                        // A null path returns before any dialog is shown, and a path with no
                        // parent gives an empty folder.
                        folder.element = File(fileInfo.path ?: return).parent ?: ""
                        // The extension is split off so that only the base name can be edited. For
                        // example, "clip.mp4" with extension "mp4" gives prefix "clip", and the
                        // lowercase index covers "CLIP.MP4". The minus one drops the dot; if the
                        // extension does not follow at least one character, the whole name is kept.
                        val ext = UrlUtils.getExtension(name.element)
                        val prefix = if (ext.isNotEmpty()) {
                            val n = name.element
                            val lower = n.lowercase(Locale.getDefault())
                            val i = lower.lastIndexOf(ext.lowercase(Locale.getDefault()))
                            if (i > 0) n.substring(0, i - 1) else n
                        } else name.element
                        // The dialog is prefilled with the base name only, and FileRenameCallback
                        // receives the extension together with the shared refs.
                        val renameDialog = RenameDialog()
                        renameDialog.setup(
                            prefix,
                            FileRenameCallback(ext, name, activity, fileInfo, folder)
                        )
                        renameDialog.show(activity.supportFragmentManager)
                    }
                }
            }
            1 -> {
                val activity = arg0 as PrivateFileAddActivity
                val group = arg1 as FileTagGroup
                val holder = arg2 as FileAddViewHolder
                val tags = result as List<PlaybackSettings>

                // If the activity is finishing or destroyed, the result is dropped and the group's
                // loading and loaded flags are left unchanged.
                if (activity.isFinishingOrDestroyed()) return
                // The group's list is replaced rather than appended to, so a reload does not
                // duplicate files.
                group.files.clear()
                group.files.addAll(tags)
                group.loading = false
                group.loaded = true
                // The holder may have been rebound to another group while loading. The group's
                // state is updated in every case, but its views change only when the holder's key
                // still matches this group.
                if (holder.currentKey == group.key) {
                    holder.binding.apply {
                        refreshLayout.isRefreshing = false
                        val empty: View = emptyView
                        val recycler: RecyclerView = recyclerView
                        val content: View = contentView
                        // For an empty result, the empty view is shown and the adapter is cleared
                        // so rows from an earlier load do not remain.
                        if (tags.isEmpty()) {
                            empty.visibility = View.VISIBLE
                            content.visibility = View.GONE
                            (recycler.adapter as VideoFileAdapter).apply {
                                items.clear(); notifyDataSetChanged()
                            }
                        } else {
                            empty.visibility = View.GONE
                            content.visibility = View.VISIBLE
                            (recycler.adapter as VideoFileAdapter).apply {
                                items.clear(); items.addAll(tags); notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            else -> {
                val controller = arg0 as BrowserController
                val title = arg1 as String
                val url = arg2 as String
                val activity = controller.activity
                // Outside GuideTabActivity a new guide tab screen is started with the title and
                // URL; inside it, the same controller loads the URL.
                if (activity !is GuideTabActivity) {
                    GuideTabLauncher.start(activity, title, url)
                } else {
                    controller.loadUrl(url)
                }
            }
        }
    }
}
