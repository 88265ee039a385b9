/*
 * Runnable that calls VideoWebViewClient.runPlaylistScript on the WebView for the stored url; mode
 * 0 and every other mode make the same call.
 */
package app.browser2

import android.webkit.WebView

class WebViewRunnable(
    private val owner: VideoWebViewClient,
    private val webView: WebView,
    private val url: String,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                VideoWebViewClient.runPlaylistScript(webView, url)
            }

            else -> {
                VideoWebViewClient.runPlaylistScript(webView, url)
            }
        }
    }
}
