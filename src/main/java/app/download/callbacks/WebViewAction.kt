/*
 * No-argument callback that dialogs run when they are dismissed. Kind 0 runs SaveBookmarkTask for
 * the current page. Any other kind reports a no-video event, shows a toast and launches
 * FetchUrlCoroutine for the current URL. Both read the page from TabNavigator.browserState, so
 * they act on whatever page it holds when the callback fires.
 */
package app.download.callbacks

import android.app.Application
import android.widget.Toast
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import app.screenshot.TabNavigator
import app.report.EventReporter
import app.download.tasks2.FetchUrlCoroutine
import app.browser.AppScope
import com.google.gson.internal.e_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class WebViewAction(
    private val fragment: WebViewTabFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val url = TabNavigator.browserState?.webView?.url
                val title = TabNavigator.browserState?.webView?.title
                // Both the URL and the title must be non-empty, so a blank or missing page saves
                // nothing. The task runs on Dispatchers.IO within the fragment's lifecycleScope,
                // so it is cancelled if the fragment is destroyed first.
                if (!url.isNullOrEmpty() && !title.isNullOrEmpty()) {
                    val scope = fragment.lifecycleScope
                    scope.launch(Dispatchers.IO) {
                        SaveBookmarkTask(url, fragment, title).run()
                    }
                }
            }
            else -> {
                EventReporter.reportEvent("ED_novideo_popup_report", null)
                val message = R.string.FD_play_first_popup4_done
                val app: Application = e_2.k()
                // Any failure while showing the toast is swallowed, so the URL fetch below still
                // runs.
                try {
                    Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
                } catch (_: Throwable) {
                }
                val eventViewModel = fragment.viewModel.value
                val url = TabNavigator.browserState?.webView?.url
                if (!url.isNullOrEmpty()) {
                    val scope = AppScope.scope
                    // This uses AppScope, not the fragment's scope, so the fetch is not cancelled
                    // along with the fragment.
                    scope.launch {
                        FetchUrlCoroutine(url).invokeSuspend()
                    }
                }
            }
        }
    }
}
