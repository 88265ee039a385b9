/*
 * Handles taps on the detect dialog's buttons, and every kind uses the same debounce against the
 * previous tap time, which bindDialog supplies per button in a Ref.LongRef. The download kinds
 * count the selected items whose status is 0 or 4, report a click event, and call
 * DetectDialog.startDownload only when that count is positive. The remaining kind flips the
 * selection of all such items, then calls refreshSelection and redraws the list.
 */
package app.detect.dialog

import android.content.Intent
import android.view.View
import app.browser2.WebViewHolder
import app.report.EventReporter
import app.ui.binding.DetectDialogBinding
import com.blankj.utilcode.util.w_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.vip.VipActivity
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by the four buttons in the detect dialog (VIP, VIP-download, free-download, jump-download).
 * Each button kind has its own behaviour; kind 0 = VIP page, 1/2 = start download, other = select-all toggle.
 */
class DetectButtonClick(
    private val lastClick: Ref.LongRef,
    private val dialog: DetectDialog,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val dlSimple = "ED_Tutorial_download_detector_click"
        when (kind) {
            0 -> {
                val now = System.currentTimeMillis()
                // The stored time is updated on every tap, including rejected ones, so taps at
                // 1000, 1300 and 1700 ms fire only the first, because each gap is under 500 ms.
                // The holder starts at 0, so the first tap passes.
                val elapsed = now - lastClick.element
                lastClick.element = now
                if (elapsed >= 500) {
                    val context = dialog.requireContext()
                    val intent = Intent(context, VipActivity::class.java)
                    intent.putExtra("rgWekodRbv", 3)
                    dialog.startActivity(intent)
                }
            }
            1 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClick.element
                lastClick.element = now
                if (elapsed >= 500) {
                    // An item counts only if it is selected and has status 0 or 4, so selected
                    // items in other statuses are ignored.
                    var count = 0
                    dialog.items.forEach { item ->
                        if (item.selected) {
                            val status = item.status
                            if (status == 0 || status == 4) {
                                count = count + 1
                            }
                        }
                    }
                    // The event name depends on WebViewHolder.paused, and the event is reported
                    // before the count check, so a tap with nothing to download is still recorded.
                    val config = if (!WebViewHolder.paused) "ED_Browser_download_detector_click" else dlSimple
                    EventReporter.reportEvent(config, null)
                    if (count > 0) {
                        DetectDialog.startDownload(dialog)
                    } else {
                        // When no eligible item is selected, the noitem string resource is passed
                        // to w_2.c instead of starting a download.
                        w_2.c(R.string.FD_txt_noitem)
                    }
                }
            }
            // Follows the same steps as kind 1, with the same event names and the same download
            // call.
            2 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClick.element
                lastClick.element = now
                if (elapsed >= 500) {
                    var count = 0
                    dialog.items.forEach { item ->
                        if (item.selected) {
                            val status = item.status
                            if (status == 0 || status == 4) {
                                count = count + 1
                            }
                        }
                    }
                    val config = if (!WebViewHolder.paused) "ED_Browser_download_detector_click" else dlSimple
                    EventReporter.reportEvent(config, null)
                    if (count > 0) {
                        DetectDialog.startDownload(dialog)
                    } else {
                        w_2.c(R.string.FD_txt_noitem)
                    }
                }
            }
            else -> {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClick.element
                lastClick.element = now
                if (elapsed >= 500) {
                    val items = dialog.items
                    // Items outside status 0 or 4 are neither counted here nor changed below, so
                    // their selection stays as it is.
                    var eligibleCount = 0
                    var selectedCount = 0
                    items.forEach { item ->
                        val status = item.status
                        if (status == 0 || status == 4) {
                            eligibleCount++
                            if (item.selected) {
                                selectedCount++
                            }
                        }
                    }
                    val itemsList = dialog.items
                    // If every eligible item is selected, the tap deselects them all, and
                    // otherwise it selects every eligible one. For example, with 2 of 3 eligible
                    // selected, all 3 become selected. With no eligible items both counts are 0,
                    // so the deselect branch runs and changes nothing.
                    if (selectedCount == eligibleCount) {
                        itemsList.forEach { item ->
                            val status = item.status
                            if (status == 0 || status == 4) {
                                item.selected = false
                            }
                        }
                        dialog.refreshSelection()
                    } else {
                        itemsList.forEach { item ->
                            val status = item.status
                            if (status == 0 || status == 4) {
                                item.selected = true
                            }
                        }
                        dialog.refreshSelection()
                    }
                    // The selection flags were changed in place on the items, so every row is
                    // redrawn. If there is no adapter, the redraw is skipped.
                    val adapter = (dialog.binding as DetectDialogBinding).recyclerView.adapter
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
