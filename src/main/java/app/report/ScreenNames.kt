package app.report

import app.detect.dialog.SearchViewModel
import com.video.player.easy.downloader.ui.file.PrivatePwActivity
import com.video.player.easy.downloader.ui.file.PrivatePwForgetActivity

/** The PIN was confirmed: the set-PIN screen is done. */
fun PrivatePwActivity.onVerified() = finish()

/** The security answer was right: a new PIN is set next (type 1). */
fun PrivatePwForgetActivity.onVerified() = PrivatePwActivity.start(this, 1)

/** The download list's search text changed. */
fun SearchViewModel.updateQuery(text: String) = search(text)

/** The download list's search text. */
var com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment.query: String
    get() = filterText
    set(value) { filterText = value }

/** The player tab's folder row: the folder shown as selected. */
var app.download.callbacks.PlayerTabAdapter.selectedKey: String?
    get() = selectedName
    set(value) { selectedName = value }

/** A folder's name. */
val app.download.callbacks.WebSiteCategoryItem.name: String get() = tag

/** The player tab's pager: its folder pages. */
val app.download.callbacks.PlaylistAdapter.items get() = groups
