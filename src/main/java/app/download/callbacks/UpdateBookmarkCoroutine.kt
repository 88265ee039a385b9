/*
 * A suspend function object whose only effect is a short toast from the browser tab; the scope
 * argument is not used.
 */
package app.download.callbacks

import android.widget.Toast
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlinx.coroutines.CoroutineScope

/** The page is bookmarked already: the tab says so. */
class UpdateBookmarkCoroutine(private val fragment: WebViewTabFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A detached fragment has no context, so no toast is shown.
        val context = fragment.context ?: return
        Toast.makeText(context, R.string.FD_doc_added_bookmark, Toast.LENGTH_SHORT).show()
    }
}
