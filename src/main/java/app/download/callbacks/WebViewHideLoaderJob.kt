/*
 * Hides the page loading bar after a short wait, skipping the update if the activity is going
 * away.
 */
package app.download.callbacks

import android.view.View
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlinx.coroutines.delay

suspend fun WebViewTabFragment.hideLoader() {
    delay(100)
    // The != false checks also return early when activity is null.
    if (activity?.isFinishing != false || activity?.isDestroyed != false) return
    hideLoaderDoWork()
}

private fun WebViewTabFragment.hideLoaderDoWork() {
    // The binding may be unavailable once the view is torn down, so any failure is swallowed.
    try {
        binding.loadingBar.visibility = View.GONE
    } catch (ignored: Throwable) {
        // ignored
    }
}
