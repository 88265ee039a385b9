package app.tasks

import app.browser.SessionClock
import app.media.parse2.DownloadConfig
import subscription.initRetryCoroutine

/** The signed-in user's id, -1 while no sign-in result is cached. */
fun SessionClock.timestamp(): Long = userIdFromAuth

/** First launch, once signed in: asks the server for the VIP status. */
class PollStep {
    suspend fun run() = initRetryCoroutine(true)
}

/** Once signed in: drops the cached sniffing results. */
class CleanupStep {
    fun run() = DownloadConfig.cleanUp()
}
