package app.ads2

import kotlinx.coroutines.delay

class PreloadAdTimeoutJob {
    /**
     * Waits 55s and then triggers the preload.
     */
    suspend fun run() {
        // 55000 ms is 55 seconds before the preload is attempted.
        delay(55000)
        AdManager.preloadIfDayTime("liveToPreloadedAdvertising")
    }
}
