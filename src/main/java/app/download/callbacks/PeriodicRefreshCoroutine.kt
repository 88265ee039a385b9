package app.download.callbacks

import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlinx.coroutines.delay

/**
 * Periodic ad refresh.
 *
 * Waits [initialDelayMs] first if no ad reload is pending and the ad is visible,
 * then loops: loadNativeAd(false, false), delay 30 seconds, until cancelled.
 */
internal suspend fun periodicRefresh(
    initialDelayMs: Long,
    fragment: WebViewTabFragment
) {
    // The initial wait happens only when it is positive, no reload is pending and the ad is
    // visible; otherwise the first load is immediate.
    if (initialDelayMs > 0 && !fragment.needAdReload && fragment.adVisible) {
        delay(initialDelayMs)
    }

    // The loop never exits by itself; it stops only when the coroutine is cancelled during delay.
    while (true) {
        fragment.loadNativeAd(false, false)
        delay(30000L)
    }
}
