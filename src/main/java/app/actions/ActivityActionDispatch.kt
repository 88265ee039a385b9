/*
 * Bundles seven callback bodies into one function object: a caller builds ActivityActionDispatch
 * with a branch number and two captured values, and later passes one runtime argument to invoke.
 * invoke casts primary, secondary and p1 to the types its branch expects. It then gates a file
 * name dialog, settles uploaded event records in BrowserDB, opens a file by kind, handles a
 * bookmark or search history tap, updates the private file list after a move, or shows a download
 * list. The branch is fixed at construction, so the same instance always runs the same body.
 */
package app.actions

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.bookmark.BookmarkFragment
import com.video.player.easy.downloader.ui.file.BrowseAudioActivity
import com.video.player.easy.downloader.ui.file.BrowseVideoActivity
import com.video.player.easy.downloader.ui.file.PrivateFileActivity
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import com.video.player.easy.downloader.ui.open.OpenActivity
import app.bookmark.EventRecord
import app.bookmark.PlaybackSettings
import app.bookmark.ui.BookmarkListItem
import app.bookmark.ui.BookmarkListController
import app.bookmark.ui.ItemType
import app.browser.HttpResponse
import app.browser.SearchEngines
import app.browser.UrlUtils
import app.browser2.BrowserController
import app.report.EventReporter
import app.dispatch.ViewFinder
import app.screenshot.TabNavigator
import app.search.SearchActivity2
import app.search.HistoryAdapter as SearchHistoryAdapter
import app.ui.adapter.BaseListAdapter
import app.ui.binding.ActivityPrivateFileBinding
import app.ui.binding.ReaderBinding as ActivitySearchBinding
import ui.dialog.BaseActivity as DialogBaseActivity
import file.types.FileInfo
import file.types.FileKind
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * One-argument actions that share one class; `branchIndex` selects the body:
 *  - 0 → offers the file name dialog on a suitable activity
 *  - 1 → finishes an event upload from the server response
 *  - 2 → opens a file according to its kind
 *  - 3 → click on a bookmark row
 *  - 4 → result of moving a private file out
 *  - 5 → click on a search history row
 *  - any other → shows the download list in [BrowserController]
 */
class ActivityActionDispatch : (Any?) -> Any? {

    /**
     * Fixed at construction; values 0 to 5 pick a listed branch, and every other value, negative
     * ones included, falls to the download list branch.
     */
    val branchIndex: Int
    /**
     * primary and secondary carry no fixed type; each branch casts them itself, so their meaning
     * comes only from the branchIndex they were built with.
     */
    val primary: Any?
    val secondary: Any?

    constructor(branchIndex: Int, primary: Any?, secondary: Any?) {
        this.branchIndex = branchIndex
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * A value that does not match the branch's expected type throws ClassCastException, for
     * example an Int p1 passed to branch 0. Branch 0 returns yl.d0_2.k; every other branch returns
     * Unit.
     */
    override fun invoke(p1: Any?): Any? = when (branchIndex) {
        0 -> {
            val filePath = primary as String
            val fileName = secondary as String
            val activity = p1 as Activity
            // The dialog opens only on a DialogBaseActivity that is not one of the three excluded
            // screens, while no dialog is marked as showing and both yl.d0_2 checks are false;
            // otherwise the branch does nothing but return.
            if (activity is DialogBaseActivity &&
                activity !is OpenActivity &&
                activity !is BrowseVideoActivity &&
                activity !is BrowseAudioActivity &&
                !DialogBaseActivity.isDialogShowing &&
                !yl.d0_2.N0() && !yl.d0_2.k) {
                DownloadHelper.showFileNameDialog(
                    filePath,
                    fileName,
                    activity
                )
            }
            // Read after the dialog call, not before it.
            yl.d0_2.k
        }
        1 -> {
            val pendingEvents = primary as Ref.ObjectRef<List<EventRecord>>
            val onSent = secondary as (() -> Any?)?
            if ((p1 as HttpResponse).code >= 300) {
                // Failed upload: reset the records so they are sent again.
                for (event in pendingEvents.element) {
                    // Status 0 is written to every pending record, then the whole list is updated
                    // in one DAO call. Example: a 404 response resets all records, while a 200 or
                    // 204 deletes them instead.
                    event.status = 0
                }
                // Both the update and the delete hold EventReporter.lock, so they do not
                // interleave with other code that writes events under the same lock.
                synchronized(EventReporter.lock) {
                    BrowserDB.getInstance().eventDao().update(pendingEvents.element)
                }
            } else {
                synchronized(EventReporter.lock) {
                    BrowserDB.getInstance().eventDao().delete(pendingEvents.element)
                }
                // onSent runs only on success and only after the delete; it may be null.
                onSent?.invoke()
            }
            // Cleared on both outcomes, after the database write.
            EventReporter.registerSent = false
            Unit
        }
        2 -> {
            val context = primary as Context
            val info = secondary as FileInfo
            val type = p1 as FileKind
            val mimeTypes = ViewFinder.mimeTypes
            // The kind's ordinal is used directly as the index into mimeTypes, so ordinal 3 opens
            // the file with mimeTypes[3]. Ordinals above 4 match no case, and nothing opens.
            when (type.ordinal) {
                0 -> ViewFinder.openFile(
                    context, mimeTypes[0], File(info.path))
                1 -> ViewFinder.openFile(
                    context, mimeTypes[1], File(info.path))
                2 -> ViewFinder.openFile(
                    context, mimeTypes[2], File(info.path))
                3 -> ViewFinder.openFile(
                    context, mimeTypes[3], File(info.path))
                4 -> ViewFinder.openFile(
                    context, mimeTypes[4], File(info.path))
            }
            Unit
        }
        3 -> {
            val fragment = primary as BookmarkFragment
            val listController = secondary as BookmarkListController
            val position = p1 as Int
            // getItemOrNull yields null for a position with no item, and the tap is then ignored.
            val item = fragment.getAdapter().getItemOrNull(position) as BookmarkListItem?
            if (item != null) {
                if (listController.isSelectMode) {
                    // In edit mode a tap toggles the row's check state.
                    item.selected = !item.selected
                    // Only this row is redrawn, so the check state updates without rebinding the
                    // list.
                    fragment.getAdapter().notifyItemChanged(position)
                } else {
                    val bookmark = item.bookmark
                    if (bookmark.type == ItemType.FOLDER) {
                        // Folder row tap → enter the folder.
                        val parentId = bookmark.uuid
                        fragment.currentParentId = parentId
                        // The uuid is pushed onto folderStack as well as set as current, which
                        // keeps the path of entered folders.
                        fragment.folderStack.push(parentId)
                        fragment.getViewModel().loadBookmarks(fragment.currentParentId)
                        val listener = fragment.bookmarkListener
                        if (listener != null) {
                            // Read after the assignment above, so this is the tapped folder's
                            // uuid.
                            val curParentId = fragment.currentParentId
                            // Visible only in the root folder ("0").
                            listener.activity.binding.ivAdd.visibility =
                                if (curParentId == "0") View.VISIBLE else View.INVISIBLE
                        }
                    } else {
                        // Site row tap → open the URL in the web tab.
                        TabNavigator.openTab(
                            WebViewTabFragment::class.java,
                            bookmark.url
                        )
                        // activity is null once the fragment is detached, and then nothing is
                        // finished.
                        fragment.activity?.finish()
                    }
                }
            }
            Unit
        }
        4 -> {
            val activity = primary as PrivateFileActivity
            val file = secondary as PlaybackSettings
            val moved = p1 as Boolean
            if (moved) {
                // Runs only when the move reported success; on false, the list and counters stay
                // as they are.
                val adapter = (activity.binding!! as ActivityPrivateFileBinding).recyclerView.adapter
                    as com.video.player.easy.downloader.ui.file.PrivateFileAdapter
                adapter.files.remove(file)
                // Counters are adjusted before updateSummary reads them. Example: totalSize 5000
                // and fileCount 3, with a 1200-byte file, become 3800 and 2.
                activity.totalSize -= file.size
                activity.fileCount--
                activity.updateSummary()
                adapter.notifyDataSetChanged()
                EventReporter.reportEvent("ED_PFolder_menu_moveout", null)
                // A failure while showing the toast is swallowed, so exitSelectMode and the dialog
                // dismissal below still run.
                try {
                    Toast.makeText(activity, R.string.FD_Private_export_toast, Toast.LENGTH_SHORT).show()
                } catch (e: Throwable) {
                }
            }
            // Runs whether or not the move succeeded.
            activity.exitSelectMode()
            activity.moveDialog?.dismiss()
            Unit
        }
        5 -> {
            val searchActivity = primary as SearchActivity2
            val historyAdapter: BaseListAdapter = secondary as SearchHistoryAdapter
            val position = p1 as Int
            (searchActivity.binding!! as ActivitySearchBinding).searchView.collapse()
            var item = historyAdapter.getItem(position) as String?
            if (item != null) {
                // A web URL is loaded as it is; any other text becomes a search URL first.
                // Example: tapping "cats" stores and loads SearchEngines.buildSearchUrl("cats").
                if (UrlUtils.isWebUrl(item)) {
                    searchActivity.currentQuery = item
                } else {
                    item = SearchEngines.buildSearchUrl(item)
                    searchActivity.currentQuery = item
                }
                // currentQuery holds the same value that is loaded here.
                searchActivity.loadQuery(item, true)
            }
            Unit
        }
        else -> {
            val controller = primary as BrowserController
            val list = secondary as ArrayList<*>
            // Reached for any branchIndex outside 0 to 5; the list's element type is not checked.
            controller.showDownloadList(list)
            Unit
        }
    }
}
