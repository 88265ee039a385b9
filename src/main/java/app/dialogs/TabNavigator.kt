/*
 * Switches the main activity's tab fragment and keeps the bottom bar's selected states in step
 * with it. findTab looks up an already added fragment by its exact class. selectTab either
 * refreshes the current tab or replaces the container's fragment, and then records the new current
 * fragment.
 */
package app.dialogs

import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.base.BaseTabFragment
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment

class TabNavigator(val activity: MainActivity) {
    fun findTab(clazz: Class<*>): BaseTabFragment<*>? {
        // Only exact runtime classes match, so subclasses do not. The method returns null when no
        // such fragment is added, and the cast throws if the match is not a BaseTabFragment.
        return activity.supportFragmentManager.fragments.firstOrNull {
            it.javaClass == clazz
        } as BaseTabFragment<*>?
    }

    fun selectTab(new: BaseTabFragment<*>) {
        if (activity.isFinishingOrDestroyed()) return
        try {
            // Reselecting the current tab refreshes it instead of running a fragment transaction.
            if (activity.supportFragmentManager.fragments.isNotEmpty() && new == activity.currentFragment) {
                new.refresh()
            } else {
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.tab_container, new)
                    .commit()
            }
            activity.currentFragment = new

            // Download, player and search are cleared first. The home views are cleared only
            // inside the branches, so for any other tab type they keep their previous state.
            activity.binding.bottomBar.apply {
                downloadTab.isSelected = false
                llDownload.isSelected = false
                playerTab.isSelected = false
                llPlayer.isSelected = false
                tvSearch.isSelected = false
                ivSearch.isSelected = false

                when (new) {
                    is DownloadTabFragment -> {
                        downloadTab.isSelected = true
                        llDownload.isSelected = true
                        tvHome.isSelected = false
                        ivHome.isSelected = false
                        tvSearch.isSelected = false
                        ivSearch.isSelected = false
                    }
                    is PlayerTabFragment -> {
                        playerTab.isSelected = true
                        llPlayer.isSelected = true
                        tvHome.isSelected = false
                        ivHome.isSelected = false
                        tvSearch.isSelected = false
                        ivSearch.isSelected = false
                    }
                }
            }
        } catch (e: Exception) { }
    }
}
