/*
 * Each time the fragment's lifecycle reaches STARTED, constructs a DownloadNotifyCollector for it;
 * collect suspends until the lifecycle is destroyed.
 */
package app.download.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment

class DownloadTabCollector(
    val fragment: DownloadTabFragment
) {
    suspend fun collect() {
        fragment.lifecycle.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = { DownloadNotifyCollector(fragment) }
        )
    }
}
