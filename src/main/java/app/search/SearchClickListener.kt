/*
 * Handles taps on the search screen: after a 500 ms debounce, mode 0 hides the keyboard and any
 * other mode opens a confirm dialog to clear search records.
 */
package app.search

import android.view.View
import app.bookmark.menu.ActionRunnable
import app.dialog2.CenterDialog
import com.video.player.easy.downloader.R
import kotlin.jvm.internal.Ref

class SearchClickListener(
    private val lastClickTime: Ref.LongRef,
    private val activity: SearchActivity2,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Ignore clicks that come within 500 ms of the previous one.
        val now = System.currentTimeMillis()
        val elapsed = now - lastClickTime.element
        // The time is stored even for ignored clicks, so steady tapping keeps being dropped: taps
        // at 1000, 1300 and 1700 ms give gaps of 300 and 400, and only the first runs.
        lastClickTime.element = now
        if (elapsed < 500L) return
        when (mode) {
            0 -> activity.getBinding().sibInput.hideSoftInput()
            else -> {
                val dialog = CenterDialog(activity)
                val title = activity.getString(R.string.FD_doc_toasts1)
                val desc = activity.getString(R.string.FD_toasts_clear_search_records2)
                dialog.title = title
                dialog.desc = desc
                val cancel = activity.getString(R.string.FD_doc1_cancel)
                val confirm = activity.getString(R.string.FD_doc_delete3)
                dialog.cancelText = cancel
                dialog.confirmText = confirm
                // Confirming runs `ActionRunnable` with mode 1 on the activity; cancel only closes
                // the dialog.
                dialog.confirmCallback = ActionRunnable(activity, 1)
                dialog.show()
            }
        }
    }
}
