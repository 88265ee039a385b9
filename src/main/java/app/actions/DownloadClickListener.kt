/*
 * Handles clicks in DownloadOptionsDialog by mediaType. Values 0 and 2 report an analytics event
 * and confirm the selection, 1 opens VipActivity, and any other value opens a rename dialog seeded
 * with the current name minus its extension. Each branch first runs the same debounce against
 * clickTimer, whose timestamp is stored even when the click is then dropped.
 */
package app.actions

import android.content.Intent
import android.view.View

import com.video.player.easy.downloader.ui.vip.VipActivity

import app.report.EventReporter

import kotlin.jvm.internal.Ref

import app.browser.UrlUtils

import app.browser2.WebViewHolder

class DownloadClickListener(
    private val clickTimer: Ref.LongRef,
    private val owner: DownloadOptionsDialog,
    private val mediaType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mediaType) {
            0 -> {
                // Download button
                val now = System.currentTimeMillis()
                val elapsed = now - clickTimer.element
                clickTimer.element = now
                // A click within 500 ms of the previous one is ignored. The timestamp was already
                // stored, so steady fast tapping keeps being ignored.
                if (elapsed < 500) return
                // While WebViewHolder.paused is set, only the tutorial event is sent. Otherwise
                // two browser events with arguments are sent.
                if (WebViewHolder.paused) {
                    EventReporter.reportEvent("ED_Tutorial_download_detector_click", null)
                } else {
                    EventReporter.reportEventWithArg("ED_Browser_download_button_click", "Free")
                    EventReporter.reportEventWithArg("ED_Browser_download_detector_click", "single")
                }
                owner.confirmSelection()
                return
            }
            1 -> {
                // VIP upsell
                val now = System.currentTimeMillis()
                val elapsed = now - clickTimer.element
                clickTimer.element = now
                if (elapsed < 500) return
                // The intent is built from the dialog's context and carries the int 2 under the
                // key shown.
                owner.startActivity(Intent(owner.requireContext(), VipActivity::class.java).apply {
                    putExtra("rgWekodRbv", 2)
                })
            }
            2 -> {
                // Download detector
                val now = System.currentTimeMillis()
                val elapsed = now - clickTimer.element
                clickTimer.element = now
                if (elapsed < 500) return
                EventReporter.reportEvent(
                    if (WebViewHolder.paused) "ED_Tutorial_download_detector_click" else "ED_Browser_download_detector_click",
                    null
                )
                owner.confirmSelection()
                return
            }
            else -> {
                // Rename
                val now = System.currentTimeMillis()
                val elapsed = now - clickTimer.element
                clickTimer.element = now

                if (elapsed < 500) return

                val initialValue = Ref.ObjectRef<String>()
                // binding!! throws if the dialog's view binding is gone when a rename click
                // arrives.
                val currentText = owner.binding!!.tvName.text.toString()
                initialValue.element = currentText

                // Name without the extension and its dot
                val ext = UrlUtils.getFileExtension(currentText)
                // If the extension comes back without its dot, "clip.mp4" gives lastIndexOf 5, so
                // extIdx is 4 and the base name is "clip".
                val extIdx = initialValue.element.lastIndexOf(ext, initialValue.element.length, false) - 1
                // extIdx > 0 keeps the whole name when the extension is missing or the name is
                // only the dot and extension, as in ".mp4".
                val baseName = if (ext.isNotEmpty() && extIdx > 0) {
                    initialValue.element.substring(0, extIdx)
                } else {
                    initialValue.element
                }
                // With no attached activity, the rename dialog is not shown.
                val act = owner.activity ?: return
                val dlg = RenameDialogFragment()

                // The extension goes in separately from baseName because it was cut from the text
                // put in the rename field.
                dlg.configure(baseName, FailedState(ext, initialValue, owner, 1))

                val fm = act.supportFragmentManager
                dlg.show(fm)
            }
        }
    }
}
