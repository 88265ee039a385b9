/*
 * Wraps a no-argument callback that calls onProgressChanged(0, 0, 0) on the web view tab; type 0,
 * type 1 and any other type all make that same call.
 */
package app.download.callbacks

import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment

class WebViewReloadAction(
    private val fragment: WebViewTabFragment,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        val b = fragment

        when (type) {
            0 -> {
                b.onProgressChanged(0, 0, 0)
            }

            1 -> {
                b.onProgressChanged(0, 0, 0)
            }

            else -> {
                b.onProgressChanged(0, 0, 0)
            }
        }
    }
}
