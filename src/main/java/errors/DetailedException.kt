package errors

/** An error with a short reason shown before its message. */
class DetailedException(val reason: String, message: String?, cause: Throwable? = null) : Exception(message, cause)
