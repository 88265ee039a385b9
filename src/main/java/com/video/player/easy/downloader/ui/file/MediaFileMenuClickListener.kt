/*
 * Handles a tap on one entry of a per-file popup menu. It matches the entry's text against string
 * resources to share, delete, show properties for, or rename the file, then dismisses the popup.
 * On Android 11+ without all-files access, deletion goes through a MediaStore system request;
 * otherwise it goes through a confirmation dialog. Renaming opens a dialog whose answer is handled
 * by FileRenameOrListCallback kind 0.
 */
package com.video.player.easy.downloader.ui.file

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import app.actions.ActionRunner
import app.actions.RenameDialogFragment as RenameDialog
import app.browser.UrlUtils
import app.dialog2.ConfirmDialog
import app.media.FileData
import app.playlist.FilePropertyDialog
import app.util2.Tracker
import com.hjq.permissions.XXPermissions
import com.liulishuo.okdownload.OkDownloadProvider
import com.video.player.easy.downloader.R
import app.ui.common.MenuItem
import app.ui.list.ItemClickListener
import java.util.Locale
import kotlin.jvm.internal.Ref

class MediaFileMenuClickListener(private val list: ArrayList<MenuItem>, private val activity : MediaFileAllActivity, private val file : FileData):ItemClickListener {
    override fun onItemClick(position: Int, v: View) {
        MediaFileAllActivity.Companion
        val item = list[position]

        // Because matching uses the label text, an item whose label matches no resource only
        // closes the menu.
        if (item.text == activity.getString(R.string.FD_doc_share1)) { // share
            Tracker.shareFiles(activity, arrayListOf(file.path))
        }else if(item.text == activity.getString(R.string.FD_doc_delete3)) { // delete
            val files = arrayListOf(file)
            // createDeleteRequest exists only from API 30, hence the version check before using
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                !XXPermissions.isGranted(com.google.gson.internal.e_2.k(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                val urlList = ArrayList<Uri>()
                activity.selectedItems.clear()

                for (item in files) {
                    // Use MediaStore Uris directly for deletion on Android 11+
                    val id = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.mediaId)
                    urlList.add(id)
                    // selectedItems is cleared and refilled with exactly the files whose Uris go
                    // into the request.
                    activity.selectedItems.add(item)
                }

                activity.binding.swipeRefresh.isRefreshing = true
                val deleteRequest = MediaStore.createDeleteRequest(OkDownloadProvider.context.contentResolver, urlList)
                // The user's answer comes back through the activity's result callback under
                // request code 1000.
                activity.startIntentSenderForResult(deleteRequest.intentSender, 1000, null, 0, 0, 0)
            } else {
                val c = ConfirmDialog()
                c.setTitleAndDesc(activity.getString(R.string.FD_doc_toasts1), activity.getString(R.string.FD_operation_doc_delete_warn))
                c.setButtonTexts(activity.getString(R.string.FD_doc1_cancel), activity.getString(R.string.FD_operation_doc_delete))
                c.confirmCallback = ActionRunner(2,activity,files)
                c.show(activity.supportFragmentManager, null)
            }

        }else if (item.text == activity.getString(R.string.FD_player_property)) {
            val d = FilePropertyDialog()
            val y = file.fileName
            val w = file.path
            val l = file.createTime
            d.path = w
            d.playlistPath = null
            d.name = y
            d.modifiedTime = l
            d.hidePath = false
            d.show(activity.supportFragmentManager, "")
        }else if (item.text == activity.getString(R.string.FD_Rename)) {
            // Ref.ObjectRef lets the rename callback compare the edited name against the original.
            val orgname = Ref.ObjectRef<String>()
            orgname.element = file.fileName
            val ext = UrlUtils.getFileExtension(orgname.element)
            val name = if (ext.isNotEmpty()) {
                val lower = orgname.element.lowercase(Locale.getDefault())
                // Drops the dot and extension for editing: "movie.mp4" with ext "mp4" gives
                // lastIndexOf 6, minus 1 is 5, so substring yields "movie".
                orgname.element.substring(0, lower.lastIndexOf(ext) -1)
            } else {
                orgname.element
            }
            val n = RenameDialog()
            n.configure(name,FileRenameOrListCallback(ext,orgname,activity,file,0))
            n.show(activity.supportFragmentManager, null)
        }

        // Runs after every branch, including a tap on an unmatched item.
        activity.popupMenu?.dismiss()
    }
}
