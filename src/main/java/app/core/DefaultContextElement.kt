package app.core

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

/**
 * The frame clock used without a main looper: a frame every 16 ms. Uses MonotonicFrameClock.Key as well,
 * so it and ChoreographerElement replace each other in a context.
 */
object DefaultContextElement : CoroutineContext.Element, MonotonicFrameClock {
    override val key: CoroutineContext.Key<*>
        get() = MonotonicFrameClock.Key

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        delay(16)
        return onFrame(System.nanoTime())
    }
}
