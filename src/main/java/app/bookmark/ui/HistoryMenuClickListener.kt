/*
 * Handles a tap in a history row's popup menu. The popup is closed first, then the tapped item's
 * label is compared with localized strings to pick the action on the history entry.
 */
package app.bookmark.ui

import android.view.View
import app.bookmark.NavigationItem
import app.browser.ImageStorage
import app.browser.NavigationShortcuts
import app.ui.common.MenuItem
import app.ui.list.ItemClickListener
import app.util2.AppHelper
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.bookmark.HistoryFragment

/** The history row menu: the tapped label picks delete, add to bookmarks, home screen or speed dial. */
class HistoryMenuClickListener(
    private val fragment: HistoryFragment,
    private val entry: NavigationItem,
    private val items: List<MenuItem>
) : ItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        fragment.popupMenu?.dismiss()
        val ctx = fragment.context ?: return
        // Matching is by displayed text, so a label equal to none of the three strings falls
        // through to the speed-dial branch.
        when (items[position].text) {
            ctx.getString(R.string.FD_doc_delete3) -> fragment.deleteEntry(entry)
            ctx.getString(R.string.FD_doc_add_to_bookmark) -> fragment.viewModel.addBookmark(entry.name, entry.url)
            ctx.getString(R.string.FD_doc_add_to_HM_screen1) -> AppHelper.addUrlShortcut(fragment.requireActivity(), entry.url, entry.name)
            else -> {
                // The same stored icon path is passed as both icon arguments.
                val iconPath = ImageStorage.iconPathFor(entry.url)
                NavigationShortcuts.addShortcutWithToast(entry.url, entry.name, entry.colorIndex, iconPath, iconPath)
            }
        }
    }
}
