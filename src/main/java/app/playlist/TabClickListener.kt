/*
 * Switches the playlist dialog to the tab given by its number, 0 for playlist and anything else
 * for folder, and then calls refresh, as long as the click is not too close to the previous one.
 */
package app.playlist

import android.view.View
import kotlin.jvm.internal.Ref

internal class TabClickListener(
    private val lastClickTime: Ref.LongRef,
    private val dialog: PlaylistDialog,
    private val tab: Int,
) : View.OnClickListener {
    // Clicks less than 500 ms after the previous one are ignored
    override fun onClick(view: View?) {
        when (tab) {
            0 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val elapsed = currentTimeMillis - lastClickTime.element
                // The time is stored even when a click is ignored, so the gap counts from the last
                // click of any kind: clicks at 0, 300 and 700 ms leave the last two ignored,
                // because only 300 and 400 ms passed.
                lastClickTime.element = currentTimeMillis
                if (elapsed >= 500) {
                    dialog.currentTab = PlaylistDialog.TAB_PLAYLIST
                    dialog.refresh()
                }
            }

            else -> {
                val currentTimeMillis = System.currentTimeMillis()
                val elapsed = currentTimeMillis - lastClickTime.element
                lastClickTime.element = currentTimeMillis
                if (elapsed >= 500) {
                    dialog.currentTab = PlaylistDialog.TAB_FOLDER
                    dialog.refresh()
                }
            }
        }
    }
}
