package app.download.callbacks

import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment

// The download tab's fields under the names its click handlers use.
internal val DownloadTabFragment.lock: ByteArray get() = listLock
internal val DownloadTabFragment.toolbarHeight: Int get() = headerHeightPx
internal var DownloadTabFragment.searchText: String
    get() = filterText
    set(value) { filterText = value }
