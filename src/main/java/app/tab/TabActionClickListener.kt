/*
 * Handles the tab switcher's buttons, chosen by the action code: back, add a tab, clear all, and
 * switching the shown list between private and normal tabs. Every branch first passes a 500 ms
 * debounce kept in clickTimeRef, so listeners that share one Ref also debounce each other. Adding
 * a tab only inserts a placeholder row and stores its index in lastRemovedIndex. TabItemAnimator,
 * or TabScrollListener after a scroll, finishes the add. Clearing resets lastRemovedIndex to -1,
 * so no pending add survives it.
 */
package app.tab

import android.graphics.PorterDuff
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.screenshot.ScreenshotEntry
import app.screenshot.TabNavigator
import com.blankj.utilcode.util.a_2
import com.google.gson.internal.e_2
import com.video.player.easy.downloader.R
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Action codes: 0 back, 1 add, 2 clear all, 3 show private; any other value shows normal tabs.
 */
class TabActionClickListener(
        private val clickTimeRef: Ref.LongRef,
        private val tabActivity: SwitchTabActivity2,
        private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> { // Back button
                // The timestamp is saved even when the click is then dropped, so steady tapping
                // stays ignored: clicks at 0, 300 and 900 ms give deltas of 300 (dropped) and 600
                // (accepted).
                val now = System.currentTimeMillis()
                val delta = now - clickTimeRef.element
                clickTimeRef.element = now
                if (delta < 500) return
                tabActivity.onBackPressed()
            }
            2 -> { // Clear all tabs
                val now = System.currentTimeMillis()
                val delta = now - clickTimeRef.element
                clickTimeRef.element = now
                if (delta < 500) return

                // Clear navigator state for active mode
                val list = if (tabActivity.showingPrivate) TabNavigator.privateTabs else TabNavigator.normalTabs
                // Both per-tab files are named from each entry's shotId, so they are removed
                // before clear() discards the ids.
                for (entry in list) {
                    TabNavigator.deleteFile("BUNDLE_SAVE_" + entry.shotId, e_2.k())
                    val filesDir = e_2.k().filesDir
                    a_2.d(File(filesDir, "BUNDLE_SHOT_" + entry.shotId))
                }
                list.clear()
                // The navigator's index and fragment are reset and persisted only when the cleared
                // list belongs to its active mode; clearing the other mode's list leaves the open
                // tab alone.
                if (tabActivity.showingPrivate == TabNavigator.privateMode) {
                    TabNavigator.currentIndex = 0
                    TabNavigator.currentFragment = null
                    TabNavigator.persistTabs()
                }

                // Clear UI
                tabActivity.tabList?.clear()
                // -1 means no placeholder is pending, so TabItemAnimator ignores the animations
                // that follow.
                tabActivity.lastRemovedIndex = -1
                val adapter = tabActivity.binding.rvTabs.adapter
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                }
                tabActivity.updateEmptyState()
            }
            1 -> { // Add new tab
                val now = System.currentTimeMillis()
                val delta = now - clickTimeRef.element
                clickTimeRef.element = now
                if (delta < 500) return
                val adapter = tabActivity.binding.rvTabs.adapter
                val tabAdapter = adapter as? TabAdapter
                if (tabAdapter != null) {
                    // The navigator's current index applies only when the shown list is its active
                    // mode; otherwise the index saved for the other mode is used.
                    var addTabPos = if (tabActivity.showingPrivate == tabActivity.privateMode) {
                        TabNavigator.currentIndex
                    } else {
                        TabNavigator.getSavedIndex()
                    }
                    // A missing index (-1) or an empty list falls back to the first slot.
                    if (addTabPos == -1 || (tabActivity.tabList?.size ?: 0) == 0) {
                        addTabPos = 0
                    }
                    val layoutManager = tabActivity.binding.rvTabs.layoutManager as GridLayoutManager
                    val visiblePos = layoutManager.findFirstVisibleItemPosition()
                    // When the target row is scrolled above the first visible row, busy tells
                    // TabScrollListener to insert once scrolling stops, and it blocks mode
                    // switches in the meantime.
                    if (visiblePos > addTabPos) {
                        // The placeholder is inserted once the scroll settles
                        tabActivity.binding.rvTabs.smoothScrollToPosition(addTabPos)
                        tabActivity.busy = true
                    } else {
                        tabAdapter.selectedItem = null
                        // The placeholder goes right after the target tab: with 3 tabs and
                        // addTabPos 1 it lands at 2, while an empty list takes it at addTabPos,
                        // which is 0 here.
                        val insertPos = if ((tabActivity.tabList?.size ?: 0) > 0) addTabPos + 1 else addTabPos
                        tabActivity.tabList?.add(insertPos, ScreenshotEntry(-5, tabActivity.getString(R.string.FD_doc_HM)))
                        tabActivity.binding.llEmpty.visibility = View.GONE
                        tabAdapter.notifyItemInserted(insertPos)
                        // This marks the placeholder row so TabItemAnimator opens the new tab when
                        // its insert animation ends.
                        tabActivity.lastRemovedIndex = insertPos
                    }
                }
                tabActivity.binding.flBlock.visibility = View.VISIBLE
            }
            3 -> { // Switch to Private tab
                val now = System.currentTimeMillis()
                val delta = now - clickTimeRef.element
                clickTimeRef.element = now
                if (delta < 500) return
                // busy stays true while a scroll-then-insert is pending, so the shown list cannot
                // change underneath it.
                if (tabActivity.isClosing || tabActivity.busy || tabActivity.showingPrivate) return

                tabActivity.showingPrivate = true
                // Delete stays disabled while private tabs are shown and is re-enabled, with its
                // tint, in the normal branch.
                tabActivity.binding.ivDelete.isEnabled = false
                tabActivity.animateIndicator(true)
                tabActivity.refreshTabs(true)
            }
            else -> { // Switch to Normal tab
                val now = System.currentTimeMillis()
                val delta = now - clickTimeRef.element
                clickTimeRef.element = now
                if (delta < 500) return
                if (tabActivity.isClosing || tabActivity.busy || !tabActivity.showingPrivate) return

                tabActivity.showingPrivate = false
                tabActivity.binding.ivDelete.isEnabled = true
                tabActivity.binding.ivDelete.setColorFilter(
                        tabActivity.getColor(R.color.i1),
                        PorterDuff.Mode.SRC_IN
                )
                tabActivity.animateIndicator(false)
                tabActivity.refreshTabs(false)
            }
        }
    }
}
