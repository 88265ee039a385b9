/*
 * Runs DownloadStateCollector each time the fragment's lifecycle reaches STARTED;
 * repeatOnLifecycle cancels that collection when the lifecycle drops below STARTED and restarts it
 * on the next start.
 */
package app.download.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment

suspend fun LifecycleStartedCollector(fragment: DownloadTabFragment) {
    val lifecycle = fragment.getLifecycle()
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        DownloadStateCollector(fragment)
    }
}
