/*
 * Animates the opening of a new home tab from the switcher. It marks the activity as closing, then
 * after 200 ms appends a home entry with shotId -5 and notifies the grid. After another 300 ms it
 * leaves private mode if needed, opens a blank tab at index 0, and finishes.
 */
package app.tab

import app.screenshot.ScreenshotEntry
import app.screenshot.TabNavigator
import app.ui.binding.ActivitySwitchTabBinding as TabBinding
import com.video.player.easy.downloader.R
import kotlinx.coroutines.delay

class SwitchTabLoader(private val activity: SwitchTabActivity2) {

    suspend fun run() {
        activity.isClosing = true
        delay(200)

        activity.tabList?.add(
            ScreenshotEntry(
                -5,
                activity.getString(R.string.FD_doc_HM)
            )
        )

        val binding = activity.binding as TabBinding
        val adapter = binding.recyclerView.adapter
        if (adapter != null) {
            // The new entry is the last item, so its index is size minus one; a null list gives
            // index 0.
            adapter.notifyItemInserted((activity.tabList?.size ?: 1) - 1)
        }
        delay(300)

        if (activity.privateMode) {
            TabNavigator.setPrivateMode(false)
        }
        TabNavigator.addWebTab(0, "about:blank")
        activity.finish()
    }
}
