package browsertab

import actions.ResultHandler
import androidx.appcompat.app.AppCompatActivity
import app.media.parse2.DownloadItem
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** One detected video: it is resolved and handed to the download flow without the list dialog. */
class StartDetectDownloadJob(
    private val items: List<DownloadItem>,
    @Suppress("unused") private val activity: AppCompatActivity,
    @Suppress("unused") private val fragment: WebViewTabFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ResultHandler.resolveAll(items)
    }
}
