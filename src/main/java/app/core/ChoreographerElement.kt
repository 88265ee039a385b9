package app.core

import android.view.Choreographer
import app.coroutines.Dispatchers
import app.dispatch.IoDispatcher
import app.handler.HandlerDispatcher
import app.tracker.Tracker
import kotlin.coroutines.CoroutineContext
import app.coroutines.p_2

/**
 * Shares its key with Tracker, so adding it to a context replaces any element already stored under
 * Tracker.key.
 */
object ChoreographerElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Tracker.key

    init {
        val defaultDispatcher = Dispatchers.defaultDispatcher
        val choreographer = p_2.R0((IoDispatcher.dispatcher as HandlerDispatcher).context, DefaultContextElementTask(null)) as Choreographer
    }
}
