/*
 * Handles clicks on the PIN security question screen, with the action value choosing between going
 * back, picking a question and saving the answer.
 */
package com.video.player.easy.downloader.ui.file

import android.view.View
import app.report.EventReporter
import app.playlist.QuestionSelectDialog
import kotlin.jvm.internal.Ref
import app.browser.PrefsStore

class PrivatePwSecurityClickListener(
    val clickTimer: Ref.LongRef,
    val owner: PrivatePwSecurityActivity,
    val action: Int
) : View.OnClickListener {
    /**
     * All three actions share the 500 ms debounce on clickTimer. The timer is updated even when a
     * click is ignored, so taps at 0, 300 and 700 ms all fall inside the window and only the first
     * can act.
     */
    override fun onClick(v: View?) {
        when (action) {
            0, 1 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) owner.onBackPressed()
            }
            2 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val d = QuestionSelectDialog()
                    // The dialog's list is filled from the owner's titles, and the choice goes to
                    // PrivatePwSecurityCallback in mode 1.
                    d.adapter.value.submitList(owner.titles.value as List<Any>)
                    d.onSelected = PrivatePwSecurityCallback(owner, 1)
                    d.show(owner.supportFragmentManager, null)
                }
            }
            else -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    // The answer is trimmed, so input that is blank or only spaces returns here
                    // without saving anything or leaving the screen.
                    val answer = owner.binding!!.edtPin.text?.toString()?.trim()
                    if (answer.isNullOrEmpty()) return
                    EventReporter.logEvent("ED_PFolder_setPIN_question", null)
                    // The owner's question and the trimmed answer are stored through PrefsStore
                    // with two fixed string arguments, and then the screen closes.
                    PrefsStore.putString(owner.question, "iVLzyTxOVk")
                    PrefsStore.putString(answer, "XXROlfeDTV")
                    owner.onBackPressed()
                }
            }
        }
    }
}
