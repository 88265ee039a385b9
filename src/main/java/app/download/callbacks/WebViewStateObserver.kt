/*
 * Routes each browser-tab event to one branch of a `when`, chosen by eventId, and updates the tab
 * fragment's views and flags from it. Branches share state through the fragment (last search URL,
 * loading-home flag, download count, tab-visible flag, menu helper) and through static flags on
 * WebViewHolder and DatastoreBuilder. Order matters between some branches. A page change (1)
 * starts the download animation and schedules the clear runnable 5 s later, and a download list
 * for the same site (2) cancels that runnable. A sniffer source (11) opens a loading dialog that a
 * selected download item (12) later dismisses.
 */
package app.download.callbacks

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import app.browser.PrefsStore
import app.browser.UrlUtils
import app.browser.NavigationShortcuts
import app.browser.AppScope
import app.browser2.DownloadSource
import app.browser2.WebViewHolder
import app.download.AdConfigEvent
import app.download.BookmarksFragment
import app.download.DownloadItem
import app.download.FileNameHolder
import app.download.InsertAdPendingEvent
import app.download.DownloadPlacement
import app.download.LocalDownload
import app.download.UrlTitle
import app.download.NativeAdEvent
import app.download.PageChangedEvent
import app.download.BookmarkListFragment
import app.download.SourceHolder
import app.download.NamedLink
import app.media.parse2.DownloadConfig
import app.screenshot.TabNavigator
import app.ads2.AdManager
import app.ads2.InsertAdDialog
import app.ads2.awaitAdAndDismiss
import app.report.EventReporter
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.file.PendingDownloadAction
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import ff.GuideTapListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import t0.GuideLifecycleObserver
import ui.dialog.BaseActivity
import app.dialog2.LoadingDialog
import zd.DensityUtils
import a0.StringUtil
import o9.DatastoreBuilder
import app.coroutines.CoroutineScopes

/**
 * Observer for the browser tab's events; [eventId] selects which event type it handles.
 */
internal class WebViewStateObserver(
    private val fragment: WebViewTabFragment,
    private val eventId: Int
) : androidx.lifecycle.Observer<Any> {
    /**
     * value is cast to the type each branch expects, so an eventId paired with the wrong event
     * type throws ClassCastException. Each getBinding()!! throws if the fragment's binding is
     * null.
     */
    override fun onChanged(value: Any) { val b = fragment; when (eventId) {
        0 -> {
            value as AdConfigEvent
            // The int stored under that key (0 when absent) decides which of the two views is
            // hidden. The two tests are exclusive, so exactly one runs. A positive value also
            // clears adVisible, which periodicRefresh checks before its initial delay.
            if (PrefsStore.getInt("WisqCNYCNg", 0) <= 0) {
                val fragmentBrowserBinding = b.getBinding()!!
                fragmentBrowserBinding.homeLayout.adPlaceholder?.setVisibility(View.GONE)
            }
            if (PrefsStore.getInt("WisqCNYCNg", 0) > 0) {
                val fragmentBrowserBinding2 = b.getBinding()!!
                fragmentBrowserBinding2.homeLayout.adLayout?.setVisibility(View.GONE)
                b.adVisible = false
            }
        }
        1 -> {
            value as PageChangedEvent
            val bActivity = b.getActivity()
            // Runs only when the activity is alive and the tab's current URL differs from the last
            // one recorded, so repeated events for the same URL do nothing.
            if (bActivity != null && !bActivity.isDestroyed && !bActivity.isFinishing &&
                b.getLastSearch() != TabNavigator.INSTANCE.getBrowserState()?.webView?.getUrl()
            ) {
                val browserState = TabNavigator.INSTANCE.getBrowserState()
                b.setLastSearch(browserState?.webView?.getUrl())
                val url = b.getLastSearch()
                // Downloadable URLs return here, after lastSearch has already been updated, so the
                // download button is left untouched for them.
                if (url != null && DownloadConfig.isDownloadable(url)) return
                b.setLoadingHome(false)
                // Removing before posting keeps at most one copy of the clear runnable queued.
                b.mainHandler.removeCallbacks(b.getClearRunnable())
                // The loading flag was cleared two lines up, so the animation starts whenever no
                // downloads have been counted yet.
                if (!b.isLoadingHome() && b.getDownloadCount() == 0) {
                    b.setLoadingHome(true)
                    val fragmentBrowserBinding3 = b.getBinding()!!
                    fragmentBrowserBinding3.llDownload.setAlpha(1.0f)
                    fragmentBrowserBinding3.llDownload.setBackgroundResource(R.drawable.bg_download_btn)
                    fragmentBrowserBinding3.downloadAnimation.setVisibility(View.VISIBLE)
                    // A repeat count of -1 makes the animation loop rather than play a fixed
                    // number of times.
                    fragmentBrowserBinding3.downloadAnimation.setRepeatCount(-1)
                    fragmentBrowserBinding3.downloadAnimation.playAnimation()
                    fragmentBrowserBinding3.spreadView.setVisibility(View.GONE)
                    // Schedules the clear runnable 5000 ms later. Branch 2 removes it early when
                    // downloads turn up.
                    b.mainHandler.postDelayed(b.getClearRunnable(), 5000L)
                }
            }
        }
        2 -> {
            val event = value as UrlTitle
            // The event's title is kept as pendingUrl and is also the key passed to
            // DownloadConfig.getDownloadList below.
            b.pendingUrl = event.title
            val pendingUrl = event.title
            val domain = UrlUtils.getRegistrableDomain(event.url)
            val browserState2 = TabNavigator.INSTANCE.getBrowserState()
            // Events whose URL has a different registrable domain from the current tab's URL are
            // ignored, so results from another site never change this tab's button.
            if (domain == UrlUtils.getRegistrableDomain(browserState2?.webView?.getUrl())) {
                val downloadList = DownloadConfig.getDownloadList(pendingUrl)
                val n = downloadList.size
                b.setDownloadCount(n)
                val fragmentBrowserBinding4 = b.getBinding()!!
                // The download button is updated only while the home content is hidden. With the
                // home screen showing, only the count label is hidden.
                if (fragmentBrowserBinding4.homeLayout.homeContent.getVisibility() == View.GONE) {
                    // With no downloads, the button is dimmed to alpha 0.5 and any running
                    // animation is left alone.
                    if (n == 0) {
                        fragmentBrowserBinding4.llDownload.setAlpha(0.5f)
                        fragmentBrowserBinding4.llDownload.setBackgroundResource(R.drawable.ed_sites_downloads)
                        fragmentBrowserBinding4.tvDownloadCount.setVisibility(View.GONE)
                        fragmentBrowserBinding4.tvDownloadCount.setText("0")
                    } else {
                        fragmentBrowserBinding4.downloadAnimation.setVisibility(View.GONE)
                        b.mainHandler.removeCallbacks(b.getClearRunnable())
                        // The found event is reported only while WebViewHolder.paused is false.
                        if (!WebViewHolder.paused) {
                            EventReporter.reportEvent("ED_Browser_download_found", null)
                        }
                        fragmentBrowserBinding4.llDownload.setAlpha(1.0f)
                        fragmentBrowserBinding4.llDownload.setBackgroundResource(R.drawable.ed_sites_downloads)
                        fragmentBrowserBinding4.tvDownloadCount.setVisibility(View.GONE)
                        fragmentBrowserBinding4.tvDownloadCount.setText(n.toString())
                        val spreadView = fragmentBrowserBinding4.spreadView
                        // Resets the spread view to a single ring with alpha 200 and width 0
                        // before showing it.
                        spreadView.alphas.clear()
                        spreadView.widths.clear()
                        spreadView.alphas.add(200)
                        spreadView.widths.add(0.0f)
                        fragmentBrowserBinding4.spreadView.setVisibility(View.VISIBLE)
                        // The flag defaults to true and is written false before the guide is
                        // built. The guide is therefore attempted once at most, even if building
                        // it fails.
                        if (PrefsStore.getBoolean("ckYIawSViN", true)) {
                            EventReporter.reportEvent("FD_Tutorial_guide_download", null)
                            b.getActivity()?.let { act ->
                                PrefsStore.putBoolean(false, "ckYIawSViN")
                                val anchor = fragmentBrowserBinding4.llDownload
                                val titleRes = R.string.FD_doc_toasts1
                                val descriptionRes = R.string.FD_down_newuser_doc4
                                val listener = TutorialListener(b)
                                // runCatching swallows any exception from building or showing the
                                // guide, so a failure leaves the download button state above
                                // intact.
                                runCatching {
                                    val target = j7.l_2(anchor, act.getString(titleRes), act.getString(descriptionRes)).also { tapTarget ->
                                        tapTarget.g = R.color.c5
                                        tapTarget.c = 1.0f
                                        tapTarget.n = true
                                        tapTarget.o = true
                                        tapTarget.p = false
                                        tapTarget.q = false
                                        tapTarget.i = R.color.black
                                        val white = R.color.white
                                        tapTarget.h = white
                                        tapTarget.l = 20
                                        tapTarget.m = 18
                                        tapTarget.j = white
                                        tapTarget.k = white
                                        tapTarget.d = 37
                                    }
                                    // The observer is registered on the activity's lifecycle while the guide is shown
                                    val observerRef = Ref.ObjectRef<Any?>()
                                    // The observer is handed the same ref it is stored in, and
                                    // GuideTapListener gets that ref too, so both can reach the
                                    // observer instance. It is added to the lifecycle only when
                                    // the activity is an AppCompatActivity.
                                    observerRef.element = GuideLifecycleObserver(2, act, observerRef)
                                    DensityUtils.guideView = j7.k_2.f(act, target, GuideTapListener(listener, act, observerRef))
                                    (act as? AppCompatActivity)?.lifecycle?.addObserver(observerRef.element as LifecycleObserver)
                                }
                            }
                        }
                    }
                } else {
                    fragmentBrowserBinding4.tvDownloadCount.setVisibility(View.GONE)
                }
            }
        }
        3 -> {
            value as NativeAdEvent
            BaseApplication.canShowAds()
            // Asks for a native ad only when the fragment has none. The second argument is true
            // here, while periodicRefresh passes false for both.
            if (!b.getHasAd()) {
                b.loadNativeAd(false, true)
            }
        }
        4 -> {
            val event = value as InsertAdPendingEvent
            b.getActivity()?.let { activity ->
                if (!(activity as BaseActivity).isPaused && "FD_Ad_Download_Insert" == event.getFileName()) {
                    // If the tab is visible, the name dialog opens with the initial title.
                    // Otherwise a paused WebViewHolder is unpaused. Any exception is ignored.
                    try {
                        if (b.getTabVisible()) {
                            b.showNameDialog(b.getInitialTitle())
                        } else if (WebViewHolder.paused) {
                            WebViewHolder.paused = false
                        }
                    } catch (_: Throwable) {
                    }
                }
            }
        }
        5 -> {
            val event = value as DownloadPlacement
            b.getActivity()?.let { activity ->
                if (!(activity as BaseActivity).isPaused && "FD_Ad_Download_Insert" == event.getPlacement()) {
                    // tabVisible is cleared before the name dialog opens, unlike branch 4, which
                    // opens the dialog only while it is set.
                    b.setTabVisible(false)
                    b.showNameDialog(b.getInitialTitle())
                }
            }
        }
        6 -> {
            val event = value as NamedLink
            b.getActivity()?.let { activity ->
                if (!(activity as BaseActivity).isPaused) {
                    val fileName = event.getFileName()
                    // A paused WebViewHolder is marked as shown before the insert ad flow starts.
                    if (WebViewHolder.paused) {
                        WebViewHolder.shown = true
                    }
                    val stickyRef = Ref.ObjectRef<FragmentActivity>()
                    b.getActivity()?.let { stickyActivity ->
                        stickyRef.element = stickyActivity
                        // The ad flow runs only for a live activity and only when ads may be
                        // shown.
                        if (!stickyActivity.isFinishing && !stickyRef.element.isDestroyed &&
                            BaseApplication.canShowAds()) {
                            val context: Context = stickyRef.element
                            // Ad readiness is checked before any dialog appears. action bundles
                            // the activity ref, fragment, file name and 4, and is run either after
                            // the ad or right away.
                            val adReady = AdManager.isAdReady(stickyRef.element, "FD_Ad_Download_Insert", null, true, 4)
                            val action = PendingDownloadAction(stickyRef, b, fileName, 4)
                            // Only one loading dialog at a time
                            if (!DatastoreBuilder.isLoadingShown) {
                                val dialogRef = Ref.ObjectRef<InsertAdDialog>()
                                if (adReady) {
                                    DatastoreBuilder.isLoadingShown = true
                                    val dialog = InsertAdDialog(context)
                                    dialog.autoDismiss = true
                                    dialogRef.element = dialog
                                    // If show() throws, the flag is reset, but the coroutine below
                                    // is still launched with the dialog ref.
                                    try {
                                        dialog.show()
                                    } catch (_: Throwable) {
                                        DatastoreBuilder.isLoadingShown = false
                                    }
                                    CoroutineScopes.main().launch { awaitAdAndDismiss(dialogRef, action) }
                                } else {
                                    // With no ad ready, the flag is cleared and the pending
                                    // download action runs immediately.
                                    DatastoreBuilder.isLoadingShown = false
                                    action.invoke()
                                }
                            }
                        }
                    }
                }
            }
        }
        7 -> {
            val download = value as LocalDownload
            if (b.getActivity() != null) {
                // tabVisible is cleared only when the download's name equals the initial title,
                // yet the name dialog is dismissed either way.
                if (b.getInitialTitle() == download.getName()) {
                    b.setTabVisible(false)
                }
                try {
                    // Allowing state loss lets the dismiss go through after the activity has saved
                    // its state. Any exception is ignored.
                    b.getNameDialog()?.dismissAllowingStateLoss()
                } catch (_: Throwable) {
                }
            }
        }
        8 -> {
            val fh = value as FileNameHolder
            b.getActivity()?.let { activity ->
                if (!(activity as BaseActivity).isPaused) {
                    if (b.getInitialTitle() == fh.getFileName()) {
                        b.setTabVisible(false)
                    }
                    try {
                        b.getNameDialog()?.dismissAllowingStateLoss()
                    } catch (_: Throwable) {
                    }
                }
            }
        }
        9 -> {
            value as BookmarksFragment
            val fragmentBrowserBinding5 = b.getBinding()!!
            // Progress is reset to zero only while a page, not the home content, is shown.
            if (fragmentBrowserBinding5.homeLayout.homeContent.getVisibility() == View.GONE) {
                b.onProgressChanged(0, 0, 0)
            }
        }
        10 -> {
            value as BookmarkListFragment
            // Height of the shortcut grid: a 46dp header plus one 80dp row per five sites
            val headerHeight = DensityUtils.dpToPx(46.0f).toDouble()
            val rowHeight = DensityUtils.dpToPx(80.0f).toDouble()
            // Worked example: 12 shortcuts give ceil(12 / 5.0) = 3 rows, so 3 × 80dp + 46dp =
            // 286dp, converted to pixels. With no shortcuts, only the 46dp header counts.
            val gridHeight = (Math.ceil(NavigationShortcuts.shortcuts.size / 5.0) * rowHeight + headerHeight).toInt()
            // 8dp more is added before the value is stored as the toolbar height.
            b.setToolbarHeight(DensityUtils.dpToPx(8.0f) + gridHeight)
            val fragmentBrowserBinding6 = b.getBinding()!!
            // The scroll layout's top height is read back from the stored toolbar height, and then
            // the navigation grid is redrawn.
            fragmentBrowserBinding6.homeLayout.scrollLayout.setTopHeight(b.getToolbarHeight())
            val fragmentBrowserBinding7 = b.getBinding()!!
            fragmentBrowserBinding7.homeLayout.navigationTable.refresh()
        }
        11 -> {
            val sh = value as SourceHolder
            // Only sniffer-sourced events open the loading dialog.
            if (sh.getDownloadFrom() == DownloadSource.SNIFFER) {
                val activity = b.getActivity()
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val helper = b.getMenuHelper()
                    // A new dialog is created only when none is stored or the stored one is not
                    // showing. It is saved as the menu helper so that branch 12 can dismiss it.
                    if (helper == null || !helper.isShowing) {
                        val loading = LoadingDialog(activity)
                        loading.setTextResId(R.string.FD_download_url_paste)
                        loading.show()
                        b.setMenuHelper(loading)
                    }
                }
            }
        }
        12 -> {
            val item = value as DownloadItem
            // Selecting an item dismisses the loading dialog. An unselected item is processed by
            // handleDownloadItem on AppScope, and the dialog stays open.
            if (item.getSelected()) {
                b.getMenuHelper()?.dismiss()
            } else {
                AppScope.launch { handleDownloadItem(item, b) }
            }
        }
        else -> {
            // Any eventId outside 0 to 12 passes value to StringUtil.verify and then throws
            // NullPointerException.
            StringUtil.verify(value)
            throw NullPointerException()
        }
    } }
}
