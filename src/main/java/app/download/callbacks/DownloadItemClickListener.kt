/*
 * Handles taps on a download row, choosing by type among three actions: open the file or toggle
 * its selection, confirm deletion, and pause or restart the transfer. Every branch shares the same
 * debounce on the clickTime holder and reads the row's PlaybackSettings from adapter.items at the
 * holder's layout position, so rows of any other class are ignored. Row changes go back through
 * the adapter's notify calls, while deletion and restarting are handed to ConfirmDialog with
 * MultiTaskLambda and to DownloadUtils and ProgressNotifier.
 */
package app.download.callbacks

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.actions.DownloadUtils
import app.bookmark.PlaybackSettings
import app.bookmark.StatusCoded
import app.download.notify.ProgressNotifier
import app.report.EventReporter
import app.ui.binding.DownloadTabBinding
import com.blankj.utilcode.util.g_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.file.MultiTaskLambda
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import app.dialog2.ConfirmDialog
import app.view.ViewFinder
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * clickTime belongs to this one listener, and the view holder gives each control its own holder,
 * so the 500 ms window applies per control, not per row.
 */
class DownloadItemClickListener(
    private val clickTime: Ref.LongRef,
    private val adapter: DownloadListAdapter,
    private val holder: DownloadViewHolder,
    private val fragment: DownloadTabFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val x = fragment
        when (type) {
            0 -> {
                // The time is stored even when the tap is rejected, so a burst keeps extending the
                // window: taps at 1000, 1300 and 1700 ms give gaps of 300 and 400, and both later
                // taps are dropped. The holder starts at 0, so the first tap always passes.
                val current = System.currentTimeMillis()
                val diff = current - clickTime.element
                clickTime.element = current
                if (diff >= 500) {
                    val info = adapter.items[holder.layoutPosition] as? PlaybackSettings
                    if (info != null) {
                        // In selection mode a tap only flips this row's selection and syncs the
                        // select-all control; it never opens the file.
                        if (adapter.selectionMode) {
                            info.isSelected = !info.isSelected
                            val adapter = (x.binding!! as DownloadTabBinding).recyclerView.adapter as DownloadListAdapter

                            // Only PlaybackSettings rows are checked and other StatusCoded rows
                            // are skipped; the flag stays true unless some row is unselected.
                            var allSelected = true
                            for (orig in adapter.items) {
                                val old = (orig as StatusCoded)
                                if (old is PlaybackSettings) {
                                    if (!old.isSelected) {
                                        allSelected = false
                                        break
                                    }
                                }
                            }
                            (x.binding!! as DownloadTabBinding).selectAll.isSelected = allSelected
                            this.adapter.notifyItemChanged(holder.bindingAdapterPosition)
                            return
                        }
                        // subtitle holds the file path. An existing file opens only when finished,
                        // meaning progress 100 or a nonzero total fully downloaded; 50 of 50 bytes
                        // opens, while 0 of 0 opens only at progress 100. An existing but
                        // unfinished file does nothing.
                        val file = File(info.subtitle)
                        if (file.exists()) {
                            if (info.progress == 100 || (info.total != 0L && info.downloaded == info.total)) {
                                val context = holder.itemView.context
                                ViewFinder.openFile(context, info.subtitle, null)
                            }
                        } else {
                            // The file is gone, so the whole list is redrawn and a toast says it
                            // was deleted; any exception from showing the toast is caught and
                            // dropped.
                            holder.bindingAdapter?.notifyDataSetChanged()
                            val application = BaseApplication.getApp()
                            try {
                                Toast.makeText(application, R.string.FD_toasts_WJ_deleted, Toast.LENGTH_LONG).show()
                            } catch (e: Throwable) {
                            }
                            return
                        }
                    }
                }
            }

            1 -> {
                val current = System.currentTimeMillis()
                val diff = current - clickTime.element
                clickTime.element = current
                if (diff >= 500) {
                    EventReporter.reportEvent("ED_download_page_cancel", null)

                    val info = adapter.items[holder.layoutPosition] as? PlaybackSettings

                    if (info != null) {
                        // The dialog needs the activity's fragment manager, so nothing is shown
                        // when the fragment is detached; deletion runs only through the confirm
                        // callback, MultiTaskLambda with type 2.
                        if (x.activity != null) {
                            val dialog = ConfirmDialog()
                            dialog.setTitleAndDesc(
                                x.getString(R.string.FD_doc_toasts1),
                                x.getString(R.string.FD_toasts_delete_down)
                            )
                            dialog.setButtonTexts(
                                x.getString(R.string.FD_doc1_cancel),
                                x.getString(R.string.FD_operation_doc_delete)
                            )
                            dialog.confirmCallback = MultiTaskLambda(x.activity!!, info, x, 2)
                            dialog.show((x.activity!!).supportFragmentManager)
                        }
                    }
                }
            }

            else -> {
                val current = System.currentTimeMillis()
                val diff = current - clickTime.element
                clickTime.element = current
                if (diff >= 500) {
                    var info = adapter.items[holder.layoutPosition]
                    if (info is PlaybackSettings) {
                        // Status 3 or 9 takes the restart path; any other status cancels the task
                        // by its taskId. Rows with an empty headline, which holds the URL, are
                        // ignored.
                        val isLoading =
                            info.status == 3 || info.status == 9

                        if (!TextUtils.isEmpty(info.headline)) {
                            val url = info.headline!!
                            val isTaskDownload = !isLoading
                            if (isTaskDownload) {
                                EventReporter.reportEvent("ED_download_page_puase", null)

                                DownloadUtils.cancelTask(info.taskId)
                            } else {
                                // A status 9 row is not restarted while g_2.b() returns false; a
                                // network error toast is shown instead.
                                if (info.status == 9 && !g_2.b()) {
                                    val application = BaseApplication.getApp()
                                    try {
                                        Toast.makeText(application, R.string.FD_network_error, Toast.LENGTH_SHORT).show()
                                    } catch (e: Throwable) {
                                    }
                                    return
                                }
                                EventReporter.reportEvent("ED_download_page_continue", null)

                                // Status 0 is set and the row redrawn before the download is
                                // dispatched, so the row changes state at once.
                                info.status = 0
                                adapter.notifyItemChanged(holder.bindingAdapterPosition)

                                val activity = x.activity
                                if (activity != null) {
                                    DownloadUtils.dispatchDownloadWithDefaults(
                                        activity,
                                        info.title,
                                        url
                                    )
                                }
                                // The progress monitor starts for this title and URL even when the
                                // activity is gone and no download was dispatched.
                                ProgressNotifier.launchProgressMonitor(info.title, url)
                            }
                        }
                    }
                }
            }
        }
    }
}
