package androidx.activity

import androidx.fragment.app.FragmentActivity
import app.bookmark.NavigationItem2
import app.browser.RenameItemAction
import app.dialogs.ConfirmDialogFragment
import com.video.player.easy.downloader.ui.navigation.NavigationTableView

/**
 * The speed dial's "edit" menu row: the name-and-URL dialog for the tile whose menu was opened (the
 * menu's listener, androidx.fragment.app.d_2 kind 2, leaves it as the table's tag). Confirm renames
 * the tile in place and redraws the table.
 */
fun NavigationTableView.showRenameDialog() {
    val item = tag as? NavigationItem2 ?: return
    val dialog = ConfirmDialogFragment()
    dialog.initialName = item.title
    dialog.initialUrl = item.subtitle
    dialog.onConfirm = RenameItemAction(item) { refresh() }
    dialog.show((context as FragmentActivity).supportFragmentManager, "")
}
