/*
 * Handles clicks on the bookmark screen's controls. Each listener instance does one action, chosen
 * by clickType. Every branch first stamps clickTimer, then acts only if at least 500 ms have
 * passed since the previous stamp. The actions are going back, creating a folder, clearing history
 * after confirmation, leaving edit mode, moving or deleting the selected items, and switching
 * ViewPager pages. Listeners built with the same Ref.LongRef share one debounce window.
 */
package app.bookmark.ui

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.bookmark.BookmarkActivity
import com.video.player.easy.downloader.ui.bookmark.CreateBookmarkFolderActivity
import com.video.player.easy.downloader.ui.bookmark.SelectBookmarkFolderActivity
import app.dialog2.ConfirmDialog
import kotlin.jvm.internal.Ref

/**
 * clickTimer holds the time of the last click in milliseconds, and every click writes it, whether
 * the click is accepted or not.
 */
internal class BookmarkClickListener(private val clickTimer: Ref.LongRef,private val activity: BookmarkActivity,private val clickType: Int) : View.OnClickListener {
     override fun onClick(view: View) {
        // Every action ignores clicks that come less than 500 ms after the previous one
        when (this.clickType) {
            0 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val lastClick = this.clickTimer.element
                // The stamp is stored before the check, so a burst keeps being rejected. If a
                // click at 0 ms was accepted, later clicks at 300 and 700 ms are both rejected:
                // 300 < 500, and 700 − 300 = 400.
                this.clickTimer.element = currentTimeMillis
                if (currentTimeMillis - lastClick >= 500) {
                    this.activity.onBackPressed()
                    return
                }
                return
            }
            1 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val lastClick = this.clickTimer.element
                this.clickTimer.element = currentTimeMillis
                if (currentTimeMillis - lastClick >= 500) {
                    val fragment = this.activity.getFragment()
                    // Nothing is launched when the fragment's newFolderLauncher is null.
                    fragment.newFolderLauncher?.launch(
                        Intent(
                            fragment.context,
                            CreateBookmarkFolderActivity::class.java
                        )
                    )
                    return
                }
                return
            }
            2 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val lastClick = this.clickTimer.element
                this.clickTimer.element = currentTimeMillis
                if (currentTimeMillis - lastClick < 500) {
                    return
                }
                val fragment = this.activity.historyFragment
                val title = fragment.getString(R.string.FD_doc_toasts1)
                val message = fragment.getString(R.string.FD_toasts_clear_history)
                val cancelText = fragment.getString(R.string.FD_doc1_cancel)
                val deleteText = fragment.getString(R.string.FD_doc_delete3)
                val dialog = ConfirmDialog()
                dialog.setTitleAndDesc(title, message)
                dialog.setButtonTexts(
                    cancelText,
                    deleteText
                )
                // Only confirming the dialog clears the history; cancelling leaves it untouched.
                dialog.confirmCallback = {
                    fragment.clearHistory()
                }
                // The dialog is kept on the fragment, then shown through the fragment's parent
                // manager with no tag.
                fragment.dialog = dialog
                dialog.show(fragment.parentFragmentManager, null)
                return
            }
            3 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val lastClick = this.clickTimer.element
                this.clickTimer.element = currentTimeMillis
                if (currentTimeMillis - lastClick >= 500) {
                    // Leaves edit mode and search mode together.
                    BookmarkActivity.setEditMode(this.activity, false)
                    this.activity.getFragment().setSearchMode(false)
                    return
                }
                return
            }
            4 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val lastClick = this.clickTimer.element
                this.clickTimer.element = currentTimeMillis
                if (currentTimeMillis - lastClick < 500) {
                    return
                }
                val fragment = this.activity.getFragment()
                // Folders are never collected; only selected non-folder bookmarks go into the move
                // list.
                val selected = ArrayList<Any>()
                var hasFolder = false
                // Iterates a copy of the adapter's current list, so the selected flags are read as
                // one snapshot.
                for (item in fragment.getAdapter().currentList.toMutableList()) {
                    if ((item as BookmarkListItem).selected) {
                        if (item.bookmark.type == ItemType.FOLDER) {
                            hasFolder = true
                        } else {
                            selected.add(item.bookmark)
                        }
                    }
                }
                // The adapter is redrawn before the folder check, so it refreshes even when the
                // move is refused.
                fragment.getAdapter().notifyDataSetChanged()
                // One selected folder stops the whole move. For example, with two bookmarks and
                // one folder selected, nothing moves and only a toast is shown. Any error while
                // showing the toast is swallowed.
                if (hasFolder) {
                    if (fragment.context != null) {
                        try {
                            Toast.makeText(com.google.gson.internal.e_2.k(), R.string.FD_toasts_folder_cannot_move, Toast.LENGTH_SHORT).show()
                        } catch (e: Throwable) { }
                        return
                    }
                    return
                }
                // Without an addLauncher the move stops silently.
                val launcher = fragment.addLauncher ?: return
                launcher.launch(fragment.context?.let {
                    // The picker receives the selected bookmarks, the current parent folder id,
                    // and 0 as its last argument.
                    SelectBookmarkFolderActivity.intent(
                        it, selected, fragment.currentParentId, 0
                    )
                })
                return
            }
            5 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val lastClick = this.clickTimer.element
                this.clickTimer.element = currentTimeMillis
                if (currentTimeMillis - lastClick < 500) {
                    return
                }
                val fragment = this.activity.getFragment()
                // One snapshot is split into selected and unselected items, and all three lists go
                // to deleteItems once the dialog is confirmed.
                val list: List<BookmarkListItem> = ArrayList(fragment.getAdapter().currentList) as List<BookmarkListItem>
                val selected = ArrayList<BookmarkListItem>()
                for (obj in list) {
                    if ((obj as BookmarkListItem).selected) {
                        selected.add(obj)
                    }
                }
                val unselected = ArrayList<BookmarkListItem>()
                for (obj2 in list) {
                    if (!(obj2 as BookmarkListItem).selected) {
                        unselected.add(obj2)
                    }
                }
                // The message defaults to the bookmark text and switches to the folder text if any
                // selected item is a folder. For example, three bookmarks plus one folder use the
                // folder message.
                var messageRes = R.string.FD_toasts_delete_bookmark_multi
                for (item in selected) {
                    if ((item as BookmarkListItem).bookmark.type === ItemType.FOLDER) {
                        messageRes = R.string.FD_toasts_delete_folder_multi
                    }
                }
                val title = fragment.getString(R.string.FD_doc_toasts1)
                val message = fragment.getString(messageRes)
                fragment.showDeleteDialog(title, message) {
                    fragment.deleteItems(unselected, selected, list)
                }
            }
            6 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val lastClick = this.clickTimer.element
                this.clickTimer.element = currentTimeMillis
                if (currentTimeMillis - lastClick < 500) {
                    return
                }
                // Switches the ViewPager to page 0 with smooth scrolling.
                this.activity.binding.vp.setCurrentItem(0, true)
                return
            }
            else -> {
                // Any clickType outside 0 to 6, including negative values, lands here and switches
                // to page 1.
                val currentTimeMillis = System.currentTimeMillis()
                val lastClick = this.clickTimer.element
                this.clickTimer.element = currentTimeMillis
                if (currentTimeMillis - lastClick >= 500) {
                    this.activity.binding.vp.setCurrentItem(1, true)
                    return
                }
                return
            }
        }
    }
}
