package app.download.callbacks

import androidx.viewbinding.ViewBinding
import app.actions.DownloadUtils
import app.dialog2.LoadingDialog
import app.download.DownloadItem
import app.download.DownloadPlacement
import app.download.FileNameHolder
import app.download.LocalDownload
import app.download.NamedLink
import app.download.SourceHolder
import app.screenshot.TabNavigator
import app.ui.binding.LayoutBrowserHomeBinding
import com.video.player.easy.downloader.ui.base.BaseFragment
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import com.video.player.easy.downloader.ui.main.widget.StickeyNestedScrollLayout

// The browser tab's state under the names its event observers use.
fun <VB : ViewBinding> BaseFragment<VB>.getBinding(): VB? = binding
// The tab's own state accessors (getLastSearch, getTabVisible, getMenuHelper ...) are in
// WebViewTabAccessors.kt.
val TabNavigator.INSTANCE: TabNavigator get() = this
fun TabNavigator.getBrowserState() = browserState
val LayoutBrowserHomeBinding.homeContent get() = root
fun StickeyNestedScrollLayout.setTopHeight(height: Int) { topHeight = height }
fun LoadingDialog.setTextResId(id: Int) { textResId = id }

fun SourceHolder.getDownloadFrom() = downloadFrom
fun DownloadPlacement.getPlacement() = placement
fun FileNameHolder.getFileName() = fileName
fun NamedLink.getFileName() = fileName
fun LocalDownload.getName() = name
fun DownloadItem.getSelected() = selected

/** A link resolved for download (event 12): its name is checked, then the name dialog opens. */
suspend fun handleDownloadItem(item: DownloadItem, fragment: WebViewTabFragment) = WebPageLoadCoroutine(item, fragment)

fun applyLoadedPage(item: DownloadItem, fragment: WebViewTabFragment) {
    fragment.getMenuHelper()?.dismiss()
    fragment.setMenuHelper(null)
    val activity = fragment.activity ?: return
    DownloadUtils.startFileDownload(activity, item.downloadFrom, item.fileName, item.url, 0L)
}

fun app.browser.SessionClock.getUserIdFromAuth() = userIdFromAuth
/** The bookmark folder picked last (SearchPrefs.loadSearchState): its id and its name. */
val Pair<String, String>.parentId get() = first
val Pair<String, String>.name get() = second
/** The ring radii of the download button's pulse, parallel to its alphas. */
val com.video.player.easy.downloader.ui.main.widget.SpreadView.widths get() = radii
/** The "resolving the link" dialog, closed before the file dialog opens. */
val WebViewTabFragment.dialog get() = getMenuHelper()
/** The download rows already made for [url] under [fileName]. */
fun app.text.AdSdkConfig.findFile(dao: app.bookmark.DownloadFileDao, url: String, fileName: String) =
    listOfNotNull(dao.getByUrlAndFileName(url, fileName))
val locale.LocaleHelper.locale: java.util.Locale get() = getLocale()
/** The tab's view model (the first commit reads it through its lazy delegate). */
val app.download.tasks2.EventViewModel.value get() = this
suspend fun WebViewTabFragment.Companion.loadHistoryList(fragment: WebViewTabFragment) = fragment.loadLastHistory()
/** Writes the settings file to disk now: the app ends its process right after a language change. */
internal fun ActivitySwitchTabBinding(): Boolean = com.bumptech.glide.AppPreferences.preferences.edit().commit()
