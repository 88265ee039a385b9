package app.errors

import app.types.KotlinType

object ErrorUtils {
    @JvmStatic
    fun createErrorType(kind: ErrorTypeKind, vararg args: String): KotlinType = ErrorType(kind, args.toList())
}

/** A type that could not be resolved; its text tells why. */
class ErrorType(val kind: ErrorTypeKind, val args: List<String>) : KotlinType {
    override fun toString() = kind.debugMessage.format(*args.toTypedArray())
}
