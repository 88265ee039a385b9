/*
 * Implements a single View.OnClickListener whose kind picks one screen action and whose target is
 * cast to the type that branch expects, so a kind paired with the wrong target throws
 * ClassCastException on the first click that passes the time check. lastClickTime is a mutable Ref
 * shared with the caller; listeners built with the same Ref debounce together. The actions dismiss
 * dialogs, route back presses, open tabs through TabNavigator, or launch the browser with typed
 * search text and finish the host activity.
 */
package app.ads2

import android.app.Application
import android.view.View
import android.widget.Toast
import app.bookmark.ItemRef
import af.TutorialDemoDialog
import androidx.fragment.app.FragmentActivity
import app.actions.FirstGuideDialog
import app.actions.ResolutionViewHolder
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.bookmark.BookmarkFragment
import com.video.player.easy.downloader.ui.bookmark.HistoryFragment
import com.video.player.easy.downloader.ui.download.DownloadActivity
import com.video.player.easy.downloader.ui.download.DownloadGuideContentActivity
import com.video.player.easy.downloader.ui.file.BrowserLauncher
import com.video.player.easy.downloader.ui.file.MediaFileAllActivity
import com.video.player.easy.downloader.ui.file.PrivateFileAddActivity
import com.video.player.easy.downloader.ui.file.player.PlayerActivity
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.MeActivity
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import com.video.player.easy.downloader.ui.main.widget.SearchContentBar
import com.video.player.easy.downloader.ui.main.widget.SearchWebBar
import app.download.callbacks.TabOwner
import app.report.EventReporter
import locale.LocaleHelper
import app.bookmark.menu.AddToDownloadDialog
import app.bookmark.menu.DownloadCompleteDialog
import kotlin.jvm.internal.Ref
import app.browser.SearchEngines
import app.browser.UrlUtils
import app.browser2.WebViewHolder
import app.screenshot.TabNavigator
import app.dialog2.ClipboardDialog
import app.dialog2.DetectLinkDialog
import app.dialog2.DetectLoadingDialog
import app.dialog2.SingleButtonDialog
import com.video.player.easy.downloader.databinding.FragmentBookmarkBinding
import databinding.FragmentHistoryBinding

// Handles clicks for several screens, chosen by [kind]; every branch ignores clicks
// that come less than 500 ms after the previous one.
class ButtonClickListener(
    val lastClickTime: Ref.LongRef,
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The current time is stored before the gap is checked, so ignored clicks also
                // move the window. If the Ref starts at 0, a click at 1000 ms after a previous one
                // runs; with clicks at t=5000, 5300, 5700 and 6300, the first runs, the second
                // (gap 300) and third (gap 400) are ignored, and the fourth (gap 600) runs.
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    (target as AdActivity).finish()
                }
            }
            1 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    (target as FirstGuideDialog).dismissAllowingStateLoss()
                }
            }
            2 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    val adapterPosition = (target as ResolutionViewHolder).bindingAdapterPosition
                    // Every position except 1 shows the tutorial toast, including -1, which
                    // RecyclerView reports when the holder is not bound; a click on position 1
                    // does nothing here.
                    if (adapterPosition != 1) {
                        showToast(R.string.FD_tutorial_toast)
                    }
                }
            }
            3 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    val bookmarkFragment = target as BookmarkFragment
                    // The !! throws a NullPointerException if the fragment's binding is null when
                    // the click arrives.
                    val searchText = (bookmarkFragment.binding!! as FragmentBookmarkBinding).searchBar.searchText
                    // Blank means empty or whitespace only. Otherwise the raw text is passed to
                    // the browser launcher and the activity is finished; with no activity
                    // attached, neither happens.
                    if (searchText.isBlank()) {
                        showToast(R.string.FD_search_doc1)
                    } else {
                        val activity = bookmarkFragment.activity
                        if (activity != null) {
                            BrowserLauncher.launch(activity, searchText, null, 3)
                        }
                        val activity2 = bookmarkFragment.activity
                        activity2?.finish()
                    }
                }
            }
            4 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    val historyFragment = target as HistoryFragment
                    val searchText = (historyFragment.binding!! as FragmentHistoryBinding).searchBar.searchText
                    // Text that looks like a web URL is used as is, and any other text becomes a
                    // search URL; the blank check that follows tests this result, not the raw
                    // input.
                    val url = if (UrlUtils.isWebUrl(searchText)) searchText else SearchEngines.buildSearchUrl(searchText)
                    if (url.isBlank()) {
                        showToast(R.string.FD_search_doc1)
                    } else {
                        // A web tab is added at index 0 before the launch, even when the fragment
                        // has no activity and nothing is launched.
                        TabNavigator.addWebTab(0, null)
                        val activity = historyFragment.activity
                        if (activity != null) {
                            BrowserLauncher.launch(activity, url, null, 4)
                            activity.finish()
                        }
                    }
                }
            }
            5 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    val clipboardDialog = target as ClipboardDialog
                    // onResult receives the dialog itself and runs before dismiss, so the callback
                    // can still read the dialog's state.
                    clipboardDialog.onResult?.invoke(clipboardDialog)
                    clipboardDialog.dismiss()
                }
            }
            6 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    val singleButtonDialog = target as SingleButtonDialog
                    // The callback runs first; dismissAllowingStateLoss also works when the host's
                    // state has already been saved.
                    singleButtonDialog.dismissCallback?.invoke()
                    singleButtonDialog.dismissAllowingStateLoss()
                }
            }
            7 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    val detectLinkDialog = target as DetectLinkDialog
                    // Like the dialog's own OK button: the callback gets the link and runs before the dismiss.
                    detectLinkDialog.link?.let { detectLinkDialog.callback?.invoke(it) }
                    // The dismiss runs even when link is null, in which case the callback is
                    // skipped.
                    detectLinkDialog.dismiss()
                }
            }
            8 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    (target as DetectLoadingDialog).cancelCallback?.invoke()
                }
            }
            9 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    (target as DownloadActivity).onBackPressed()
                }
            }
            10 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    (target as DownloadGuideContentActivity).onBackPressed()
                }
            }
            11 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    (target as PrivateFileAddActivity).onBackPressed()
                }
            }
            12 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    (target as PlayerActivity).onBackPressed()
                }
            }
            13 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    // The order is: report the event, pause WebViewHolder, open the guide page
                    // with the selected language tag in a tab at the current index, then dismiss
                    // the dialog.
                    EventReporter.reportEventWithArg("ED_Tutorial_enter_demo", "pop")
                    WebViewHolder.paused = true
                    TabNavigator.addWebTab(
                        TabNavigator.currentIndex,
                        "https://appassets.androidplatform.net/assets/guide/index.html?lang=" + LocaleHelper.getSelectedLanguageTag()
                    )
                    (target as TutorialDemoDialog).dismissAllowingStateLoss()
                }
            }
            14 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    (target as MeActivity).onBackPressed()
                }
            }
            15 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    // The target must be a FragmentActivity; MediaFileAllActivity is started from
                    // it.
                    MediaFileAllActivity.Companion.start(target as FragmentActivity)
                }
            }
            16 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    EventReporter.reportEvent("ED_History_Click", null)
                    // The Ref's element is read at click time, so later changes to the Ref are
                    // seen; a null element is passed on as null.
                    TabNavigator.openTab(WebViewTabFragment::class.java, (target as Ref.ObjectRef<*>).element as String?)
                }
            }
            17 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    // The ItemRef's parentId is the argument for the new web tab.
                    TabNavigator.openTab(WebViewTabFragment::class.java, (target as ItemRef).parentId)
                }
            }
            // Clears the search field; clearing it through setText("") may fire any text watchers
            // on the field.
            18 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    (target as SearchContentBar).getBinding().searchInput.setText("")
                }
            }
            19 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    val searchWebBar = target as SearchWebBar
                    val action = searchWebBar.action
                    if (action != null) {
                        // When an action is set, it must be a TabOwner; its tab is told the search
                        // was cleared before the input is emptied.
                        val webViewTabFragment = (action as TabOwner).tab
                        webViewTabFragment.onSearchCleared()
                    }
                    searchWebBar.getBinding().searchInput.setText("")
                }
            }
            20 -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    // The download tab opens first. The host activity is finished unless it is
                    // MainActivity, and the dialog is dismissed last.
                    TabNavigator.openTab(DownloadTabFragment::class.java, null as String?)
                    val addToDownloadDialog = target as AddToDownloadDialog
                    if (addToDownloadDialog.activity !is MainActivity) {
                        addToDownloadDialog.activity?.finish()
                    }
                    addToDownloadDialog.dismissAllowingStateLoss()
                }
            }
            else -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastClickTime.element
                lastClickTime.element = currentTime
                if (timeDifference >= 500L) {
                    val downloadCompleteDialog = target as DownloadCompleteDialog
                    val activity = downloadCompleteDialog.activity
                    // With no activity or no title the click does nothing and the dialog stays
                    // open.
                    if (activity != null && downloadCompleteDialog.title != null) {
                        TabNavigator.openTab(PlayerTabFragment::class.java, "0")
                        downloadCompleteDialog.dismissAllowingStateLoss()
                        // MainActivity stays alive because it hosts the player tab just opened;
                        // any other host is finished.
                        if (activity !is MainActivity) {
                            activity.finish()
                        }
                    }
                }
            }
        }
    }

    // Shows a short toast; failures while showing it are ignored.
    private fun showToast(resId: Int) {
        // The Application serves as the context, so the toast does not depend on the screen that
        // was clicked.
        val application: Application = com.google.gson.internal.e_2.k()
        try {
            Toast.makeText(application, resId, Toast.LENGTH_SHORT).show()
        } catch (e: Throwable) {
        }
    }
}
