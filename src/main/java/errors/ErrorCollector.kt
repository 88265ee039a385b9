package errors

/** Collects the errors and warnings met while binding one layout; observers hear of each change. */
class ErrorCollector {
    @JvmField val errors = ArrayList<Throwable>()
    @JvmField val warnings = ArrayList<Throwable>()
    @JvmField val observers = ArrayList<Function2<Any?, Any?, Any?>>()

    fun logError(e: Throwable) {
        errors.add(e)
        updateState()
    }

    fun updateState() = observers.forEach { it(errors, warnings) }
}

/** The same collector under the name the error view uses. */
typealias ErrorSource = ErrorCollector
