/*
 * Routes callbacks for four different screens through one three-argument function, picking the
 * branch by the integer type given at construction. Type 0 shows the long-press menu for a
 * bookmark row in BookmarkFragment, type 1 shows the menu for a history entry in HistoryFragment,
 * type 2 loads a file list into MediaFileAllActivity, and any other value loads the file list into
 * PrivateFileActivity. The target and the three untyped arguments are cast in each case, so each
 * type value must be paired with the matching target class and argument types, or a
 * ClassCastException is thrown. Every branch returns Unit.
 */
package app.bookmark.ui

import android.content.Intent
import android.content.pm.ShortcutManager
import android.view.View
import app.browser.ImageStorage
import app.browser.NavigationShortcuts
import app.bookmark.NavigationItem
import app.ui.common.MenuItem
import app.ui.common.PopupMenu
import app.util2.AppHelper
import app.screenshot.TabNavigator
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.bookmark.BookmarkFragment
import com.video.player.easy.downloader.ui.bookmark.BookmarkNewActivity
import com.video.player.easy.downloader.ui.bookmark.HistoryFragment
import com.video.player.easy.downloader.ui.file.MediaFileAllActivity
import com.video.player.easy.downloader.ui.file.PrivateFileActivity
import com.video.player.easy.downloader.ui.file.isDestroyedOrFinishing
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import popup.BasePopupWindow
import popup.MorePopup

/**
 * target is the screen being updated, and type chooses the branch. Cases 0 and 1 expect (position,
 * item, anchor view). Cases 2 and above expect (file list, count, size).
 */
class BookmarkItemListener(val target: Any, val type: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (type) {
            0 -> {
                val owner = target as BookmarkFragment
                // p1 is the adapter position of the pressed row. It is captured now and reused
                // later by delete and select, so both act on whatever sits at this index in a
                // fresh copy of the adapter's list.
                val position = p1 as Int
                val listItem = p2 as BookmarkListItem
                val view = p3 as View

                val bookmark = listItem.bookmark

                // Folders get only delete, edit and select. Bookmarks also get open (in the current tab)
                // and add-to-navigation.
                val items: List<String?> = if (bookmark.type == ItemType.FOLDER) {
                    arrayListOf(
                        owner.getString(R.string.FD_doc_delete3),
                        owner.getString(R.string.FD_doc_edit1),
                        owner.getString(R.string.FD_doc_select1)
                    )
                } else {
                    // Add-to-home-screen is offered only when the system ShortcutManager exists
                    // and reports pin support. Otherwise that entry is left out, which gives five
                    // bookmark entries instead of six.
                    val shortcutManager = owner.requireActivity().getSystemService(
                        ShortcutManager::class.java
                    )
                    if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                        arrayListOf(
                            owner.getString(R.string.FD_doc_open_in_background1),
                            owner.getString(R.string.FD_doc_delete3),
                            owner.getString(R.string.FD_doc_edit1),
                            owner.getString(R.string.FD_doc_add_navigation1),
                            owner.getString(R.string.FD_doc_add_to_HM_screen1),
                            owner.getString(R.string.FD_doc_select1)
                        )
                    } else {
                        arrayListOf(
                            owner.getString(R.string.FD_doc_open_in_background1),
                            owner.getString(R.string.FD_doc_delete3),
                            owner.getString(R.string.FD_doc_edit1),
                            owner.getString(R.string.FD_doc_add_navigation1),
                            owner.getString(R.string.FD_doc_select1)
                        )
                    }
                }

                // The popup is built only while the fragment has a context. When context is null,
                // popupWindow is set to null and nothing is shown. Storing the popup on the
                // fragment lets the fragment reach it later.
                owner.popupWindow = owner.context?.let { ctx ->
                    val popupWindow = MorePopup(ctx, ArrayList<Any>(items.filterNotNull()))
                    // A click is matched by comparing the chosen label with the same string
                    // resources, not by a fixed index, so it works for whichever list variant was
                    // built. pos indexes items directly, which matches the popup content because
                    // getString never returns null, so filterNotNull drops nothing.
                    popupWindow.selectListener = { _, pos ->
                        val popup = popupWindow
                        popup.dismiss()
                        val list = owner.adapter.currentList.toMutableList()
                        val selected = items[pos]

                        if (selected == owner.getString(R.string.FD_doc_open_in_background1)) {
                            // Opens the bookmark URL in a web-view tab, then finishes the activity
                            // that hosts the bookmark list.
                            TabNavigator.openTab(
                                WebViewTabFragment::class.java,
                                bookmark.url
                            )
                            owner.activity?.finish()
                        } else {
                            val random = selected == owner.getString(R.string.FD_doc_delete3)
                            if (random) {
                                val msg =
                                    if (bookmark.type == ItemType.FOLDER)
                                        owner.getString(
                                            R.string.FD_toasts_delete_folder, bookmark.name
                                        )
                                    else
                                        owner.getString(
                                            R.string.FD_toasts_delete_bookmark, bookmark.name
                                        )
                                // Nothing is removed until the user confirms. On confirmation the
                                // lambda removes the row at the captured position from the copy
                                // and asks the view model to delete the bookmark. If the list is
                                // now empty, it leaves search mode and refreshes the empty views.
                                // It then submits the copy.
                                owner.showDeleteDialog(
                                    owner.getString(R.string.FD_doc_toasts1),
                                    msg
                                ) {
                                    list.removeAt(position)
                                    val vm = owner.viewModel
                                    vm.deleteBookmarks(
                                        listOf(bookmark)
                                    )
                                    if (list.isEmpty()) {
                                        owner.setSearchMode(false)
                                        owner.updateEmptyViews()
                                    }
                                    owner.adapter.submitList(list)
                                }
                            } else if (selected == owner.getString(R.string.FD_doc_edit1)) {
                                // Edit needs the registered launcher, so if newFolderLauncher is
                                // null this choice does nothing. The intent carries two extras:
                                // one derived from the bookmark and one flag set to true. The
                                // result of BookmarkNewActivity returns through that launcher.
                                owner.newFolderLauncher?.let { launcher ->
                                    val intent = Intent(
                                        owner.context,
                                        BookmarkNewActivity::class.java
                                    )
                                    intent.putExtra(
                                        "QhWpiVHCdw",
                                        com.blankj.utilcode.util.b_2.a().i(bookmark)
                                    )
                                    intent.putExtra("IVsDQRBdGd", true)
                                    launcher.launch(intent)
                                }
                            } else if (selected == owner.getString(R.string.FD_doc_add_navigation1)) {
                                // Adds the bookmark to the browser's navigation shortcuts with its
                                // own background colour. The stored icon path for its URL fills
                                // both icon slots.
                                val iconPath = ImageStorage.iconPathFor(bookmark.url)
                                NavigationShortcuts.addShortcut(
                                    bookmark.url, bookmark.name, bookmark.iconBgColor, iconPath, iconPath, false
                                )
                            } else if (selected == owner.getString(R.string.FD_doc_add_to_HM_screen1)) {
                                AppHelper.addUrlShortcut(
                                    owner.requireActivity(), bookmark.url, bookmark.name
                                )
                            } else if (selected == owner.getString(R.string.FD_doc_select1)) {
                                // Select marks the row in the list copy, redraws only that row and
                                // then turns search mode on. toMutableList copies references, so
                                // the copy and the adapter's list share the same item objects, and
                                // the redrawn row shows the new flag.
                                val currentItem = list[position] as BookmarkListItem
                                currentItem.selected = true
                                owner.adapter.notifyItemChanged(position)
                                owner.setSearchMode(true)
                            }
                        }
                    }
                    // getLocationOnScreen fills [x, y] in screen pixels, and y is compared with
                    // half the display height. On a 2000-pixel-high display, an anchor at y 1200
                    // is past 1000 and gets showAbove, while an anchor at y 400 drops down below.
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    // Anchors in the lower half of the screen get the popup shown above them
                    if (location[1] > owner.resources.displayMetrics.heightPixels / 2) {
                        BasePopupWindow.showAbove(
                            popupWindow, view, 1, 0, 0
                        )
                    } else {
                        popupWindow.showAsDropDown(view)
                    }
                    popupWindow
                }
                return Unit
            }

            1 -> {
                // History rows use MenuItem entries rather than plain labels. The same pin-support
                // check decides whether add-to-home-screen is included, giving four entries or
                // three.
                val owner = target as HistoryFragment
                val position = p1 as Int
                val entry = p2 as NavigationItem
                val anchorView = p3 as View

                // As in case 0, nothing happens while the fragment has no context.
                owner.context?.let { ctx ->
                    val shortcutManager = owner.requireActivity().getSystemService(
                        ShortcutManager::class.java
                    )
                    val items = if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                        mutableListOf(
                            MenuItem(0, ctx.getString(R.string.FD_doc_delete3)),
                            MenuItem(0, ctx.getString(R.string.FD_doc_add_to_bookmark)),
                            MenuItem(0, ctx.getString(R.string.FD_doc_add_to_HM_screen1)),
                            MenuItem(0, ctx.getString(R.string.FD_doc_add_to_navigation))
                        )
                    } else {
                        mutableListOf(
                            MenuItem(0, ctx.getString(R.string.FD_doc_delete3)),
                            MenuItem(0, ctx.getString(R.string.FD_doc_add_to_bookmark)),
                            MenuItem(0, ctx.getString(R.string.FD_doc_add_to_navigation))
                        )
                    }

                    // HistoryMenuClickListener receives the fragment, the history entry and the
                    // same items list the menu shows. The popup is shown near the anchor and then
                    // kept on the fragment.
                    val popup = PopupMenu(
                        ctx,
                        ArrayList(items),
                        HistoryMenuClickListener(owner, entry, items),
                        false
                    )
                    popup.showNearAnchor(anchorView)
                    owner.popupMenu = popup
                }
                return Unit
            }

            2 -> {
                // Case 2 receives the loaded file list, the file count as a Long and a size value
                // as a Long.
                val activity = target as MediaFileAllActivity
                @Suppress("UNCHECKED_CAST")
                val files = p1 as List<Nothing>
                val total = p2 as Long
                val size = p3 as Long

                // Returns early when isDestroyedOrFinishing reports true, before the binding is
                // touched.
                if (activity.isDestroyedOrFinishing()) return Unit

                // The empty view depends only on total, not on files.size.
                if (total == 0L) {
                    activity.binding!!.emptyView.setVisibility(View.VISIBLE)
                } else {
                    activity.binding!!.emptyView.setVisibility(View.GONE)
                }

                (activity.binding!!.recyclerView.adapter as com.video.player.easy.downloader.ui.file.MediaFileAdapter).apply {
                    // The adapter's items are replaced in place and fully redrawn with
                    // notifyDataSetChanged, since no per-item diff is computed here.
                    items.clear()
                    items.addAll(files)
                    notifyDataSetChanged()
                }

                if (total == 1L) {
                    activity.binding!!.tvSize.setText(
                        activity.getString(
                            R.string.FD_playlist_size1,
                            total.toString(),
                            com.facebook.applinks.b_2.k(size)
                        )
                    )
                } else {
                    activity.binding!!.tvSize.setText(
                        activity.getString(
                            R.string.FD_playlist_size1,
                            total.toString(),
                            com.facebook.applinks.b_2.k(size)
                        )
                    )
                }
                // Stops the refresh indicator once the list and size text are updated.
                activity.binding!!.refreshLayout.setRefreshing(false)
                return Unit
            }

            else -> {
                // Any type other than 0, 1 or 2 lands here. The count is an Int here, unlike the
                // Long in case 2, so callers must box the matching type.
                val activity = target as PrivateFileActivity
                @Suppress("UNCHECKED_CAST")
                val files = p1 as List<Nothing>
                val total = p2 as Int
                val totalSize = p3 as Long

                // With no files, the content area is hidden and the empty view is shown. Otherwise
                // the reverse applies.
                if (total == 0) {
                    activity.binding!!.emptyView.setVisibility(View.VISIBLE)
                    activity.binding!!.contentView.setVisibility(View.GONE)
                } else {
                    activity.binding!!.emptyView.setVisibility(View.GONE)
                    activity.binding!!.contentView.setVisibility(View.VISIBLE)
                }

                (activity.binding!!.recyclerView.adapter as com.video.player.easy.downloader.ui.file.PrivateFileAdapter).apply {
                    items.clear()
                    items.addAll(files)
                    notifyDataSetChanged()
                }
                // Count and size are both stored on the activity before refreshSummary runs.
                activity.itemCount = total
                activity.totalSize = totalSize
                activity.refreshSummary()
                activity.binding!!.refreshLayout.setRefreshing(false)
                return Unit
            }
        }
    }
}
