/*
 * Handles taps on a video row and its pause button, dropping any tap that comes under 500 ms after
 * the previous one on the same listener. Mode 0 toggles the row's checked flag, redraws the row
 * and tells the dialog the selection changed. Any other mode starts a DownloadLookupTask on
 * AppScope for the row's URL.
 */
package app.detect.dialog

import android.view.View
import app.browser.AppScope
import app.media.parse2.DownloadItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class DebouncedClickListener2(
    private val lastClickTime: Ref.LongRef,
    private val adapter: VideoListAdapter,
    private val holder: VideoItemViewHolder,
    private val dialog: DetectDialog,
    private val mode: Int
) : View.OnClickListener {

    /**
     * The stored time is updated on every tap, accepted or not. With taps at 1000, 1300 and 1700
     * ms, both later taps are dropped. A fresh LongRef starts at 0, so the first tap always
     * passes.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val currentTime = System.currentTimeMillis()
                val interval = currentTime - lastClickTime.element
                lastClickTime.element = currentTime

                if (interval >= 500) {
                    val item = adapter.getItem(holder.bindingAdapterPosition)
                    val downloadItem = item as? DownloadItem
                    val progress = downloadItem?.progress ?: 0
                    // Only items at 100 or negative progress can be toggled. A missing item reads
                    // as 0 and is skipped.
                    if (progress == 100 || progress < 0) {
                        downloadItem?.isChecked = !(downloadItem?.isChecked ?: false)
                        adapter.notifyItemChanged(holder.layoutPosition)
                        dialog.onSelectionChanged()
                    }
                }
            }
            else -> {
                val currentTime = System.currentTimeMillis()
                val interval = currentTime - lastClickTime.element
                lastClickTime.element = currentTime

                if (interval >= 500) {
                    val item = adapter.getItem(holder.bindingAdapterPosition)
                    val downloadItem = item as? DownloadItem
                    val url = downloadItem?.url
                    if (url != null) {
                        AppScope.launch {
                            DownloadLookupTask(url, dialog, downloadItem).run()
                        }
                    }
                }
            }
        }
    }
}
