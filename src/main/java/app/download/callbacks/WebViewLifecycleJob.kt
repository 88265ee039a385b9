/*
 * Each time the view lifecycle reaches STARTED, the dialog step runs again; the call suspends
 * until the view is destroyed.
 */
package app.download.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment

suspend fun WebViewTabFragment.observeLifecycle() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        showNameDialog()
    }
}
