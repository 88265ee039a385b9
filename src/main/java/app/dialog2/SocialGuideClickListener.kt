/*
 * Handles the two buttons of DownloadHelpDialog, chosen by clickId. A value of 0 hands the
 * dialog's fileName to FileNameUtils.openApp, and any other value opens the social download guide
 * for that name; both then dismiss the dialog.
 */
package app.dialog2

import android.view.View
import com.video.player.easy.downloader.ui.download.DownloadSocialGuideActivity
import com.video.player.easy.downloader.ui.file.FileNameUtils
import kotlin.jvm.internal.Ref

class SocialGuideClickListener(
    val lastClickTime: Ref.LongRef,
    val dialog: DownloadHelpDialog,
    val clickId: Int
) : View.OnClickListener {

    // Each branch ignores clicks that come within 500 ms of the previous one.
    override fun onClick(view: View) {
        when (clickId) {
            0 -> {
                val nowTime = System.currentTimeMillis()
                val delta = nowTime - lastClickTime.element
                // The time is stored even for dropped clicks, so taps that keep coming under 500
                // ms apart stay ignored.
                lastClickTime.element = nowTime
                if (delta < 500L) {
                } else {
                    FileNameUtils.openApp(dialog.requireActivity(), dialog.fileName)
                    dialog.dismissAllowingStateLoss()
                }
            }
            else -> {
                val nowTime = System.currentTimeMillis()
                val delta = nowTime - lastClickTime.element
                lastClickTime.element = nowTime
                if (delta < 500L) {
                } else {
                    // fileName!! throws NullPointerException here when fileName is null, whereas
                    // branch 0 passes the value on unchecked.
                    DownloadSocialGuideActivity.start(dialog.requireActivity(), dialog.fileName!!, 1)
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }
}
