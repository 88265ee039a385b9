package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher ad shows and frame callbacks run on: the main thread's. */
object IoDispatcher {
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.Main
}
