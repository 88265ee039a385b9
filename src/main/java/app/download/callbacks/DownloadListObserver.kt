/*
 * Keeps the download tab's list in step with three kinds of download events, picked by type: a
 * LocalDownload removes its row under the fragment's lock, a DownloadRemovedEvent removes it later
 * on the main thread, and a UrlEntry rewrites the row's progress and status. Each branch first
 * returns when the activity is missing, destroyed or finishing or when the list has no
 * DownloadListAdapter. It then finds the row by matching headline to the event's url and title to
 * its name. Removals also update the empty state and the search view model.
 */
package app.download.callbacks

import androidx.lifecycle.Observer
import app.bookmark.PlaybackSettings
import app.bookmark.StatusCoded
import app.browser.AppScope
import app.download.DownloadRemovedEvent
import app.download.LocalDownload
import app.download.UrlEntry
import app.ui.binding.DownloadTabBinding
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The secondary constructor maps event numbers through intArrayOf(2, 0, 1): event 0 runs the
 * UrlEntry branch (type 2), event 1 the LocalDownload branch (type 0) and event 2 the
 * DownloadRemovedEvent branch (type 1). Any other event number throws
 * ArrayIndexOutOfBoundsException.
 */
class DownloadListObserver(
    val type: Int,
    val fragment: DownloadTabFragment
) : Observer<Any> {
    /** The tab numbers its events UrlEntry 0, LocalDownload 1, refresh/removed 2. */
    constructor(fragment: DownloadTabFragment, event: Int) : this(intArrayOf(2, 0, 1)[event], fragment)

    /**
     * p0 is cast to the branch's event class without a check, so an event of another class throws
     * ClassCastException.
     */
    override fun onChanged(p0: Any) {
        val b = fragment
        when (type) {
            0 -> {
                (p0 as LocalDownload)
                if ((b.activity == null) || b.activity!!.isDestroyed || b.activity!!.isFinishing) return

                val recyclerView = ((b.binding!!) as DownloadTabBinding).recyclerView
                if (recyclerView.adapter !is DownloadListAdapter) return
                val adapter = recyclerView.adapter as DownloadListAdapter
                // The scan and removal run while holding b.lock; only the first matching row is
                // removed, and the break ends the loop right after the removal so the iterator is
                // not advanced over the changed list.
                synchronized(b.lock) {
                    for (orig in adapter.items) {
                        val old = (orig as StatusCoded)
                        // Only rows whose count is 1 are treated as downloads and cast to
                        // PlaybackSettings; other rows are passed over.
                        if (old.count == 1) {
                            val item = old as PlaybackSettings
                            if (item.headline == p0.url
                                && item.title == p0.name
                            ) {
                                adapter.items.remove(item)
                                adapter.notifyDataSetChanged()
                                b.updateEmptyState()

                                val searchViewModel = b.searchViewModel()
                                searchViewModel.removeResolutionItem(item)
                                break
                            }
                        }
                    }
                }
            }

            1 -> {
                (p0 as DownloadRemovedEvent)

                if ((b.activity == null) || (b.activity!!.isDestroyed) || (b.activity!!.isFinishing)) return
                val recyclerView = ((b.binding!!) as DownloadTabBinding).recyclerView
                if (recyclerView.adapter !is DownloadListAdapter) return
                val adapter = recyclerView.adapter as DownloadListAdapter

                // Unlike the other branches this loop takes no lock, and the removal is deferred
                // to a coroutine, so the item's position is looked up again when it runs.
                for (i in adapter.items.indices) {
                    val orig = adapter.items[i]
                    val old = (orig as StatusCoded)
                    if (old.count == 1) {
                        var item: PlaybackSettings
                        item = old as PlaybackSettings
                        if (item.headline == p0.url && item.title == p0.name) {
                            // item is captured in the coroutine; the index passed to
                            // notifyItemRemoved is its position when the coroutine runs.
                            AppScope.launch(Dispatchers.Main) {
                                // If the item was already removed by the time this runs, indexOf
                                // gives -1 and nothing is removed, so no position is removed
                                // twice.
                                val pos = adapter.items.indexOf(item)
                                if (pos >= 0) {
                                    adapter.items.removeAt(pos)
                                    adapter.notifyItemRemoved(pos)
                                    b.updateEmptyState()
                                    val searchViewModel = b.searchViewModel()
                                    searchViewModel.removeResolutionItem(item)
                                }
                            }

                            // Only the first match schedules a removal.
                            break
                        }
                    }
                }
            }

            else -> {
                (p0 as UrlEntry)

                if ((b.activity == null) || b.activity!!.isDestroyed || b.activity!!.isFinishing) return
                val recyclerView = ((b.binding!!) as DownloadTabBinding).recyclerView
                if (recyclerView.adapter !is DownloadListAdapter) return
                val adapter = recyclerView.adapter as DownloadListAdapter
                // Adapter position of the failed download
                var index: Int = 0
                synchronized(b.lock) {
                    for (orig in adapter.items) {
                        val old = (orig as StatusCoded)
                        if (old.count == 1) {
                            val download = old as PlaybackSettings
                            if (download.headline == p0.url
                                && download.title == p0.name
                            ) {
                                // Status and progress are written to download, the same object the
                                // adapter holds, so notifyItemChanged with PAYLOAD_PROGRESS
                                // redraws that row from the new values.
                                AppScope.launch(Dispatchers.Main) {
                                    // Work is handed to a coroutine so the lock is released before
                                    // the file check runs (on IO); the row is redrawn on the main thread.
                                    val result = downloadFileOrUrl(download.subtitle)

                                    // When the download has finished and a non-empty file with
                                    // that path exists on disk, the row is shown finished.
                                    if (!result && download.subtitle.isNotEmpty()) {
                                        val file = File(download.subtitle)
                                        if (file.exists() && file.length() > 0) {
                                            // A finished file sets total and downloaded to its
                                            // length, progress to 100 and status to 3, and clears
                                            // error and eTag; a 2048-byte file shows 2048 of 2048.
                                            download.progress = 100
                                            download.total = file.length()
                                            download.downloaded = file.length()
                                            download.status = 3
                                            download.error = null
                                            download.eTag = null

                                            adapter.notifyItemChanged(
                                                index, DownloadTabFragment.PAYLOAD_PROGRESS
                                            )
                                        } else {
                                            // Otherwise the row gets status 4 with the event's
                                            // error, and progress and downloaded drop to 0; total
                                            // is left as it was.
                                            download.status = 4
                                            download.error = p0.error
                                            download.progress = 0
                                            download.downloaded = 0
                                            download.eTag = null

                                            adapter.notifyItemChanged(
                                                index, DownloadTabFragment.PAYLOAD_PROGRESS
                                            )
                                        }
                                    } else if (result) {
                                        // An unfinished download shows the state and percentage
                                        // of its stored row.
                                        val row = Ref.ObjectRef<PlaybackSettings?>().apply { element = download }
                                        // The row and position are wrapped in Ref holders for
                                        // UpdateFileStateCoroutine, which runs on the IO
                                        // dispatcher and finishes before this coroutine ends.
                                        val at = Ref.IntRef().apply { element = index }
                                        withContext(Dispatchers.IO) { UpdateFileStateCoroutine(p0, row, adapter, at).run() }
                                    }
                                }

                                break
                            }
                        }
                        index++
                    }
                }
            }
        }
    }
}
