/*
 * Starts WebViewTabObserver each time the fragment reaches CREATED, cancels it when it drops
 * below, and suspends until destroyed.
 */
package app.download.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment

class WebViewLifecycleWaiter(private val fragment: WebViewTabFragment) {

    suspend fun run() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            WebViewTabObserver(fragment).run()
        }
    }
}
