/*
 * Serves as a one-argument callback whose behaviour is chosen by kind. Kind 0 takes a new base
 * name from a rename dialog and renames a media file. Any other kind takes a loaded list, stores
 * it in a category and, when that category is on screen, shows it in the list adapter. The four
 * captured values are cast to types that depend on kind, so the caller must pass them in the order
 * the chosen branch expects.
 */
package com.video.player.easy.downloader.ui.file

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.browser.AppScope
import app.dialog2.LoadingDialog
import tabs.DownloadHelper
import tabs.ListLoadedCallback
import app.download.callbacks.WebSiteCategoryItem
import app.media.FileData
import com.hjq.permissions.XXPermissions
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class FileRenameOrListCallback(private val captured1:Any?,
                               private val captured2:Any?,
                               private val captured3:Any?,
                               private val captured4:Any?,
                               private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(s: Any?) {
        when(kind) {
            0 -> {
                val ext = captured1 as String
                val orgname = captured2 as Ref.ObjectRef<String>
                val activity = captured3 as MediaFileAllActivity
                val file = captured4 as FileData
                // Re-attaches the extension split off before the dialog opened: input "clip" with
                // ext "mp4" gives "clip.mp4", and an empty ext keeps the input as typed.
                var newFileName: String = (s as String)
                if (ext.isNotEmpty()) {
                    newFileName = "$newFileName.$ext"
                }

                // An unchanged name does nothing, so confirming the dialog without edits starts no
                // work.
                if (newFileName != orgname.element) {
                    // Without all-files access, the rename is handed to MediaFileInsertCoroutine, and the
                    // new name waits in pendingPath.
                    if (!XXPermissions.isGranted(com.google.gson.internal.e_2.k(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        // uris starts empty and is handed to the coroutine together with the file
                        // and activity.
                        val uris = ArrayList<Uri>()
                        activity.pendingItems.clear()
                        activity.pendingPath = newFileName

                        // A loading dialog that is already showing is reused, so repeated renames
                        // don't stack dialogs.
                        if (activity.progressDialog == null || !activity.progressDialog!!.isShowing) {
                            val p = LoadingDialog(activity)
                            p.show()
                            activity.progressDialog = p
                        }

                        AppScope.launch(block = MediaFileInsertCoroutine(uris, file, activity))
                    }else {
                        // With all-files access the activity renames the file directly and
                        // synchronously from here.
                        activity.processItem(file,newFileName,true)
                    }
                }
            }
            else -> {
                val fragment = captured1 as PlayerTabFragment
                val category = captured2 as WebSiteCategoryItem
                val state = captured3 as DownloadHelper
                val callback = captured4 as ListLoadedCallback
                val result = s as List<Any>
                val activity = fragment.activity
                // Results that arrive after the host activity is finishing or destroyed are
                // dropped, and the category keeps its old loading flags.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    category.items.clear()
                    category.items.addAll(result)
                    category.loading = false
                    category.isLoaded = true
                    // Only the category currently shown updates the views; other categories just
                    // keep their items for when they are selected.
                    if (state.currentCategory == category.name) {
                        result.size
                        val bindings = state.bindings
                        (bindings.footer as SwipeRefreshLayout).isRefreshing = false
                        // An empty result shows the empty panel and clears the adapter, so rows
                        // from an earlier load don't remain on screen.
                        if (result.isEmpty()) {
                            (bindings.panel as LinearLayoutCompat).visibility = View.VISIBLE
                            val videoFileAdapter = ((bindings.header as RecyclerView).adapter as PlayerTabFragment.VideoFileAdapter)
                            videoFileAdapter.items.clear()
                            videoFileAdapter.notifyDataSetChanged()
                        } else {
                            (bindings.panel as LinearLayoutCompat).visibility = View.GONE
                            val adapter = ((bindings.header as RecyclerView).adapter as PlayerTabFragment.VideoFileAdapter)
                            adapter.category = category.name
                            adapter.items.clear()
                            adapter.items.addAll(result as Collection<Any?>)
                            adapter.notifyDataSetChanged()
                        }
                        // onLoaded is reached only for the visible category, after the adapter has
                        // been refreshed.
                        callback.onLoaded()
                    }
                }
            }
        }
    }
}
