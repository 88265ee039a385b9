package browsertab

import app.download.callbacks.HistoryCoverUpdater
import app.download.callbacks.WebViewLifecycleWaiter
import app.download.callbacks.hideLoader
import app.download.callbacks.observeLifecycle
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** Hides the page loading bar once the page is complete. */
class HideProgressJob(private val fragment: WebViewTabFragment, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.hideLoader()
}

typealias ProgressCompleteJob = HideProgressJob

/** Shows the pending download sheet whenever the tab's view is started. */
class ShowDownloadDialogJob(private val fragment: WebViewTabFragment, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeLifecycle()
}

/** Shows the latest history row (or the guide entry) on the browser home. */
class ShowLastHistoryJob(
    private val list: List<*>,
    private val fragment: WebViewTabFragment,
    @Suppress("UNUSED_PARAMETER") c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        HistoryCoverUpdater(Ref.ObjectRef<Any>().apply { element = list }, fragment).update()
}

/** Collects the tab's speed-dial rows into its navigation table while the tab lives. */
class EditBookmarkFolderCoroutine(private val fragment: WebViewTabFragment, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WebViewLifecycleWaiter(fragment).run()
}
