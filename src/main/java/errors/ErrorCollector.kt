package errors

/** Collects the errors met while binding one layout. */
class ErrorCollector {
    @JvmField val errors = ArrayList<Throwable>()
    @JvmField val warnings = ArrayList<Throwable>()

    /** Told (errors, warnings) on each update. */
    @JvmField val observers = ArrayList<Function2<Any?, Any?, Any?>>()

    fun updateState() = observers.forEach { it(errors, warnings) }

    fun logError(e: Throwable) {
        errors.add(e)
    }
}
