package errors

import scopes.ScopeHolder

enum class ScopeKind(val debugMessage: String) {
    INTEGER_LITERAL_TYPE_SCOPE("Scope for integer literal type (%s)"),
    SCOPE_FOR_ABBREVIATION_TYPE("Scope for abbreviation %s")
}

/** A scope that stands where a type has no real members; throwing ones fail on any lookup. */
class ErrorScopeHolder(val kind: ScopeKind, val throwOnLookup: Boolean, val debugMessage: String) : ScopeHolder

object ScopeFactory {
    fun create(kind: ScopeKind, throwOnLookup: Boolean, vararg formatParams: String): ScopeHolder =
        ErrorScopeHolder(kind, throwOnLookup, kind.debugMessage.format(*formatParams))
}
