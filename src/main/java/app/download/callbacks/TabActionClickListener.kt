/*
 * Handles the download tab's buttons with one listener class, picking the behaviour by actionId.
 * Every branch uses the same debounce. Several branches collect checked PlaybackSettings entries
 * from the list adapter while holding the fragment's lock, then act on that copy after the lock is
 * released. The batch branches can cancel tasks, open a confirm dialog that runs
 * BatchCancelAction, or dispatch downloads again, and most of them finish by calling exitEditMode.
 */
package app.download.callbacks

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import app.actions.DownloadUtils
import app.bookmark.PlaybackSettings
import app.bookmark.StatusCoded
import app.dialog2.ConfirmDialog
import app.report.EventReporter
import com.video.player.easy.downloader.ui.file.BrowserLauncher
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import kotlin.jvm.internal.Ref

/**
 * If the same Ref is given to several listeners, the 500 ms window covers all of them together.
 */
class TabActionClickListener(
    val lastClickRef: Ref.LongRef,
    val tabFragment: DownloadTabFragment,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The debounce also moves the timestamp on ignored clicks. For example, clicks at 1000,
        // 1300 and 1700 ms: the second and third are ignored (gaps of 300 and 400), and only a
        // click at 2200 or later runs.
        when (actionId) {
            0 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickRef.element >= 500L) {
                    lastClickRef.element = now
                    tabFragment.activity?.onBackPressed()
                } else {
                    lastClickRef.element = now
                }
            }

            1 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickRef.element >= 500L) {
                    lastClickRef.element = now
                    EventReporter.reportEvent("ED_download_page_manage", null)
                    val tabFragment = tabFragment
                    // Entering edit mode switches the toolbar for the selection controls. The
                    // select toggle stays disabled here, and nothing in this branch enables it
                    // again.
                    tabFragment.binding.editToolbar.visibility = View.GONE
                    tabFragment.binding.selectToggle.visibility = View.VISIBLE
                    tabFragment.binding.emptyView.visibility = View.GONE
                    tabFragment.binding.selectAllView.visibility = View.INVISIBLE
                    tabFragment.binding.bottomBar.visibility = View.VISIBLE
                    tabFragment.binding.deleteButton.visibility = View.VISIBLE
                    tabFragment.binding.selectToggle.isEnabled = false
                    (tabFragment.binding.recyclerView.adapter as DownloadListAdapter).selectionMode =
                        true
                    tabFragment.viewModel.loadDownloads()
                    // The bottom bar is changed only when the fragment is not standalone and sits
                    // in MainActivity.
                    if (!tabFragment.isStandalone) {
                        val activity = tabFragment.activity
                        if (activity is MainActivity) {
                            activity.updateBottomBar(false)
                        }
                    }
                } else {
                    lastClickRef.element = now
                }
            }

            2 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickRef.element >= 500L) {
                    lastClickRef.element = now
                    tabFragment.exitEditMode()
                    EventReporter.reportEvent("ED_download_page_manage_cancel", null)
                } else {
                    lastClickRef.element = now
                }
            }

            3 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickRef.element >= 500L) {
                    lastClickRef.element = now
                    val tabFragment = tabFragment
                    val selectToggle = tabFragment.binding.selectToggle
                    // The toggle is flipped first, and its new state is then applied to every
                    // PlaybackSettings item; items of other types are skipped.
                    selectToggle.isSelected = !selectToggle.isSelected
                    val tabFragment2 = tabFragment
                    val setSelect = tabFragment2.binding.selectToggle.isSelected
                    val tabFragment3 = tabFragment2
                    val adapter = tabFragment3.binding.recyclerView.adapter as DownloadListAdapter
                    // The same lock guards adapter.items in branches 4, 5 and 6.
                    synchronized(tabFragment3.lock) {
                        for (any in adapter.items) {
                            (any as? PlaybackSettings)?.let { it.isSelected = setSelect }
                        }
                    }
                    // The adapter is notified after the lock is released.
                    adapter.notifyDataSetChanged()
                } else {
                    lastClickRef.element = now
                }
            }

            4 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickRef.element >= 500L) {
                    lastClickRef.element = now
                    EventReporter.reportEvent("ED_download_page_puase_batch", null)
                    // Checked entries whose status is not 4 are copied into a separate list, so
                    // the cancel calls run outside the lock.
                    val selectedItems = ArrayList<StatusCoded>()
                    val tabFragment = tabFragment
                    synchronized(tabFragment.lock) {
                        val adapter = tabFragment.binding.recyclerView.adapter
                        val list: MutableList<StatusCoded> = (adapter as DownloadListAdapter).items
                        val it = list.iterator()
                        while (it.hasNext()) {
                            (it.next() as? PlaybackSettings)?.let {
                                if (it.isSelected && it.status != 4) {
                                    selectedItems.add(it)
                                }
                            }
                        }
                    }
                    // With nothing checked, the branch returns and edit mode stays on.
                    if (selectedItems.isEmpty()) return

                    for (item in selectedItems) {
                        val entry = item as PlaybackSettings
                        // Entries with status 3 or 9 are skipped here as well; status 4 was
                        // already left out while collecting.
                        if (entry.status == 3 || entry.status == 9 || entry.status == 4) continue
                        DownloadUtils.cancelTask(entry.taskId)
                    }
                    // Edit mode ends even when every collected entry was skipped.
                    tabFragment.exitEditMode()
                } else {
                    lastClickRef.element = now
                }
            }

            5 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickRef.element >= 500L) {
                    lastClickRef.element = now
                    EventReporter.reportEvent("ED_download_page_cancel_batch", null)
                    // Without an attached activity nothing is collected and no event after this
                    // point runs.
                    val context: FragmentActivity = tabFragment.activity ?: return
                    // The list is wrapped in a Ref so BatchCancelAction and its callbacks all
                    // share this exact list.
                    val selectedItems = Ref.ObjectRef<ArrayList<PlaybackSettings>>()
                    selectedItems.element = ArrayList()
                    val tabFragment = tabFragment
                    synchronized(tabFragment.lock) {
                        val adapter = tabFragment.binding.recyclerView.adapter
                        val list: MutableList<StatusCoded> = (adapter as DownloadListAdapter).items
                        val it = list.iterator()
                        while (it.hasNext()) {
                            (it.next() as? PlaybackSettings)?.let {
                                if (it.isSelected && it.status != 4) {
                                    selectedItems.element.add(it)
                                }
                            }
                        }
                    }
                    // With nothing checked, no dialog appears and edit mode stays on.
                    if ((selectedItems.element as ArrayList<PlaybackSettings>).size > 0) {
                        val confirmDialog = ConfirmDialog()
                        confirmDialog.setTitleAndDesc(
                            context.getString(R.string.FD_doc_toasts1),
                            context.getString(R.string.FD_download_cancel_mult)
                        )
                        confirmDialog.setButtonTexts(
                            context.getString(R.string.FD_doc1_cancel),
                            context.getString(R.string.FD_doc_comfirm)
                        )
                        // On confirm the dialog runs BatchCancelAction kind 0 with this activity,
                        // list and fragment; this branch does not call exitEditMode.
                        confirmDialog.confirmCallback =
                            BatchCancelAction(
                                context,
                                selectedItems,
                                tabFragment
                            )
                        confirmDialog.show(context.supportFragmentManager, "")
                    }
                } else {
                    lastClickRef.element = now
                }
            }

            6 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickRef.element >= 500L) {
                    lastClickRef.element = now
                    EventReporter.reportEvent("ED_download_page_continue_batch", null)
                    val selectedItems = ArrayList<StatusCoded>()
                    val tabFragment = tabFragment
                    synchronized(tabFragment.lock) {
                        val adapter = tabFragment.binding.recyclerView.adapter
                        val list: MutableList<StatusCoded> = (adapter as DownloadListAdapter).items
                        val it = list.iterator()
                        while (it.hasNext()) {
                            (it.next() as? PlaybackSettings)?.let {
                                if (it.isSelected && it.status != 4) {
                                    selectedItems.add(it)
                                }
                            }
                        }
                    }
                    if (selectedItems.isEmpty()) return

                    val context = tabFragment.activity
                    // Set when a status 9 entry is dispatched while g_2.b() returns false, so at
                    // most one toast is shown after the loop instead of one per entry.
                    var isWatershed = false
                    if (context != null) {
                        for (item in selectedItems) {
                            val entry = item as PlaybackSettings
                            // Only entries with status 9 or 3 are dispatched again; the rest are
                            // left alone.
                            if (entry.status == 9 || entry.status == 3) {
                                if (entry.status == 9 && !com.blankj.utilcode.util.g_2.b()) {
                                    isWatershed = true
                                }
                                // A null url makes the !! throw, and the remaining entries and
                                // exitEditMode are then never reached.
                                DownloadUtils.dispatchDownloadWithDefaults(
                                    context,
                                    entry.title,
                                    entry.url!!
                                )
                            }
                        }
                        if (isWatershed) {
                            val application: Application = BaseApplication.instance
                            // Any exception from showing the toast is swallowed, so exitEditMode
                            // below still runs.
                            try {
                                Toast.makeText(
                                    application,
                                    R.string.FD_network_error,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } catch (e: Throwable) {
                            }
                        }
                    }
                    // Reached even when the activity is null; in that case nothing is dispatched.
                    tabFragment.exitEditMode()
                } else {
                    lastClickRef.element = now
                }
            }

            else -> {
                val now = System.currentTimeMillis()
                if (now - lastClickRef.element >= 500L) {
                    lastClickRef.element = now
                    // Any other actionId opens BrowserLauncher with an empty string, null and 0,
                    // and only when the fragment has an activity.
                    tabFragment.activity?.let {
                        BrowserLauncher.open(
                            it,
                            "",
                            null,
                            0
                        )
                    }
                } else {
                    lastClickRef.element = now
                }
            }
        }
    }
}
