package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope ad shows are launched in: lives as long as the process. */
object AppScope {
    @JvmField val instance: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
