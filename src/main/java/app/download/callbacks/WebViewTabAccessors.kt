package app.download.callbacks

import app.dialog2.LoadingDialog
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import menu.DownloadDialog

// The browser tab's state under the accessor names its event observer uses.
/** The page url the detector last reacted to. */
internal fun WebViewTabFragment.getLastSearch(): String = lastQuery
internal fun WebViewTabFragment.setLastSearch(url: String?) { lastQuery = url ?: "" }
/** The detector animation runs until the clear step ends it. */
internal fun WebViewTabFragment.isLoadingHome(): Boolean = detected
internal fun WebViewTabFragment.setLoadingHome(value: Boolean) { detected = value }
internal fun WebViewTabFragment.getClearRunnable(): Runnable = clearRunnable
internal fun WebViewTabFragment.setDownloadCount(count: Int) { detectedCount = count }
internal fun WebViewTabFragment.getHasAd(): Boolean = hasNativeAd
/** An interstitial stands before the "added to downloads" sheet. */
internal fun WebViewTabFragment.getTabVisible(): Boolean = waitingForAd
internal fun WebViewTabFragment.setTabVisible(value: Boolean) { waitingForAd = value }
/** The file name the "added to downloads" sheet shows. */
internal fun WebViewTabFragment.getInitialTitle(): String? = downloadDialog?.fileName
internal fun WebViewTabFragment.getNameDialog(): DownloadDialog? = downloadDialog
internal fun WebViewTabFragment.showNameDialog(name: String?) { if (name != null) showDownloadDialog(name) }
internal fun WebViewTabFragment.onProgressChanged(type: Int, current: Int, total: Int) = onFindEvent(type, current, total)
internal fun WebViewTabFragment.getToolbarHeight(): Int = toolbarHeight
internal fun WebViewTabFragment.setToolbarHeight(height: Int) { toolbarHeight = height }
internal fun WebViewTabFragment.getMenuHelper(): LoadingDialog? = snifferDialog
internal fun WebViewTabFragment.setMenuHelper(dialog: LoadingDialog?) { snifferDialog = dialog }
