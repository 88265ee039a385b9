package gl

/** The members of a package or class. */
interface ScopeHolder
