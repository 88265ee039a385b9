package app.browser2

import android.webkit.WebView
import kotlinx.coroutines.delay

private suspend fun pagePollTask(
    sniffer: VideoWebViewClient,
    pageUrl: String,
    webView: WebView,
    script: String
) {
    // The wait is capped at 3000 ms, so the script is posted at most 500 ms after the page shows
    // up.
    val timeout = 3000
    var elapsed = 0
    
    if (elapsed >= timeout) return
    delay(500)
    
    // Polls every 500 ms until the page has been visited, then runs the script on it
    while (true) {
        val visited = sniffer.visitedPaths.contains(pageUrl)
        if (visited) {
            // The script is posted to the WebView's thread, because WebView calls must run on its
            // UI thread.
            webView.post(JavascriptRunnable(webView, 1, script))
            return
        }
        elapsed += 500
        if (elapsed >= timeout) break
        delay(500)
    }
}
