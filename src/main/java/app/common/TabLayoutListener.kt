/*
 * Waits for a layout pass to do one piece of setup that needs laid-out views, then unregisters
 * itself so later layouts do not repeat it. The target is cast by kind, so the kind must match the
 * object passed in.
 */
package app.common

import android.view.ViewTreeObserver
import app.screenshot.TabNavigator
import app.tab.SwitchTabActivity2
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment

/**
 * First-layout hook, removed once it has run; kind 4 measures the browser tab's search header, 5
 * scrolls the tab switcher to the current tab.
 */
class TabLayoutListener(private val target: Any, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            4 -> {
                val fragment = target as WebViewTabFragment
                val header = fragment.binding.llSearchWeb
                // The header is not measured yet: the listener stays registered and tries again on
                // the next layout.
                if (header.height <= 0) return
                fragment.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                fragment.headerHeight = header.height
            }
            else -> {
                val activity = target as SwitchTabActivity2
                val list = activity.binding.rvTabs
                list.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val count = TabNavigator.getTabList(TabNavigator.privateMode).size
                // Skips the scroll when the current index lies outside the tab list in use,
                // private or normal.
                if (TabNavigator.currentIndex in 0 until count) list.scrollToPosition(TabNavigator.currentIndex)
            }
        }
    }
}
