package app.core

import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    /** Disk and network work. */
    @JvmField val background = Dispatchers.IO
}
