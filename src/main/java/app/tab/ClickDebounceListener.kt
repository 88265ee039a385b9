/*
 * Handles clicks on a tab card in the switcher and ignores any click that comes within 500 ms of
 * the previous one on the same LongRef. Kind 0 closes the card's tab through removeTab. Kind 1
 * selects that tab in TabNavigator and finishes the activity.
 */
package app.tab

import android.view.View
import app.screenshot.TabNavigator
import kotlin.jvm.internal.Ref

class ClickDebounceListener : View.OnClickListener {

    private val kind: Int
    private val lastClick: Ref.LongRef
    private val holder: SwitchTabViewHolder
    private val activity: SwitchTabActivity2

    /**
     * Putting the activity before the holder makes kind 0, the close action.
     */
    constructor(lastClick: Ref.LongRef, activity: SwitchTabActivity2, holder: SwitchTabViewHolder) {
        this.kind = 0
        this.lastClick = lastClick
        this.holder = holder
        this.activity = activity
    }

    /**
     * Putting the holder before the activity makes kind 1, the open action.
     */
    constructor(lastClick: Ref.LongRef, holder: SwitchTabViewHolder, activity: SwitchTabActivity2) {
        this.kind = 1
        this.lastClick = lastClick
        this.holder = holder
        this.activity = activity
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val now = System.currentTimeMillis()
                val delta = now - lastClick.element
                // The stamp updates even for ignored clicks, so steady tapping keeps being
                // suppressed. With taps at 0, 300 and 700 ms, only the first acts, because each
                // later delta is under 500. A fresh LongRef starts at 0, so its first click always
                // passes.
                lastClick.element = now
                if (delta >= 500) {
                    try {
                        val pos = holder.layoutPosition
                        activity.removeTab(pos)
                    } catch (e: Exception) {
                    }
                }
            }
            else -> {
                val now = System.currentTimeMillis()
                val delta = now - lastClick.element
                lastClick.element = now
                if (delta >= 500) {
                    try {
                        val pos = holder.layoutPosition
                        val activityPrivate = activity.privateMode
                        val showing = activity.showingPrivate
                        // When the mode of the list on screen differs from the activity's mode,
                        // the navigator is switched to the shown mode before the position is
                        // selected. Any exception in either kind is dropped, so a failed click
                        // does nothing.
                        if (activityPrivate == showing) {
                            TabNavigator.selectTab(pos, null)
                        } else {
                            TabNavigator.setPrivateMode(showing)
                            TabNavigator.selectTab(pos, null)
                        }
                        activity.isClosing = true
                        activity.finish()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
