package scripts

import android.webkit.WebView
import app.browser2.VideoWebViewClient

/** Runs a page script once per page: the page is marked visited first (kind 19). */
class ScriptRunnable(
    private val client: VideoWebViewClient,
    private val view: WebView,
    private val pageUrl: String?,
    private val script: String,
    @Suppress("unused") private val kind: Int,
) : Runnable {
    override fun run() {
        pageUrl?.let { client.visitedPaths.add(it) }
        view.evaluateJavascript(script, null)
    }
}
