/*
 * Dispatches a click to one of several actions picked by the integer kind, with target and payload
 * cast to whatever types that kind expects. Kind 0 runs a wrapped listener and then notifies a
 * popup. Kinds 1 to 3 forward to static helpers. Kind 4 handles a tap on a navigation grid item,
 * debouncing it and routing by item type. Kind 5 opens the bookmark editor, and any other kind
 * submits search text. A kind paired with the wrong target or payload types fails with
 * ClassCastException only when the view is clicked, not at construction.
 */
package app.ui.actions

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.bookmark.Bookmark
import app.bookmark.NavigationItem2
import app.browser.ConfirmAction
import app.browser.SearchUrlResolver
import app.browser.UrlUtils
import app.dialogs.ConfirmDialogFragment
import app.navigation.NavigationAdapter
import app.navigation.NavigationViewHolder
import app.navigation2.NavigationTableCallback
import app.report.EventReporter
import app.screenshot.TabNavigator
import app.search.SearchActivity2
import app.ui.binding.ReaderBinding
import com.inmobi.media.a9_2
import com.inmobi.media.o8_2
import com.my.target.common.menu.MenuAction
import com.my.target.j4_2
import com.my.target.y3_2
import com.video.player.easy.downloader.ui.bookmark.BookmarkNewActivity
import com.video.player.easy.downloader.ui.file.PrivateFileActivity
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import com.video.player.easy.downloader.ui.navigation.NavigationTableView
import kotlin.jvm.internal.Ref

/**
 * kind selects the branch in onClick, and target and payload must have the types that branch casts
 * them to.
 */
public class ActionClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    /** The same listener for callers that name the kind `pos`. */
    constructor(pos: Int, target: Any, payload: Any, @Suppress("UNUSED_PARAMETER") byPosition: Unit = Unit) : this(pos, target, payload)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val popup = target as ActionPopup
                (payload as View.OnClickListener).onClick(view)
                // The popup hears about the action only after the wrapped listener returns, so if
                // that listener throws, onActionPerformed is never reached.
                popup.onActionPerformed(1)
            }
            1 -> a9_2.a(target as a9_2, payload as o8_2, view)
            2 -> com.my.target.g_2.a(target as com.my.target.g_2, payload as MenuAction, view)
            3 -> j4_2.a(target as j4_2, payload as y3_2, view)
            4 -> {
                val adapter = target as NavigationAdapter
                val viewHolder = payload as NavigationViewHolder
                val callback = adapter.callback
                if (callback != null) {
                    // The position is read at click time, so it reflects the adapter's current
                    // order rather than the order when the holder was bound.
                    val position = viewHolder.bindingAdapterPosition
                    val tableView = (callback as NavigationTableCallback).tableView
                    val item = tableView.adapter.getItem(position) as NavigationItem2
                    val now = System.currentTimeMillis()
                    val elapsed = now - tableView.lastClickTime
                    // lastClickTime is updated even for ignored clicks. With taps at 0, 300 and
                    // 600 ms, the second tap sees 300 ms and is ignored, and the third also sees
                    // 300 ms, measured from the second, and is ignored too.
                    tableView.lastClickTime = now
                    // Ignore clicks that follow the previous one within 500 ms
                    if (elapsed >= 500L) {
                        val context = tableView.context
                        val action = item.type
                        if (action == "ergergerg") {
                            EventReporter.logEvent("ED_Home_page_add_shortcuts", null)
                            val dialog = ConfirmDialogFragment()
                            dialog.onConfirm = ConfirmAction()
                            // This cast, like the one in the next branch, assumes the table view
                            // sits inside a FragmentActivity.
                            dialog.show((context as FragmentActivity).supportFragmentManager, "")
                        } else if (action == "ioqiewoj") {
                            PrivateFileActivity.start(context as FragmentActivity)
                        } else if (item.type == "xcvxcvxcv") {
                            val url = item.url
                            // TextUtils.isEmpty is true for both null and "", so an item without a
                            // URL does nothing.
                            if (!TextUtils.isEmpty(url)) {
                                val currentTab = TabNavigator.currentTab
                                // A URL loads in the current tab when that tab is a web view tab;
                                // otherwise a new web view tab is opened with it.
                                if (currentTab is WebViewTabFragment) {
                                    currentTab.loadUrl(url)
                                } else {
                                    TabNavigator.openTab(WebViewTabFragment::class.java, url)
                                }
                            }
                        } else {
                            val url = item.url
                            if (!TextUtils.isEmpty(url)) {
                                val currentTab = TabNavigator.currentTab
                                if (currentTab is WebViewTabFragment) {
                                    currentTab.loadUrl(url)
                                } else {
                                    TabNavigator.openTab(WebViewTabFragment::class.java, url)
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                val fragment = target as WebViewTabFragment
                val bookmark = payload as Bookmark
                val context = fragment.context
                val intent = Intent(context, BookmarkNewActivity::class.java)
                intent.putExtra("QhWpiVHCdw", com.blankj.utilcode.util.b_2.a().i(bookmark))
                intent.putExtra("IVsDQRBdGd", true)
                // The bookmark goes into an extra in the form returned by the helper call,
                // together with a boolean extra set to true.
                fragment.startActivity(intent)
            }
            else -> {
                // Every kind outside 0 to 5 lands here, including negative values.
                val activity = target as SearchActivity2
                val urlRef = payload as Ref.ObjectRef<String>
                val prefixes = SearchActivity2.urlPrefixes
                val binding = activity.binding
                (binding!! as ReaderBinding).searchBar.collapse()
                val extensions = UrlUtils.VIDEO_EXTENSIONS
                // Text that passes isWebUrl is submitted unchanged, and anything else goes through
                // SearchUrlResolver first.
                val query = if (UrlUtils.isWebUrl(urlRef.element)) urlRef.element else SearchUrlResolver.resolve(urlRef.element)
                activity.submitSearch(query, false)
            }
        }
    }
}
