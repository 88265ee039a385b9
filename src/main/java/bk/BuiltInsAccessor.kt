package bk

import gl.ScopeHolder

/** Gives a module's built-ins member scope. */
interface BuiltInsAccessor {
    val scopeHolder: ScopeHolder
}
