package app.callbacks

import android.webkit.WebView
import app.browser2.ValueCallbackDispatcher
import app.browser2.VideoWebViewClient
import com.inmobi.media.m2_2

/**
 * Утилитарный `Runnable` для анонимных конструкций.
 *
 * @param webView ссылка на [WebView], которую необходимо обработать.
 * @param kind    код оригинальной реализации.
 */
class WebViewRunnable(val webView: WebView, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {

            0 -> m2_2.b_2.a.a(webView)

            else -> {
                VideoWebViewClient.mode
                // The script is not injected into a blank page; the result goes to
                // ValueCallbackDispatcher kind 0.
                if (webView.url != "about:blank")
                    webView.evaluateJavascript(
                        "javascript:processTnaflixPageToFindPlaylists();",
                        ValueCallbackDispatcher(0)
                    )
            }
        }
    }
}

/** Read before the script runs so that the client class is loaded (its sharedUrls). */
internal val VideoWebViewClient.Companion.mode: Int get() = VideoWebViewClient.status
