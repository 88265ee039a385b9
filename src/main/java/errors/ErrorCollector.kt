package errors

/** Collects the errors met while binding one layout. */
class ErrorCollector {
    @JvmField val errors = ArrayList<Throwable>()

    fun logError(e: Throwable) {
        errors.add(e)
    }
}
