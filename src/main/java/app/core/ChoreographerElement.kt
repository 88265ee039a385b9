package app.core

import android.view.Choreographer
import app.coroutines.Dispatchers
import app.dispatch.IoDispatcher
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.MainCoroutineDispatcher as HandlerDispatcher
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

/**
 * Shares its key with the frame clock, so adding it to a context replaces any element already stored under
 * MonotonicFrameClock.Key.
 */
object ChoreographerElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = MonotonicFrameClock.Key

    init {
        val defaultDispatcher = Dispatchers.defaultDispatcher
        val choreographer = runBlocking((IoDispatcher.dispatcher as HandlerDispatcher).immediate) { Choreographer.getInstance() }
    }
}
