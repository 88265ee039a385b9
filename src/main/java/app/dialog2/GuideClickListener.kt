/*
 * Handles the two buttons of NoClipboardDialog, chosen by clickId. A value of 0 opens the download
 * guide screen, and any other value opens the guide tab screen; both then dismiss the dialog. Each
 * instance keeps its own last-click time in its LongRef, so the debounce only covers the button it
 * is attached to.
 */
package app.dialog2

import android.content.Context
import android.content.Intent
import android.view.View
import app.browser2.BrowserController
import com.video.player.easy.downloader.ui.download.DownloadGuideContentActivity
import com.video.player.easy.downloader.ui.guide.GuideTabActivity
import app.util.ListUtils
import kotlin.jvm.internal.Ref

class GuideClickListener(
    val lastClickTime: Ref.LongRef,
    val dialog: NoClipboardDialog,
    val clickId: Int
) : View.OnClickListener {

    // Each branch ignores clicks that come within 500 ms of the previous one.
    override fun onClick(view: View) {
        when (clickId) {
            0 -> {
                val nowTime = System.currentTimeMillis()
                val delta = nowTime - lastClickTime.element
                // The time is stored even when a click is dropped. With taps at 0, 400 and 800 ms,
                // only the first runs, because each later delta is 400.
                lastClickTime.element = nowTime
                if (delta < 500L) {
                } else {
                    DownloadGuideContentActivity.send(dialog.requireActivity(), 1, false)
                    dialog.dismissAllowingStateLoss()
                }
            }
            else -> {
                val nowTime = System.currentTimeMillis()
                val delta = nowTime - lastClickTime.element
                lastClickTime.element = nowTime
                if (delta < 500L) {
                } else {
                    val lastApp = ListUtils.lastOrNull(BrowserController.APP_NAMES_ALL)
                    val context: Context = dialog.requireActivity()
                    val intent = Intent(context, GuideTabActivity::class.java)
                    if (lastApp != null) {
                        // The extra is added only when lastOrNull returns a name, so the guide
                        // screen may open without one.
                        intent.putExtra("KEY_TO_HELP_NAME", lastApp)
                    }
                    context.startActivity(intent)
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }
}
