package names

/** A dot-separated qualified name, e.g. "java.lang.Class". */
data class QualifiedName(@JvmField val name: String) {
    override fun toString(): String = name
}
