package app.datastore.internal

/** The data store's state: not read yet, read, failed to read, or closed for good. */
internal sealed class DetectVideoContinuation<T>

/** Not read yet. */
internal object DeleteType : DetectVideoContinuation<Any?>()

internal class ValueState<T>(@JvmField val value: T) : DetectVideoContinuation<T>()

/** Reading failed; a later read may retry. */
internal class ErrorState<T>(@JvmField val exception: Throwable) : DetectVideoContinuation<T>()

/** The store is closed for good. */
internal class FailedState<T>(@JvmField val exception: Throwable) : DetectVideoContinuation<T>()
