package vj

object ModuleCapabilities {
    /** The key a module's built-ins accessor is kept under. */
    @JvmField val builtInsKey = Any()
}
