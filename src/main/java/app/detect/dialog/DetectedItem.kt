package app.detect.dialog

import app.media.parse2.DownloadItem

/** A detected video row: the parse2 DownloadItem under the names the dialog code uses. */
typealias DetectedItem = DownloadItem

/** Download state of the row (0 new, 3 downloading, 4 done). */
var DownloadItem.status: Int
    get() = lastIndex
    set(value) { lastIndex = value }

/** The row is ticked for download. */
var DownloadItem.selected: Boolean
    get() = isPlayable
    set(value) { isPlayable = value }

var DownloadItem.isChecked: Boolean
    get() = isPlayable
    set(value) { isPlayable = value }

/** Download progress in percent. */
var DownloadItem.progress: Int
    get() = position
    set(value) { position = value }

var DownloadItem.state: Int
    get() = lastIndex
    set(value) { lastIndex = value }

/** The stream variants of the row, one per resolution. */
var DownloadItem.resolutions: ArrayList<DownloadItem>?
    get() = segments
    set(value) { segments = value }

val DownloadItem.fallbackTitle: String
    get() = name ?: ""

/** The row's variants. */
val DownloadItem.group: ArrayList<DownloadItem>?
    get() = segments

/** The activity's fragment manager (the first commit's renamed name). */
fun androidx.fragment.app.FragmentActivity.f() = supportFragmentManager

/** The guide's pages, and whether this is the first-run tutorial (its page views are reported). */
val com.video.player.easy.downloader.ui.download.DownloadGuideContentActivity.pages get() = steps
val com.video.player.easy.downloader.ui.download.DownloadGuideContentActivity.reportEvents get() = showTutorial

fun app.screenshot.TabNavigator.getCurrentFragment() = currentFragment

/** The paste-link screen's event log. */
object PasteUrlAnalytics {
    fun logEvent(name: String) = app.report.EventReporter.reportEvent(name, null)
}

fun com.video.player.easy.downloader.ui.download.DownloadPasteUrlActivity.analytics() = PasteUrlAnalytics

/** The screen that hosts the category strip (an activity, or a fragment's activity). */
val com.video.player.easy.downloader.ui.file.CategoryAdapter.activity: android.app.Activity
    get() = (owner as? androidx.fragment.app.Fragment)?.requireActivity() ?: owner as android.app.Activity
val app.ui.common.MenuAdapter.selectedIndex get() = selectedPosition
