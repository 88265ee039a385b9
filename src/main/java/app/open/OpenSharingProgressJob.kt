/*
 * Animates the progress bar by stepping it from 0 to 99 every 50 ms and starting over, for as long
 * as the coroutine scope stays active.
 */
package app.open

import app.coroutines.CoroutineScopes
import com.video.player.easy.downloader.ui.open.OpenSharingActivity
import app.ui.binding.ProgressLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class OpenSharingProgressJob(private val activity: OpenSharingActivity) {

    suspend fun CoroutineScope.run() {
        if (!CoroutineScopes.isActive(this)) return
        var index = 0
        var i = 100
        var progress = 0
        delay(50L)
        while (true) {
            val b = activity.binding!! as ProgressLayoutBinding
            b.progressBar.setProgress(progress)
            // After 99 is shown, the next value would be 100, so the inner loop resets to 0. One
            // full cycle lasts about 5 seconds.
            progress = index + 1
            // Wraps back to zero after a full cycle, stopping once the scope is no longer active
            while (progress >= i) {
                if (!CoroutineScopes.isActive(this)) return
                index = 0
                i = 100
                progress = 0
            }
            delay(50L)
            index = progress
        }
    }
}
