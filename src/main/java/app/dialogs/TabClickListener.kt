/*
 * Handles taps on the switchTab bar, with tabIndex picking the branch: 0 goes to the web tab tied
 * to homeButton, 1 to search, 2 to downloads and any other value to the player. Each branch
 * debounces through clickTimer, skips a tab already shown and saves TabNavigator state. It then
 * reuses a matching tab or opens one and sets which switchTab buttons are selected. Apart from the
 * direct search launch, each switching path ends in one flow: showInsertAd decides on an ad, the
 * shared DatastoreBuilder.isShowing flag stops a second dialog, and a TabSwitchAction runs at once
 * or goes to DismissDialogJob.
 */
package app.dialogs

import android.view.View
import app.ads2.AdManager
import app.ads2.DismissDialogJob
import app.ads2.InsertAdDialog
import app.components.DatastoreBuilder
import app.coroutines.CoroutineScopes
import app.report.EventReporter
import app.screenshot.ScreenshotEntry
import app.screenshot.TabNavigator
import databinding.ActivityMainBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.file.BrowserLauncher
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import app.search.SearchActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Listeners built with the same clickTimer debounce against each other, since every tap, accepted
 * or not, writes its time into it.
 */
class TabClickListener(
    private val clickTimer: Ref.LongRef,
    private val activity: MainActivity,
    private val tabIndex: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (tabIndex) {
            0 -> {
                // The timer is updated before the check, so a burst keeps extending the block. For
                // example, taps at 0, 400 and 800 ms give deltas of 400 and 400, and both later
                // taps are dropped.
                val now = System.currentTimeMillis()
                val delta = now - clickTimer.element
                clickTimer.element = now
                if (delta < 500L) return
                // Throws when the view is null; nothing else in this branch uses v.
                v!!
                // A selected homeButton ends the tap before any state is saved.
                if (activity.binding.switchTab.homeButton.isSelected) return

                // State is saved before the early returns below, so even a tap that stops at the
                // about:blank check has saved it.
                TabNavigator.saveCurrentState()

                // A web tab already on about:blank ends the tap with no new tab and no ad. A null
                // browserState or URL does not match, so the tap goes on.
                if (TabNavigator.currentFragment is WebViewTabFragment) {
                    val url = TabNavigator.browserState?.webView?.url
                    if (url == "about:blank") return
                }

                // Finds the first tab, other than the current one, with shotId >= 0 and a title
                // equal to the FD_doc_HM string. The value stays -1 if none matches or the list is
                // empty.
                var homeTabIndex = -1
                val tabList = TabNavigator.getTabList(TabNavigator.privateMode)
                var i = 0
                val size = tabList.size
                while (i < size) {
                    if (i != TabNavigator.currentIndex) {
                        val item = tabList[i]
                        // The cast throws if an entry isn't a ScreenshotEntry, and a negative
                        // shotId rules the tab out.
                        val hasHtml = (item as ScreenshotEntry).shotId >= 0
                        if (hasHtml) {
                            val titleCheck =
                                item.title == BaseApplication.context()
                                    .getString(R.string.FD_doc_HM)
                            if (titleCheck == true) {
                                homeTabIndex = i
                                break
                            }
                        }
                    }
                    i++
                }

                // With no match, a new about:blank web tab is added at position 0 before the ad
                // flow, which runs with action code 1.
                if (homeTabIndex == -1) {
                    TabNavigator.addWebTab(0, "about:blank")
                    // showInsertAd is called before the isShowing check, so it runs even on taps
                    // that then stop at that check.
                    val shouldShowAd = AdManager.showInsertAd(activity, "Tab_Click_Insert", null, true)
                    val hiddenAction = TabSwitchAction(activity, 1)
                    // While another dialog holds the flag, the tap stops here: the new tab stays
                    // added but hiddenAction never runs.
                    if (DatastoreBuilder.isShowing) return
                    val dialogRef = Ref.ObjectRef<InsertAdDialog?>()
                    // On the ad path the flag is raised first, and the dialog is made
                    // non-cancelable and stored in dialogRef for the job.
                    if (shouldShowAd) {
                        DatastoreBuilder.isShowing = true
                        val dialog = InsertAdDialog(activity)
                        dialog.setCancelable(false)
                        dialogRef.element = dialog
                        try {
                            dialog.show()
                        } catch (_: Throwable) {
                            // If show throws, the flag is cleared, yet DismissDialogJob is still
                            // launched with the same dialog and action.
                            DatastoreBuilder.isShowing = false
                        }
                        CoroutineScopes.mainScope().launch { DismissDialogJob(dialogRef, hiddenAction).run() }
                    } else {
                        // With no ad, the flag is cleared and the switch action runs at once on
                        // this thread.
                        DatastoreBuilder.isShowing = false
                        hiddenAction.invoke()
                    }
                } else {
                    // When a match is found, that tab is selected and fromTabClick is set. The bar
                    // then shows the web icon and home button selected and the search icon not.
                    TabNavigator.selectTab(homeTabIndex, null)
                    WebViewTabFragment.fromTabClick = true
                    val binding = activity.binding as ActivityMainBinding
                    binding.switchTab.webIcon.isSelected = true
                    binding.switchTab.homeButton.isSelected = true
                    binding.switchTab.ivSearch.isSelected = false
                    // The search button is cleared as well.
                    binding.switchTab.searchButton.isSelected = false

                    // Same interstitial flow as above, with action code 0 and no new tab added.
                    val shouldShowAd = AdManager.showInsertAd(activity, "Tab_Click_Insert", null, true)
                    val hiddenAction = TabSwitchAction(activity, 0)
                    if (DatastoreBuilder.isShowing) return
                    val dialogRef2 = Ref.ObjectRef<InsertAdDialog?>()
                    if (shouldShowAd) {
                        DatastoreBuilder.isShowing = true
                        val dialog2 = InsertAdDialog(activity)
                        dialog2.setCancelable(false)
                        dialogRef2.element = dialog2
                        try {
                            dialog2.show()
                        } catch (_: Throwable) {
                            DatastoreBuilder.isShowing = false
                        }
                        CoroutineScopes.mainScope().launch { DismissDialogJob(dialogRef2, hiddenAction).run() }
                    } else {
                        DatastoreBuilder.isShowing = false
                        hiddenAction.invoke()
                    }
                }
            }

            1 -> {
                val now2 = System.currentTimeMillis()
                val delta2 = now2 - clickTimer.element
                clickTimer.element = now2
                // Same 500 ms debounce as the home branch.
                if (delta2 < 500L) return
                v!!
                // A selected searchButton ends the tap before state is saved or the event is
                // reported.
                if (activity.binding.switchTab.searchButton.isSelected) return

                TabNavigator.saveCurrentState()

                val phantom = EventReporter.lock

                // The page-view event is sent for every tap that gets past the debounce and the
                // selection check, whichever path follows.
                EventReporter.reportEvent("Search_page_view", null)

                // On a web tab whose URL isn't about:blank, the search screen opens directly and
                // the tap returns with no ad and no tab change. A null browserState or URL also
                // takes this path.
                if (TabNavigator.currentFragment is WebViewTabFragment) {
                    val urlCheck = TabNavigator.browserState?.webView?.url
                    if (urlCheck != "about:blank") {
                        val SEARCH_CODE = SearchActivity.SEARCH_CODE
                        BrowserLauncher.openSearch(activity, "", null, 1)
                        return
                    }
                }

                // Unlike the home branch, this scan includes the current tab. It takes the first
                // tab with shotId >= 0 whose title differs from the FD_doc_HM string.
                var docIndex = -1
                val tabList2 = TabNavigator.getTabList(TabNavigator.privateMode)
                var j = 0
                val size2 = tabList2.size
                while (j < size2) {
                    val item = tabList2[j]
                    val hasHtml = (item as ScreenshotEntry).shotId >= 0
                    if (hasHtml) {
                        val notDoc = item.title == BaseApplication.context()
                            .getString(R.string.FD_doc_HM)
                        // The == comparison never yields null, so != true just means the titles
                        // differ.
                        if (notDoc != true) {
                            docIndex = j
                            break
                        }
                    }
                    j++
                }

                // With no such tab, the search screen opens, then the ad flow runs with action
                // code 3.
                if (docIndex == -1) {
                    val SEARCH_CODE = SearchActivity.SEARCH_CODE
                    BrowserLauncher.openSearch(activity, "", null, 1)
                    val shouldShowAd = AdManager.showInsertAd(activity, "Tab_Click_Insert", null, true)
                    val hidden = TabSwitchAction(activity, 3)
                    // A held flag stops the tap here, after the search screen has already opened.
                    if (DatastoreBuilder.isShowing) return
                    val dialogRef3 = Ref.ObjectRef<InsertAdDialog?>()
                    if (shouldShowAd) {
                        DatastoreBuilder.isShowing = true
                        val dialog3 = InsertAdDialog(activity)
                        dialog3.setCancelable(false)
                        dialogRef3.element = dialog3
                        try {
                            dialog3.show()
                        } catch (_: Throwable) {
                            DatastoreBuilder.isShowing = false
                        }
                        CoroutineScopes.mainScope().launch { DismissDialogJob(dialogRef3, hidden).run() }
                    } else {
                        DatastoreBuilder.isShowing = false
                        hidden.invoke()
                    }
                } else {
                    // When a match is found, that tab is selected. The bar shows the search icon
                    // selected and the web icon and home button not.
                    TabNavigator.selectTab(docIndex, null)
                    val binding = activity.binding as ActivityMainBinding
                    binding.switchTab.webIcon.isSelected = false
                    binding.switchTab.homeButton.isSelected = false
                    binding.switchTab.ivSearch.isSelected = true
                    // The search icon and its label are both selected.
                    binding.switchTab.searchButton.isSelected = true

                    // Ad flow with action code 2.
                    val shouldShowAd = AdManager.showInsertAd(activity, "Tab_Click_Insert", null, true)
                    val hiddenAction2 = TabSwitchAction(activity, 2)
                    if (DatastoreBuilder.isShowing) return
                    val dialogRef4 = Ref.ObjectRef<InsertAdDialog?>()
                    if (shouldShowAd) {
                        DatastoreBuilder.isShowing = true
                        val dialog4 = InsertAdDialog(activity)
                        dialog4.setCancelable(false)
                        dialogRef4.element = dialog4
                        try {
                            dialog4.show()
                        } catch (_: Throwable) {
                            DatastoreBuilder.isShowing = false
                        }
                        CoroutineScopes.mainScope().launch { DismissDialogJob(dialogRef4, hiddenAction2).run() }
                    } else {
                        DatastoreBuilder.isShowing = false
                        hiddenAction2.invoke()
                    }
                }
            }

            2 -> {
                val now3 = System.currentTimeMillis()
                val delta3 = now3 - clickTimer.element
                clickTimer.element = now3
                if (delta3 < 500L) return
                v!!

                val binding = activity.binding
                // The download badge is hidden before the early return, so it clears even when
                // downloads are already on screen.
                binding.switchTab.downloadBadge.visibility = View.GONE

                if (TabNavigator.currentFragment is DownloadTabFragment) return

                TabNavigator.saveCurrentState()

                TabNavigator.openTab(DownloadTabFragment::class.java, null)

                // This branch and the player branch use the FD_Tab_Click_Insert placement, while
                // the home and search branches use Tab_Click_Insert.
                val shouldShowAd = AdManager.showInsertAd(activity, "FD_Tab_Click_Insert", null, true)
                // Ad flow with action code 4.
                val hidden = TabSwitchAction(activity, 4)
                if (DatastoreBuilder.isShowing) return
                val dialogRef5 = Ref.ObjectRef<InsertAdDialog?>()
                if (shouldShowAd) {
                    DatastoreBuilder.isShowing = true
                    val dialog5 = InsertAdDialog(activity)
                    dialog5.setCancelable(false)
                    dialogRef5.element = dialog5
                    try {
                        dialog5.show()
                    } catch (_: Throwable) {
                        DatastoreBuilder.isShowing = false
                    }
                    CoroutineScopes.mainScope().launch { DismissDialogJob(dialogRef5, hidden).run() }
                } else {
                    DatastoreBuilder.isShowing = false
                    hidden.invoke()
                }
            }

            else -> {
                val now4 = System.currentTimeMillis()
                val delta4 = now4 - clickTimer.element
                clickTimer.element = now4
                if (delta4 < 500L) return
                v!!

                val binding = activity.binding
                // As with downloads, the player badge is hidden before checking whether
                // PlayerTabFragment is already shown.
                binding.switchTab.playerBadge.visibility = View.GONE

                if (TabNavigator.currentFragment is PlayerTabFragment) return

                TabNavigator.saveCurrentState()

                TabNavigator.openTab(PlayerTabFragment::class.java, null)

                val shouldShowAd = AdManager.showInsertAd(activity, "FD_Tab_Click_Insert", null, true)
                // Ad flow with action code 5, after the player fragment has been opened.
                val hidden = TabSwitchAction(activity, 5)
                if (DatastoreBuilder.isShowing) return
                val dialogRef6 = Ref.ObjectRef<InsertAdDialog?>()
                if (shouldShowAd) {
                    DatastoreBuilder.isShowing = true
                    val dialog6 = InsertAdDialog(activity)
                    dialog6.setCancelable(false)
                    dialogRef6.element = dialog6
                    try {
                        dialog6.show()
                    } catch (_: Throwable) {
                        DatastoreBuilder.isShowing = false
                    }
                    CoroutineScopes.mainScope().launch { DismissDialogJob(dialogRef6, hidden).run() }
                } else {
                    DatastoreBuilder.isShowing = false
                    hidden.invoke()
                }
            }
        }
    }
}
