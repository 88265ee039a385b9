package app.config

/** Makes the value behind Defaults.lazyValue: the shared Defaults. */
class DefaultsFactory private constructor() : () -> Any? {
    override fun invoke(): Any? = Defaults.instance

    companion object {
        @JvmField
        val instance = DefaultsFactory()
    }
}
