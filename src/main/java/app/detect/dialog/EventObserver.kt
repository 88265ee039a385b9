/*
 * Observes values as an androidx Observer for a DetectDialog, and the kind chosen at construction
 * decides how each value is cast and handled: 0 takes an IconLink, 1 takes a UrlEntry, and any
 * other kind takes a LocalDownload. Each path looks for the DownloadItem in the dialog's
 * VideoListAdapter whose url matches, updates its fields and asks the adapter to redraw. The
 * url-entry path also searches an item's segments, and its disabled branch calls updateButtons on
 * the dialog. Every path returns early when the RecyclerView's adapter is not a VideoListAdapter.
 */
package app.detect.dialog

import androidx.lifecycle.Observer
import app.download.IconLink
import app.download.LocalDownload
import app.download.UrlEntry
import app.media.parse2.DownloadItem
import app.ui.binding.DetectDialogBinding

class EventObserver(
    private val target: DetectDialog,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val icon = o as IconLink
                val activity = target.activity ?: return
                // Skips UI work once the dialog's activity is gone or closing; the url-entry path
                // has no such check.
                if (activity.isDestroyed || activity.isFinishing) return
                val adapter =
                    ((target.binding as DetectDialogBinding)).recyclerView.adapter as? VideoListAdapter
                        ?: return
                // Only a full refresh happens here, since the icon is not stored on the item, and
                // the loop stops at the first url match.
                for (item in adapter.currentList) {
                    if (item is DownloadItem && item.url == icon.url) {
                        adapter.notifyDataSetChanged()
                        break
                    }
                }
            }

            1 -> {
                val entry = o as UrlEntry
                if (entry.enabled) {
                    val adapter =
                        ((target.binding as DetectDialogBinding)).recyclerView.adapter as? VideoListAdapter
                            ?: return
                    // idx counts the DownloadItems passed before the match, and entries that are
                    // not DownloadItems are skipped by continue without being counted. For [A, B]
                    // with B's url matching, idx ends at 1.
                    var idx = 0
                    for (item in adapter.currentList) {
                        if (item !is DownloadItem) continue
                        if (item.url == entry.url) {
                            item.lastIndex = 3; item.name = entry.name; break
                        }
                        val segs = item.segments
                        if (segs.isNullOrEmpty()) {
                            idx++
                            continue
                        }
                        // A parent item also matches when any of its DownloadItem segments has the
                        // entry's url, so the parent row takes the new name.
                        if (segs.any { (it as? DownloadItem)?.url == entry.url }) {
                            item.lastIndex = 3; item.name = entry.name; break
                        }
                        idx++
                    }
                    adapter.notifyItemChanged(idx)
                } else {
                    val adapter =
                        ((target.binding as DetectDialogBinding)).recyclerView.adapter as? VideoListAdapter
                            ?: return
                    var idx = 0
                    for (item in adapter.currentList) {
                        if (item !is DownloadItem) continue
                        val prio = entry.priority
                        // Matches on the item's own url or on any segment's url, as the enabled
                        // branch does.
                        val match = item.url == entry.url ||
                                (!item.segments.isNullOrEmpty() && item.segments?.any { (it as? DownloadItem)?.url == entry.url } == true)
                        if (match) {
                            item.position = prio
                            item.name = entry.name
                            // Playability is cleared only when the previous lastIndex was 4 or 0.
                            // This check must run before lastIndex is overwritten with 2.
                            if (item.lastIndex == 4 || item.lastIndex == 0) item.isPlayable = false
                            item.lastIndex = 2
                            // Refreshes the dialog's buttons before the row redraw below.
                            target.updateButtons()
                            break
                        }
                        idx++
                    }
                    adapter.notifyItemChanged(idx)
                }
            }

            else -> {
                val local = o as LocalDownload
                val activity = target.activity ?: return
                if (activity.isDestroyed || activity.isFinishing) return
                val adapter =
                    ((target.binding as DetectDialogBinding)).recyclerView.adapter as? VideoListAdapter
                        ?: return
                for (item in adapter.currentList) {
                    if (item is DownloadItem && item.url == local.url) {
                        // A local download sets position to 100, marks the item not playable, sets
                        // lastIndex to 4 and then redraws the whole list.
                        item.position = 100
                        item.isPlayable = false
                        item.lastIndex = 4
                        adapter.notifyDataSetChanged()
                        break
                    }
                }
            }
        }
    }
}
