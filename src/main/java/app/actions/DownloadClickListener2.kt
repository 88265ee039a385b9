/*
 * Handles taps on controls of a FileDownloadDialog, with action picking the behavior. Every branch
 * shares the clickTimes reference: it stores each tap time and acts only when at least 500 ms have
 * passed since the previous tap. Any listeners given the same reference are therefore debounced
 * together. Actions 0 and 2 report analytics events and confirm the dialog's selection. Action 1
 * opens VipActivity, and any other value opens a rename dialog for the current name.
 */
package app.actions

import android.content.Intent
import android.view.View
import app.browser.UrlUtils
import app.browser2.WebViewHolder
import app.report.EventReporter
import com.video.player.easy.downloader.ui.vip.VipActivity
import kotlin.jvm.internal.Ref

class DownloadClickListener2(
    private val clickTimes: Ref.LongRef,
    private val fragment: FileDownloadDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Ignore clicks that follow the previous one within 500 ms
                val now2 = System.currentTimeMillis()
                // The time is stored even for ignored taps, so tapping faster than every 500 ms
                // keeps being ignored until a pause.
                val internal2 = now2 - clickTimes.element
                clickTimes.element = now2
                if (internal2 >= 500L) {
                    // While WebViewHolder.paused is true only the tutorial event is sent.
                    // Otherwise the button event carries casual or Free depending on vipMode.
                    if (WebViewHolder.paused) {
                        EventReporter.report("ED_Tutorial_download_detector_click", null)
                    } else {
                        EventReporter.reportWithValue(
                            "ED_Browser_download_button_click",
                            if (fragment.vipMode) "casual" else "Free"
                        )
                        EventReporter.reportWithValue("ED_Browser_download_detector_click", "single")
                    }
                    FileDownloadDialog.confirmSelection(fragment)
                }
                return
            }
            1 -> {
                val now2 = System.currentTimeMillis()
                val interval = now2 - clickTimes.element
                clickTimes.element = now2
                if (interval >= 500L) {
                    val intent = Intent(fragment.requireContext(), VipActivity::class.java)
                    intent.putExtra("rgWekodRbv", 2)
                    fragment.startActivity(intent)
                }
                return
            }
            2 -> {
                val now2 = System.currentTimeMillis()
                val interval = now2 - clickTimes.element
                clickTimes.element = now2
                if (interval >= 500L) {
                    // Here the button event is sent only when vipMode is true, and the detector
                    // event key then depends on WebViewHolder.paused.
                    if (fragment.vipMode) {
                        EventReporter.reportWithValue("ED_download_button_click", "Free")
                    }
                    val key = if (WebViewHolder.paused) {
                        "ED_Tutorial_download_detector_click"
                    } else {
                        "ED_Browser_download_detector_click"
                    }
                    EventReporter.report(key, null)
                    FileDownloadDialog.confirmSelection(fragment)
                }
                return
            }
            else -> {
                val now = System.currentTimeMillis()
                val interval = now - clickTimes.element
                clickTimes.element = now
                if (interval >= 500L) {
                    // The name is kept in a Ref, so the holder itself, not a copy of the string,
                    // goes to FailedState.
                    val nameRef = Ref.ObjectRef<String>()
                    nameRef.element = FileDownloadDialog.getBinding(fragment).tvName.text.toString()
                    val ext = UrlUtils.getFileExtension(nameRef.element)
                    // Strip the extension and its dot to offer the bare name for renaming
                    val extIdx = nameRef.element.lastIndexOf(ext) - 1
                    var baseName = nameRef.element
                    // Requiring extIdx > 0 keeps names such as ".mp4" whole, since their extIdx
                    // is 0.
                    if (ext.isNotEmpty() && extIdx > 0) {
                        // For "clip.mp4", ext is "mp4", lastIndexOf gives 5, extIdx is 4, and
                        // baseName becomes "clip".
                        baseName = nameRef.element.substring(0, extIdx)
                    }
                    // With no attached activity the tap is consumed without showing a dialog.
                    val act = fragment.activity
                    if (act != null) {
                        val dialog = RenameDialogFragment()
                        dialog.configure(
                            baseName,
                            FailedState(ext, nameRef, fragment, 0)
                        )
                        dialog.show(act.supportFragmentManager)
                    }
                }
                return
            }
        }
    }
}
