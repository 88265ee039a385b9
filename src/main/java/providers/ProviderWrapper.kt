package providers

/** Hands out [value] (kind [kind]) when asked. */
class ProviderWrapper(val kind: Int, private val value: Any) : () -> Any {
    override fun invoke(): Any = value
}
