package session

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicInteger

/** The app's activity lifecycle as the session logger sees it. */
object LifecycleTracker {
    @JvmField
    val foregroundActivityCount = AtomicInteger(0)

    @JvmField
    var currentSession: Any? = null

    @JvmField
    var appId: String? = null

    @JvmField
    val currentFutureLock = Any()

    @JvmField
    var currentFuture: ScheduledFuture<*>? = null
}

/** A task scheduled for later with its [argument]. */
class DeferredTask(val argument: Any?)
