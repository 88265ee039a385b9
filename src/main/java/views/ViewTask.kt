package views

import android.webkit.WebView
import app.browser2.VideoWebViewClient

/** Posted on the page's view: kind 1 asks the page script for its playlists. */
class ViewTask(private val view: WebView, @Suppress("unused") private val kind: Int) : Runnable {
    override fun run() {
        val url = view.url ?: return
        VideoWebViewClient.runPlaylistScript(view, url)
    }
}
