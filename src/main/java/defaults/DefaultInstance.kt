package defaults

/** The shared default that a new list holder starts from. */
class DefaultInstance private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DefaultInstance()
    }
}
