package names

/** A simple name in class metadata, e.g. an annotation argument's name ("d1", "mv"). */
class Key(private val value: String) {
    fun name(): String = value

    override fun equals(other: Any?) = other is Key && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = value
}
