package app.tasks

import app.media.parse2.DownloadConfig
import subscription.initRetryCoroutine

/** First launch, once signed in: asks the server for the VIP status. */
class PollStep {
    suspend fun run() = initRetryCoroutine(true)
}

/** Once signed in: drops the cached sniffing results. */
class CleanupStep {
    fun run() = DownloadConfig.cleanUp()
}
