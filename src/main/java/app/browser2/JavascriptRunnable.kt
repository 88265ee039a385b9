package app.browser2

import android.webkit.WebView

/**
 * Runnable that evaluates a script in the WebView, passing the result to a ValueCallbackDispatcher
 * built with 2 for mode 0 and with 4 for any other mode.
 */
class JavascriptRunnable(private val webView: WebView, private val mode: Int, private val script: String) :
    Runnable {
    override fun run() {
        when (this.mode) {
            0 -> {
                this.webView.evaluateJavascript(this.script, ValueCallbackDispatcher(2))
            }
            else -> {
                this.webView.evaluateJavascript(this.script, ValueCallbackDispatcher(4))
            }
        }
    }
}
