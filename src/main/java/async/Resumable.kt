package async

/** The waiting coroutine of a callback-based call. */
typealias Resumable = kotlin.coroutines.Continuation<Any?>
typealias ResumableImpl = kotlinx.coroutines.CancellableContinuation<Any?>
