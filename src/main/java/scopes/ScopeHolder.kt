package scopes

/** The members of a type. */
interface ScopeHolder

/** A scope made of several scopes, searched in order. */
class ChainedScopeHolder(val debugName: String, val scopes: List<ScopeHolder>) : ScopeHolder
