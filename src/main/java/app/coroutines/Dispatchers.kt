package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher for CPU work. */
object Dispatchers {
    @JvmField
    val defaultDispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
}
