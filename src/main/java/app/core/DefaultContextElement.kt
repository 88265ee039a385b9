package app.core

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext

/**
 * Uses MonotonicFrameClock.Key as well, so it and ChoreographerElement replace each other in a context.
 */
object DefaultContextElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = MonotonicFrameClock.Key
}
