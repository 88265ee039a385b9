/*
 * Lets a shared click listener reach the members of adapters, tree items, files, dialogs and
 * screens through plain accessor functions and companion helpers. It reads adapter items, tree
 * children and expansion, file paths, dialog callbacks, current tabs and view bindings. Each
 * function reads or writes one field directly and keeps no state of its own.
 */
package app.ads2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.bookmark.PlaybackSettings
import app.media.FileData
import app.playlist.PlaylistDialog
import app.playlist.QuestionSelectDialog
import com.video.player.easy.downloader.ui.file.BrowseAudioActivity
import com.video.player.easy.downloader.ui.file.BrowseVideoActivity
import com.video.player.easy.downloader.ui.file.FileTreeItem
import com.video.player.easy.downloader.ui.file.MediaFileAdapter
import com.video.player.easy.downloader.ui.file.MediaFileAllActivity
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment

// The click targets' members under the accessor names the shared click listener uses.
fun MediaFileAdapter.getItems() = items

fun FileTreeItem.getChildren() = children

fun FileTreeItem.getExpanded() = expanded

/**
 * Sets only the field; the caller is left to refresh any list that shows the item.
 */
fun FileTreeItem.setExpanded(value: Boolean) {
    expanded = value
}

fun FileData.getPath() = path

fun PlaylistDialog.getOnItemSelected() = onItemSelected

fun PlaylistDialog.getCurrentTab() = currentTab

fun QuestionSelectDialog.getOnSelected() = onSelected

/**
 * The companion receiver only scopes the name: the binding returned belongs to the activity passed
 * in. The same holds for the two helpers below.
 */
fun BrowseAudioActivity.Companion.bindingOf(activity: BrowseAudioActivity) = activity.binding

fun BrowseVideoActivity.Companion.bindingOf(activity: BrowseVideoActivity) = activity.binding

fun PlayerTabFragment.Companion.bindingOf(fragment: PlayerTabFragment) = fragment.binding

/** A downloaded file's path once it was moved into the private folder. */
fun PlaybackSettings.getFallbackPath() = privatePath

/**
 * Starts the all-files screen with an explicit intent that carries no extras, from whichever
 * activity is passed.
 */
fun MediaFileAllActivity.Companion.start(activity: FragmentActivity) =
    activity.startActivity(Intent(activity, MediaFileAllActivity::class.java))
