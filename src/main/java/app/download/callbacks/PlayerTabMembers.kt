package app.download.callbacks

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.dialog2.LoadingDialog
import app.download.tasks2.ScanDownloadsCoroutine
import app.download.tasks2.SortKeyProvider
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

/** One folder's downloads, sorted, handed to [onResult] on Main. */
fun SortKeyProvider.loadVideos(context: Context, folder: String, onResult: (Any?) -> Unit) {
    viewModelScope.launch(Dispatchers.IO) { ScanDownloadsCoroutine(folder, this@loadVideos) { onResult(it) }.invokeSuspend() }
}
/** The folder pager. */
internal val app.ui.binding.FragmentTabPlayerBinding.playerPager: androidx.viewpager2.widget.ViewPager2 get() = vp
