package app.core

import android.view.Choreographer
import app.coroutines.Dispatchers
import app.dispatch.IoDispatcher
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.MainCoroutineDispatcher as HandlerDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext

/**
 * The frame clock of the main thread's Choreographer. Shares its key with the frame clock, so adding it
 * to a context replaces any element already stored under MonotonicFrameClock.Key.
 */
object ChoreographerElement : CoroutineContext.Element, MonotonicFrameClock {
    override val key: CoroutineContext.Key<*>
        get() = MonotonicFrameClock.Key

    private val choreographer: Choreographer

    init {
        val defaultDispatcher = Dispatchers.defaultDispatcher
        choreographer = runBlocking((IoDispatcher.dispatcher as HandlerDispatcher).immediate) { Choreographer.getInstance() }
    }

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine { co ->
        val callback = Choreographer.FrameCallback { co.resumeWith(runCatching { onFrame(it) }) }
        choreographer.postFrameCallback(callback)
        co.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
    }
}
