/*
 * Fills the detect dialog's list and wires its four buttons on the main thread after loading, and
 * it ends by clearing loading and setting loaded even when an exception occurs.
 */
package app.detect.dialog

import app.browser.PrefsStore
import app.util.DensityUtils
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
fun bindDialog(dialog: DetectDialog) {
    if (dialog.isDetached) return
    try {
        val adapter = dialog.requireBinding().recyclerView.adapter as VideoListAdapter
        // A positive stored value picks the smaller 84dp thumbnail height, while zero or a missing
        // key gives 132dp.
        if (PrefsStore.getInt("WisqCNYCNg", 0) > 0) {
            adapter.thumbHeight = DensityUtils.dpToPx(84f)
        } else {
            adapter.thumbHeight = DensityUtils.dpToPx(132f)
        }
        // The adapter gets a copy with one extra trailing entry, so 3 items become 4 entries, and
        // dialog.items itself stays unchanged.
        val builder = ArrayList<Any?>(dialog.items)
        builder.add(Any())
        adapter.submitList(builder)
        // Each button gets its own timestamp holder, so the 500 ms guard in DetectButtonClick runs
        // separately for each button.
        val lastClickVip = Ref.LongRef()
        dialog.requireBinding().tvVip.setOnClickListener(DetectButtonClick(lastClickVip, dialog, 0))
        val lastClickVipDownload = Ref.LongRef()
        dialog.requireBinding().tvVipDownload.setOnClickListener(DetectButtonClick(lastClickVipDownload, dialog, 1))
        val lastClickFreeDownload = Ref.LongRef()
        dialog.requireBinding().tvFreeDownload.setOnClickListener(DetectButtonClick(lastClickFreeDownload, dialog, 2))
        val lastClickJumpDownload = Ref.LongRef()
        dialog.requireBinding().tvJumpDownload.setOnClickListener(DetectButtonClick(lastClickJumpDownload, dialog, 3))
        dialog.refreshSelection()
        dialog.loaded = true
        dialog.loading = false
    } catch (_: Exception) {
        dialog.loading = false
        dialog.loaded = true
    }
}
