package yj

/** A value computed from [argument] by [factory]. */
class LazyHolder(val factory: (Any?) -> Any?, val argument: Any?)

interface ModuleContext {
    fun getCapability(key: Any): Any?
}
