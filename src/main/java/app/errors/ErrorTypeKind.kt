/*
 * Unresolved-type kinds; ErrorType fills each message's placeholders with its arguments.
 */
package app.errors

enum class ErrorTypeKind(val debugMessage: String) {
    ERROR_FLEXIBLE_TYPE("Inconsistent flexible type: %s (%s..%s)")
}
