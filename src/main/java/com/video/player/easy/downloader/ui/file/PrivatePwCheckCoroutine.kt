/*
 * Suspend block that waits 100 ms and then handles one submitted PIN in a two-step set-PIN flow. A
 * matching second entry is stored, reported, and ends the activity. A mismatch shows an error but
 * keeps the first entry for the next try. The PIN field is cleared in every case.
 */
package com.video.player.easy.downloader.ui.file

import app.report.EventReporter
import android.view.View
import com.video.player.easy.downloader.R
import app.browser.PrefsStore
import app.download.ShareTokenData as PinSavedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PrivatePwCheckCoroutine(
    val activity: PrivatePwActivity,
    val pin: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        val binding = activity.binding
        // The first entry is kept; the second entry has to repeat it
        if (activity.password.isNullOrEmpty()) {
            binding.tvHint.text = activity.getString(R.string.FD_PF_set_PIN2)
            activity.password = pin
        } else if (activity.password == pin) {
            PrefsStore.put(pin, "vxCqCskMRP")
            val type = activity.intent.getIntExtra("type", 0)
            // Types 1 and 2 report a reset; any other type, including the default 0, reports a
            // first-time set.
            if (type != 1 && type != 2) {
                EventReporter.reportEvent("ED_PFolder_setPIN", null)
            } else {
                EventReporter.reportEvent("ED_PFolder_resetPIN", null)
            }
            activity.finish()

            // Only type 0 with no saved security question moves on to the security screen; every
            // other case posts a PinSavedEvent.
            if ((activity.intent
                    .getIntExtra("type", 0) == 0) && !
                PinViewModel.hasSecurityQuestion()
            ) {
                PrivatePwSecurityActivity.start(activity)
            } else {
                val bus = androidx.appcompat.app.b_2.v(PinSavedEvent::class.java.name)
                activity.intent.getIntExtra("type", 0)
                bus.post(PinSavedEvent())
            }
        } else {
            binding.tvError.visibility = View.VISIBLE
            binding.tvError.text = activity.getString(R.string.FD_PF_set_PIN3)
        }
        binding.edtPin.setText(null)
    }
}
