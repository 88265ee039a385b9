/*
 * When scrolling stops after the add button scrolled to the target tab (busy set), inserts the
 * placeholder row there and marks it for TabItemAnimator, like the direct insert in
 * TabActionClickListener.
 */
package app.tab

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.screenshot.ScreenshotEntry
import app.screenshot.TabNavigator
import com.video.player.easy.downloader.R

class TabScrollListener(private val activity: SwitchTabActivity2) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.busy) {
            // busy is cleared first, so later idle events do not insert again.
            activity.busy = false
            val targetIndex = if (activity.showingPrivate == activity.privateMode) {
                TabNavigator.currentIndex
            } else {
                TabNavigator.getSavedIndex()
            }
            val finalTargetIndex = if (targetIndex == -1) 0 else targetIndex

            val adapter = activity.binding.rvTabs.adapter as TabAdapter
            adapter.selectedItem = null
            // The row goes right after the target tab, or at the target index itself when the list
            // is empty.
            val insertPos = if ((activity.tabList?.size ?: 0) > 0) finalTargetIndex + 1 else finalTargetIndex
            activity.tabList?.add(insertPos, ScreenshotEntry(-5, activity.getString(R.string.FD_doc_HM)))
            activity.binding.llEmpty.visibility = View.GONE
            adapter.notifyItemInserted(insertPos)
            activity.lastRemovedIndex = insertPos
        }
    }
}
