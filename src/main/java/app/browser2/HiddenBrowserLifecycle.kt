package app.browser2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The host activity paused: the hidden browser's page stops its timers and media. */
internal suspend fun destroyWebViewTask(owner: BrowserController) = withContext(Dispatchers.Main) {
    owner.webViewLazy.value.webView?.onPause()
}

/** The host activity resumed: the hidden browser's page runs again. */
internal suspend fun onPageResumedTask(owner: BrowserController) = withContext(Dispatchers.Main) {
    owner.webViewLazy.value.webView?.onResume()
}
