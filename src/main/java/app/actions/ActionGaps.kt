package app.actions

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.bookmark.PlaybackSettings
import app.download.callbacks.WebSiteCategoryItem
import app.media.parse2.DownloadConfig
import com.video.player.easy.downloader.ui.bookmark.BookmarkFragment

// Names the app.actions callbacks use for things the screens keep under other names.

/** DownloadTipsDialog's premium row: the tapped view stands for the download-tip entry point. */
fun DownloadConfig.showPremiumDialog(context: Context, anchor: View, from: String, url: String) =
    showPremiumDialog(context, 2, from, url)

/** The folder the bookmark page shows. */
val BookmarkFragment.path: String get() = currentParentId

/** LifecycleCallback kind 5: a bookmark change reloads the bookmark pages that show the folder. */
object BookmarkLoader {
    fun refreshList(context: Context, parentId: String) {
        val activity = context as? FragmentActivity ?: return
        refresh(activity.supportFragmentManager, parentId)
    }

    private fun refresh(manager: FragmentManager, parentId: String) {
        for (fragment: Fragment in manager.fragments) {
            if (fragment is BookmarkFragment && fragment.currentParentId == parentId) {
                fragment.getViewModel().loadBookmarks(parentId)
            }
            if (fragment.isAdded) refresh(fragment.childFragmentManager, parentId)
        }
    }
}

/** A player page's downloaded files (its rows). */
val WebSiteCategoryItem.files: List<PlaybackSettings> get() = items.filterIsInstance<PlaybackSettings>()
