/*
 * Waits one second, then shows the web content only if the network is available; otherwise it does
 * nothing.
 */
package app.open

import com.video.player.easy.downloader.ui.open.InWebActivity
import kotlinx.coroutines.delay
import network.NetworkUtils

class InWebDelayJob(private val activity: InWebActivity) {

    suspend fun run() {
        delay(1000L)
        val act = activity
        if (NetworkUtils.isNetworkAvailable(act)) {
            act.showWebContent()
        }
    }
}
