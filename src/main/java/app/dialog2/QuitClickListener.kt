/*
 * Throttles taps on the quit dialog's views. Each click measures the gap since the time recorded
 * in the holder, stores the new time, and forwards to QuitAppDialog.handleClick only when the gap
 * is at least 500 ms. All branches of the index switch run identical code, so the index has no
 * effect on behaviour. The action is chosen later from the view id.
 */
package app.dialog2

import android.view.View
import kotlin.jvm.internal.Ref

class QuitClickListener(private val clickState: Ref.LongRef, private val owner: QuitAppDialog, private val index: Int) : View.OnClickListener {
            override fun onClick(v: View) {
                when (index) {
                    3 -> {
                        val currentTime = System.currentTimeMillis()
                        // Both values are Long milliseconds. A holder still at 0 lets the first
                        // tap through, since the gap is then the whole current clock value.
                        val elapsedTime = currentTime - clickState.element
                        // The time is stored before the check, so rejected taps count too. Taps at
                        // 10000, 10400 and 10800 ms pass only the first, because each later gap is
                        // 400 ms measured from the previous tap.
                        clickState.element = currentTime
                        if (elapsedTime >= 500L) {
                            // v is the tapped view. handleClick uses it both to pick the action
                            // and, for the selectors, as the view whose state is toggled.
                            QuitAppDialog.handleClick(owner, v)
                        }
                    }
                    2 -> {
                        val currentTime = System.currentTimeMillis()
                        val elapsedTime = currentTime - clickState.element
                        clickState.element = currentTime
                        if (elapsedTime >= 500L) {
                            QuitAppDialog.handleClick(owner, v)
                        }
                    }
                    4 -> {
                        val currentTime = System.currentTimeMillis()
                        val elapsedTime = currentTime - clickState.element
                        clickState.element = currentTime
                        if (elapsedTime >= 500L) {
                            QuitAppDialog.handleClick(owner, v)
                        }
                    }
                    1 -> {
                        val currentTime = System.currentTimeMillis()
                        val elapsedTime = currentTime - clickState.element
                        clickState.element = currentTime
                        if (elapsedTime >= 500L) {
                            QuitAppDialog.handleClick(owner, v)
                        }
                    }
                    5 -> {
                        val currentTime = System.currentTimeMillis()
                        val elapsedTime = currentTime - clickState.element
                        clickState.element = currentTime
                        if (elapsedTime >= 500L) {
                            QuitAppDialog.handleClick(owner, v)
                        }
                    }
                    else -> {
                        val currentTime = System.currentTimeMillis()
                        val elapsedTime = currentTime - clickState.element
                        clickState.element = currentTime
                        if (elapsedTime >= 500L) {
                            QuitAppDialog.handleClick(owner, v)
                        }
                    }
                }
            }
}
