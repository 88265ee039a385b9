/*
 * Handles the private-file screen's buttons, one listener per actionId, all sharing a last-click
 * timestamp so that a tap within 500 ms of the previous one is ignored. The actions open the add
 * screen, go back, or route to the PIN or forgot-password screen. They can also open security
 * settings or hide the PIN prompt. When no PIN is set, the last two fall back to clicking
 * btnSetPin.
 */
package com.video.player.easy.downloader.ui.file

import android.content.Intent
import android.view.View
import kotlin.jvm.internal.Ref

class PrivateFileClickListener(
    private val lastClickRef: Ref.LongRef,
    private val activity: PrivateFileActivity,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val act = activity
        val ref = lastClickRef
        when (actionId) {
            0 -> {
                val now = System.currentTimeMillis()
                val delta = now - ref.element
                // The timestamp updates even on ignored taps: with taps at 0, 400 and 800 ms, only
                // the first acts, since each gap is 400 ms.
                ref.element = now
                if (delta >= 500L) {
                    PrivateFileAllAddActivity.startActivity(act, 0)
                }
            }

            1 -> {
                val now = System.currentTimeMillis()
                val delta = now - ref.element
                ref.element = now
                if (delta >= 500L) {
                    act.onBackPressed()
                }
            }

            2 -> {
                val now = System.currentTimeMillis()
                val delta = now - ref.element
                ref.element = now
                if (delta >= 500L) {
                    // The forgot-password screen opens when a security question exists and
                    // verified is not true, whether false or null. Otherwise PrivatePwActivity
                    // opens with mode 1 if a PIN is set, else 0.
                    var hasSecurityQuestion = PinViewModel.hasSecurityQuestion()
                    if (hasSecurityQuestion) {
                        val hasSecurityQuestion2 = act.viewModel().verified.value
                        hasSecurityQuestion = hasSecurityQuestion2 != true
                    }
                    if (hasSecurityQuestion) {
                        act.startActivity(Intent(act, PrivatePwForgetActivity::class.java))
                    } else {
                        val changeMode = if (PinViewModel.hasPinSet()) 1 else 0
                        PrivatePwActivity.start(act, changeMode)
                    }
                }
            }

            3 -> {
                val now = System.currentTimeMillis()
                val delta = now - ref.element
                ref.element = now
                if (delta >= 500L) {
                    if (PinViewModel.hasPinSet()) {
                        PrivatePwSecurityActivity.start(act)
                    } else {
                        // performClick runs btnSetPin's own listener synchronously on this thread.
                        act.binding!!.btnSetPin.performClick()
                    }
                }
            }

            4 -> {
                val now = System.currentTimeMillis()
                val delta = now - ref.element
                ref.element = now
                if (delta >= 500L) {
                    if (PinViewModel.hasPinSet()) {
                        act.binding!!.llSetPin.visibility = View.GONE
                    } else {
                        act.binding!!.btnSetPin.performClick()
                    }
                }
            }

            else -> {
                val now = System.currentTimeMillis()
                val delta = now - ref.element
                ref.element = now
                if (delta >= 500L) {
                    act.startActivity(Intent(act, PrivatePwForgetActivity::class.java))
                }
            }
        }
    }
}
