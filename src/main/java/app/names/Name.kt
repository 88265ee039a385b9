package app.names

/** A declaration name or a slash-separated class id. */
data class Name(private val value: String) {
    fun asString() = value

    override fun toString() = value

    companion object {
        @JvmStatic fun identifier(name: String) = Name(name)
    }
}
