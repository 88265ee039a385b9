package app.download.callbacks

import app.dialog2.LoadingDialog
import app.download.tasks2.SortKeyProvider
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import search.PopupMenu

// The player tab's fields under the names its page, row and menu classes use.
internal val PlayerTabFragment.viewModel: Lazy<SortKeyProvider> get() = viewModelLazy
internal var PlayerTabFragment.categoryAdapter: PopupMenu?
    get() = menuPopup
    set(value) { menuPopup = value }
internal var PlayerTabFragment.pagerAdapter: LoadingDialog?
    get() = loadingDialog
    set(value) { loadingDialog = value }
internal val PlayerTabFragment.tabWidthPx: Int get() = thumbWidthPx
