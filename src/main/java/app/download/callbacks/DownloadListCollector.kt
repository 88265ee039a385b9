/*
 * Applies each emitted download list to the download tab while its activity is still alive: under
 * the fragment's lock it replaces the adapter's items, shows the empty view only for an empty list
 * outside selection mode, and then refreshes the tab's buttons.
 */
package app.download.callbacks

import android.view.View
import app.bookmark.PlaybackSettings
import app.ui.binding.DownloadTabBinding
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import kotlinx.coroutines.flow.FlowCollector

class DownloadListCollector(private val fragment: DownloadTabFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Every emission must be a list of PlaybackSettings, or this cast throws.
        value as List<PlaybackSettings>
        val activity = fragment.activity
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            synchronized(fragment.lock) {
                val downloadListAdapter = fragment.requireBinding().recyclerView.adapter as? DownloadListAdapter
                if (downloadListAdapter != null) {
                    if (value.isEmpty() && !downloadListAdapter.isSelectionMode) {
                        (fragment.binding!! as DownloadTabBinding).emptyView.visibility = View.VISIBLE
                    } else {
                        (fragment.binding!! as DownloadTabBinding).emptyView.visibility = View.GONE
                    }
                    downloadListAdapter.items.clear()
                    downloadListAdapter.items.addAll(value)
                    downloadListAdapter.notifyDataSetChanged()
                }
            }
            // Runs after the lock is released, and also when no adapter is attached.
            fragment.updateButtons()
        }
    }
}
