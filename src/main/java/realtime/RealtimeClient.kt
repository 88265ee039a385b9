package realtime

import java.util.Date
import java.util.concurrent.Executor

/** Until when no connection is tried. */
class BackoffMetadata(val backoffEndTime: Date)

interface BackoffStore {
    fun getBackoffMetadata(): BackoffMetadata
}

fun interface Clock {
    fun currentTimeMillis(): Long
}

/** Keeps a streaming connection for config updates, with backoff between failed tries. */
abstract class RealtimeClient(
    val metadataStore: BackoffStore,
    val clock: Clock,
    val installations: Any,
    val executor: Executor
) {
    abstract fun canConnect(): Boolean

    abstract fun retryAfterBackoff()
}
