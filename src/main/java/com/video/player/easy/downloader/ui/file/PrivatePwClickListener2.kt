/*
 * Click listener for the forget-PIN screen, debounced through a shared time reference. Kind 0 goes
 * back. Any other kind compares the input with a stored string. On a match it reports the event,
 * closes this screen and opens PrivatePwActivity with 2; otherwise it clears the input and shows
 * the hint.
 */
package com.video.player.easy.downloader.ui.file

import app.report.EventReporter
import android.view.View
import app.browser.PrefsStore
import com.video.player.easy.downloader.databinding.ActivityPrivatePwForgetBinding as PinForgetBinding
import kotlin.jvm.internal.Ref

class PrivatePwClickListener2(val lastClickTime: Ref.LongRef, val activity: PrivatePwForgetActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val j = currentTimeMillis - lastClickTime.element
                // The time is saved before the check, so ignored clicks also restart the window.
                // After a click that acted at 1000 ms, clicks at 1300 and 1700 are both ignored
                // because each gap is under 500.
                lastClickTime.element = currentTimeMillis
                // Clicks within 500 ms of the previous one are ignored
                if (j >= 500) {
                    activity.onBackPressed()
                }
            }

            else -> {
                val currentTimeMillis = System.currentTimeMillis()
                val j = currentTimeMillis - lastClickTime.element
                lastClickTime.element = currentTimeMillis
                if (j >= 500) {
                    val text = (activity.binding!! as PinForgetBinding).etInput.text
                    if (text?.toString() == PrefsStore.getString("XXROlfeDTV", null)) {
                        EventReporter.reportEvent("ED_PFolder_forgetPIN", null)
                        activity.finish()
                        PrivatePwActivity.start(activity, 2)
                    } else {
                        (activity.binding!! as PinForgetBinding).etInput.setText(null)
                        val tvHint = (activity.binding!! as PinForgetBinding).tvHint
                        tvHint.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
