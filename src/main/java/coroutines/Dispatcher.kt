package coroutines

/** The dispatcher type the lifecycle callback names here. */
typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher
