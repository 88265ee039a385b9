/*
 * Dispatches clicks from many screens through one listener, where action picks the branch: 0
 * through 14, plus a fallback for any other value. Every branch first runs the same debounce. It
 * reads the current time, computes the gap since clickTimer.element, stores the new time whether
 * or not the click is accepted, and goes on only when the gap is at least 500 ms. target and
 * holder are untyped, and each branch casts them to the pair it expects, so the creator must pass
 * matching objects or the cast throws. Listeners built with the same LongRef share one debounce
 * window.
 */
package app.ads2

import app.playlist.getAdapter
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.b_2
import androidx.fragment.app.FragmentActivity
import app.bookmark.PlaybackSettings
import app.bookmark.StatusCoded
import app.bookmark.menu.ToolsDialog
import app.bookmark.ui.FolderListViewHolder
import app.browser.BrowserItem
import app.browser.PrefsStore
import app.browser2.WebViewHolder
import app.coroutines.CoroutineScopes
import app.detect.dialog.MultiTypeViewHolder
import app.download.DownloadPlacement
import app.media.FileData
import app.navigation2.NavigationAdapter
import app.page.PageActions
import app.playlist.PlaylistDialog
import app.playlist.QuestionSelectDialog
import app.report.EventReporter
import app.screenshot.TabNavigator
import app.search.SearchAdapter
import app.search.SearchDialog
import app.search.SiteViewHolder
import app.text.AdSdkConfig
import app.ui.binding.BrowseVideoBinding
import app.ui.binding.GuideBinding
import app.ui.binding.PlayerControlViewBinding
import app.ui.binding.ActivityPrivateFileAddBinding as PrivateFileAddBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.download.DownloadGuideContentActivity
import com.video.player.easy.downloader.ui.file.BrowseAudioActivity
import com.video.player.easy.downloader.ui.file.BrowseVideoActivity
import com.video.player.easy.downloader.ui.file.BrowserLauncher
import com.video.player.easy.downloader.ui.file.DispatchLambda
import com.video.player.easy.downloader.ui.file.FileAddViewHolder
import com.video.player.easy.downloader.ui.file.FileItemViewHolder
import com.video.player.easy.downloader.ui.file.FileTagAdapter
import com.video.player.easy.downloader.ui.file.FileTagGroup
import com.video.player.easy.downloader.ui.file.FileTreeItem
import com.video.player.easy.downloader.ui.file.MediaFileAdapter
import com.video.player.easy.downloader.ui.file.PrivateFileAddActivity
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import com.video.player.easy.downloader.ui.main.widget.SearchBar
import com.video.player.easy.downloader.ui.main.widget.SearchContentBar
import com.video.player.easy.downloader.ui.main.widget.SearchInputBar
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens; [action] selects the behaviour and
 * clicks arriving less than 500 ms after the previous one are ignored.
 */
class DebouncedClickListener(
    val clickTimer: Ref.LongRef,
    val target: Any?,
    val holder: Any?,
    val action: Int,
) : View.OnClickListener {
    /**
     * Debounce example: timer 1000, click at 1300 gives a gap of 300, which is ignored, and the
     * timer becomes 1300. A click at 1700 gives a gap of 400, so it is also ignored, because each
     * rejected tap restarts the window.
     */
    override fun onClick(view: View) {
        when (action) {
            // Action 0 (ad close): target is the scene string and holder is the AdActivity. After
            // 200 ms it hands a DownloadPlacement for the scene to b_2, preloads that scene's ad,
            // and finishes the activity at once, without waiting for the delayed launch.
            0 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val screen = target as String
                    val ctx = holder as AdActivity
                    // The launch uses a scope from CoroutineScopes rather than the activity, and
                    // it runs after finish() has already been called.
                    CoroutineScopes.mainScope().launch {
                        delay(200)
                        b_2.v(DownloadPlacement::class.java.name)
                            .e(DownloadPlacement(screen))
                    }
                    AdManager.preloadAdForScene(screen)
                    ctx.finish()
                }
                return
            }

            // Action 1 (guide pager): page index 3 is treated as the final page. Any earlier page
            // advances by one with smooth scrolling.
            1 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val binding = target as GuideBinding
                    val activity = holder as DownloadGuideContentActivity
                    if (binding.pager.currentItem == 3) {
                        EventReporter.reportEvent("ED_Tutorial_gotit", null)
                        EventReporter.reportEventWithArg("ED_Tutorial_enter_demo", "gotit")
                        WebViewHolder.paused = true
                        // Opens the bundled guide page in a new web tab at the current tab index,
                        // after pausing WebViewHolder.
                        TabNavigator.addWebTab(TabNavigator.currentIndex, "https://appassets.androidplatform.net/assets/guide/index.html")
                        PrefsStore.putBoolean(false, "UtFTWKafmV")
                        // Result code 199 tells the caller that the guide was completed through
                        // the final page's button.
                        activity.setResult(199)
                        activity.finish()
                    } else {
                        val pager = binding.pager
                        pager.setCurrentItem(pager.currentItem + 1, true)
                    }
                }
                return
            }

            // Actions 2 and 3 toggle the player lock for the audio and video browse activities in
            // the same way. current is the new lock state, the inverse of isLocked. For example,
            // when isLocked is false, current is true: the lock icon is shown, setLock(true) is
            // called, and the action row and all playback controls become GONE. Unlocking reverses
            // all of this.
            2 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val activity = target as BrowseAudioActivity
                    val current = !BrowseAudioActivity.bindingOf(activity).viewExoplayer.isLocked
                    val icon = if (current) R.drawable.icon_lock_line else R.drawable.icon_unlock_line
                    val controlBinding = holder as PlayerControlViewBinding
                    controlBinding.lockButton.setImageResource(icon)
                    (activity.binding!! as BrowseVideoBinding).viewExoplayer.setLock(current)
                    val llAction = (activity.binding!! as BrowseVideoBinding).llAction
                    llAction.setVisibility(if (!current) View.VISIBLE else View.GONE)
                    val positionText = controlBinding.exoPosition
                    positionText.setVisibility(if (!current) View.VISIBLE else View.GONE)
                    controlBinding.exoDuration.setVisibility(if (!current) View.VISIBLE else View.GONE)
                    controlBinding.exoProgress.setVisibility(if (!current) View.VISIBLE else View.GONE)
                    controlBinding.lotExoPlayPause.setVisibility(if (!current) View.VISIBLE else View.GONE)
                    controlBinding.exoRew2.setVisibility(if (!current) View.VISIBLE else View.GONE)
                    controlBinding.exoFfwd2.setVisibility(if (!current) View.VISIBLE else View.GONE)
                    controlBinding.exoPlayOrientation.setVisibility(if (!current) View.VISIBLE else View.GONE)
                }
                return
            }

            // Same lock toggle as action 2, for BrowseVideoActivity.
            3 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val activity = target as BrowseVideoActivity
                    val current = !BrowseVideoActivity.bindingOf(activity).viewExoplayer.isLocked
                    val icon = if (current) R.drawable.icon_lock_line else R.drawable.icon_unlock_line
                    val controlBinding = holder as PlayerControlViewBinding
                    controlBinding.lockButton.setImageResource(icon)
                    (activity.binding!! as BrowseVideoBinding).viewExoplayer.setLock(current)
                    val llAction = (activity.binding!! as BrowseVideoBinding).llAction
                    llAction.setVisibility(if (!current) View.VISIBLE else View.GONE)
                    val positionText = controlBinding.exoPosition
                    positionText.setVisibility(if (!current) View.VISIBLE else View.GONE)
                    controlBinding.exoDuration.setVisibility(if (!current) View.VISIBLE else View.GONE)
                    controlBinding.exoProgress.setVisibility(if (!current) View.VISIBLE else View.GONE)
                    controlBinding.lotExoPlayPause.setVisibility(if (!current) View.VISIBLE else View.GONE)
                    controlBinding.exoRew2.setVisibility(if (!current) View.VISIBLE else View.GONE)
                    controlBinding.exoFfwd2.setVisibility(if (!current) View.VISIBLE else View.GONE)
                    controlBinding.exoPlayOrientation.setVisibility(if (!current) View.VISIBLE else View.GONE)
                }
                return
            }

            // Action 4 (folder header): expands or collapses the FileTreeItem at the tapped layout
            // position inside the adapter's flat item list.
            4 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val adapter = target as MediaFileAdapter
                    val itemList = adapter.getItems()
                    val position = (holder as FileItemViewHolder).layoutPosition
                    val group = itemList.get(position) as FileTreeItem
                    val folderItems = group.getChildren()
                    // Collapse example: list [G1, f1, f2, G2] with G1 expanded at 0. The scan
                    // moves f1 and f2 into G1's children, stops at G2, and leaves [G1, G2].
                    if (group.getExpanded()) {
                        // Collapse: move the rows below the header into the group
                        group.setExpanded(false)
                        val removed = mutableListOf<Any>()
                        var index = position + 1
                        // The scan stops at the next header or at the end of the list. Every row
                        // in between is cast to FileData.
                        while (index < itemList.size && itemList.get(index) !is FileTreeItem) {
                            val fileRow = itemList.get(index) as FileData
                            folderItems.add(fileRow)
                            removed.add(fileRow)
                            index++
                        }
                        itemList.removeAll(removed)
                        adapter.notifyDataSetChanged()
                    } else {
                        group.setExpanded(true)
                        // Expanding inserts the stored children right after the header and then
                        // empties the group. Each file row therefore lives either in the list or
                        // in its group, never both.
                        itemList.addAll(position + 1, folderItems)
                        folderItems.clear()
                        adapter.notifyDataSetChanged()
                    }
                }
                return
            }

            // Action 5: jumps the PrivateFileAddActivity pager to the tapped tab's position
            // without animation.
            5 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val activity = target as PrivateFileAddActivity
                    val pager = (activity.binding!! as PrivateFileAddBinding).pager
                    val position = (holder as MultiTypeViewHolder).layoutPosition
                    pager.setCurrentItem(position, false)
                }
                return
            }

            // Action 6 (tag group checkbox): sets every item in the tapped group to the opposite
            // of the checkbox's current selected state. It then redraws the nested list and passes
            // the group's items to updateSelection.
            6 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val viewHolder = target as FileAddViewHolder
                    val selected = viewHolder.binding.checkBox.isSelected
                    val adapter = holder as FileTagAdapter
                    val tagItems = ((adapter.getGroups().get(viewHolder.layoutPosition) as FileTagGroup).getItems())
                    val iterator = tagItems.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next() as PlaybackSettings).setChecked(!selected)
                    }
                    val listAdapter = viewHolder.binding.recyclerView.adapter
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged()
                    }
                    viewHolder.updateSelection((adapter.getGroups().get(viewHolder.layoutPosition) as FileTagGroup).getItems())
                }
                return
            }

            // Action 7 (playlist item): resolves a path from the tapped item. For PlaybackSettings
            // it uses the subtitle if that file exists, otherwise the fallback path. For FileData
            // it uses getPath. A null item or any other type leaves the path null.
            7 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val dialog = target as PlaylistDialog
                    val statusItem = dialog.getAdapter().getItem((holder as MultiTypeViewHolder).getAbsoluteAdapterPosition()) as StatusCoded?
                    var path: String? = null
                    if (statusItem is PlaybackSettings) {
                        val file = File(((statusItem as PlaybackSettings).subtitle))
                        if (file.exists()) {
                            path = (statusItem as PlaybackSettings).subtitle
                        } else {
                            path = (statusItem as PlaybackSettings).getFallbackPath()
                        }
                    } else if (statusItem is FileData) {
                        path = (statusItem as FileData).getPath()
                    }
                    // The callback runs only for a non-empty path, together with the dialog's
                    // current tab. The dialog is dismissed whenever the debounce passes, even
                    // without a path.
                    if (path != null && path.isNotEmpty()) {
                        val callback = dialog.getOnItemSelected()
                        if (callback != null) {
                            callback.invoke(dialog.getCurrentTab(), path)
                        }
                    }
                    dialog.dismissAllowingStateLoss()
                }
                return
            }

            // Action 8: reports the tapped position to the dialog's onSelected callback, if one is
            // set, then dismisses the dialog.
            8 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val dialog = target as QuestionSelectDialog
                    val callback = dialog.getOnSelected()
                    if (callback != null) {
                        callback.invoke((holder as MultiTypeViewHolder).layoutPosition)
                    }
                    dialog.dismissAllowingStateLoss()
                }
                return
            }

            // Action 9: switches the PlayerTabFragment pager to the tapped tab's position without
            // animation.
            9 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val binding = PlayerTabFragment.bindingOf(target as PlayerTabFragment)
                    val position = (holder as MultiTypeViewHolder).layoutPosition
                    binding.pager.setCurrentItem(position, false)
                }
                return
            }

            // Action 10 (home URL bar): reports the event and takes the current web view's URL. If
            // there is no browser state, no web view or no URL, it uses an empty string. It then
            // launches BrowserLauncher with the activity, that URL, the SearchBar and mode 1.
            10 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    EventReporter.reportEvent("ED_Home_page_url", null)
                    val uiState = TabNavigator.browserState
                    var url: String? = null
                    if (uiState != null) {
                        val webView = uiState.webView
                        if (webView != null) {
                            url = webView.url
                        }
                    }
                    if (url == null) {
                        url = ""
                    }
                    // target must be an Activity, or the cast throws.
                    BrowserLauncher.launch(
                        target as Context as Activity,
                        url,
                        holder as SearchBar,
                        1,
                    )
                }
                return
            }

            // Action 11 (cancel search): when target is an Activity whose window AdSdkConfig says
            // should hide its bars, the bars are hidden. It then clears the search field's focus
            // and runs onCancel, if one is set.
            11 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val activity = when (val context = target as Context) {
                        is Activity -> context
                        else -> null
                    }
                    if (activity != null && AdSdkConfig.shouldHideBars(activity.window)) {
                        AdSdkConfig.hideBars(activity.window)
                    }
                    val bar = holder as SearchContentBar
                    bar.binding.searchEditText.clearFocus()
                    val onCancel = bar.onCancel
                    if (onCancel != null) {
                        onCancel.invoke()
                    }
                }
                return
            }

            // Action 12: opens a SearchDialog only when target is a FragmentActivity. The dialog's
            // callback is a DispatchLambda bound to the SearchInputBar with code 4. Any other
            // context makes the click do nothing.
            12 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val fragment = when (val context = target as Context) {
                        is FragmentActivity -> context
                        else -> null
                    }
                    if (fragment != null) {
                        val dialog = SearchDialog(fragment)
                        dialog.setCallback(DispatchLambda(holder as SearchInputBar, 4))
                        dialog.show()
                    }
                }
                return
            }

            // Action 13 (tools dialog): needs both a browser state and a web view. holder is an
            // ObjectRef whose element must be a String, and it is passed to PageActions with the
            // page title.
            13 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val uiState = TabNavigator.browserState
                    if (uiState != null) {
                        val webView = uiState.webView
                        if (webView != null) {
                            val fragment = (target as ToolsDialog).requireActivity()
                            PageActions.handlePage(fragment,
                                (holder as Ref.ObjectRef<*>).element as String,
                                webView.getTitle(),
                            )
                        }
                    }
                }
                return
            }

            // Action 14: forwards the holder's bindingAdapterPosition and the clicked view to the
            // NavigationAdapter's listener, if one is set.
            14 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val callback = (target as NavigationAdapter).listener
                    if (callback != null) {
                        callback.onItemClick((holder as FolderListViewHolder).bindingAdapterPosition, view)
                    }
                }
                return
            }

            else -> {
                // Fallback for any action outside 0 to 14: selects the site at the tapped
                // position, which may be null, and redraws the whole list so the previous
                // selection is cleared.
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff >= 500) {
                    val adapter = target as SearchAdapter
                    val newSelected = (adapter.getItem((holder as SiteViewHolder).layoutPosition) as BrowserItem?)
                    adapter.setSelectedSite(newSelected)
                    adapter.notifyDataSetChanged()
                }
                return
            }
        }
    }
}
