package app.core

import app.tracker.Tracker
import kotlin.coroutines.CoroutineContext

/**
 * Uses Tracker.key as well, so it and ChoreographerElement replace each other in a context.
 */
object DefaultContextElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Tracker.key
}
