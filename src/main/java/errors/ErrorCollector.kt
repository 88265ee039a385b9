package errors

/** The errors of one layout binding (the binders call it a collector). */
typealias ErrorCollector = ErrorSource

/** Adds [e] to the binding's errors and tells the observers. */
fun ErrorSource.logError(e: Throwable) {
    errors.add(e)
    updateState()
}
