/*
 * Packages three deferred actions behind one no-argument invoke, chosen by kind and fed by up to
 * four captured values. The three-argument constructor always builds kind 2, the consent update,
 * with the preference key fixed. The five-argument constructor takes the kind and values as given.
 * invoke returns Unit for kinds 0 and 1 and the launched Job for the consent update.
 */
package app.actions

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.bookmark.ui.BookmarkItem
import app.browser2.DownloadSource
import app.download.callbacks.ConsentUpdateCoroutine
import com.video.player.easy.downloader.ui.bookmark.BookmarkFragment
import com.video.player.easy.downloader.ui.main.tabs.MeTabFragment

/**
 * No-argument actions that share one class; `kind` selects the body:
 *  - 0 → starts the download of `tertiary` (url) under the name `secondary`
 *  - 1 → applies a bookmark removal to [BookmarkFragment]
 *  - any other → runs the consent update for [MeTabFragment]
 */
class TabActionLambda : () -> Any? {
    val kind: Int
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val quaternary: Any?

    /** Consent update for [MeTabFragment], keyed by the IAB TCF string preference. */
    constructor(
        fragment: MeTabFragment,
        activity: FragmentActivity,
        preferences: SharedPreferences?
    ) {
        // Kind 2 has no case of its own and is served by the else branch, as is any kind other
        // than 0 and 1.
        this.kind = 2
        this.primary = fragment
        this.secondary = "IABTCF_TCString"
        this.tertiary = activity
        this.quaternary = preferences
    }

    /**
     * Values must match what the chosen kind casts them to, or invoke throws ClassCastException.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        quaternary: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val context = primary as AppCompatActivity
                val newName = secondary as String
                val url = tertiary as String
                val downloadFrom = quaternary as DownloadSource
                DownloadHelper.dispatchDownloadWithDefaults(context, newName, url, null, true, downloadFrom)
                Unit
            }
            1 -> {
                val fragment = primary as BookmarkFragment
                val newData = secondary as List<BookmarkItem>
                val removeData = tertiary as List<BookmarkItem>
                val items = quaternary as List<*>
                // The new list is shown before the removed bookmarks are deleted through the view
                // model.
                fragment.bookmarkAdapter().submitList(newData)
                fragment.viewModel().deleteBookmarks(removeData.map { it.bookmark })
                // Emptiness is judged on items, not on newData; an empty items list ends edit mode
                // and shows the empty view.
                if (items.isEmpty()) {
                    fragment.setEditMode(false)
                    fragment.showEmptyView()
                }
                Unit
            }
            else -> {
                val fragment = primary as MeTabFragment
                val activity = tertiary as FragmentActivity
                val preferences = quaternary as SharedPreferences?
                val iabKey = secondary as String
                // launchWhenCreated holds the block until the fragment's lifecycle is at least
                // CREATED, and the block is cancelled when that lifecycle is destroyed.
                fragment.lifecycleScope.launchWhenCreated {
                    ConsentUpdateCoroutine(activity, preferences, iabKey)
                }
            }
        }
    }
}
