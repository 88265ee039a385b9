package app.download.callbacks

import app.browser.UrlUtils
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment

/**
 * type selects which mode the DetectedUrlCallback receives: 0 for type 0, 1 for every other value.
 */
class FileDownloadAction(private val path: String, private val fragment: WebViewTabFragment, private val type: Int) : () -> Unit {

    override fun invoke() {
        val b = fragment

        // Checks the URL in the background and reports the result back to the fragment
        when (type) {
            0 -> {
                UrlUtils.checkUrlSize(path, DetectedUrlCallback(b, path, 0))
            }

            else -> {
                UrlUtils.checkUrlSize(path, DetectedUrlCallback(b, path, 1))
            }
        }
    }
}
