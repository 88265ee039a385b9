package metadata

/** Resolves the string table indices of class metadata to names. */
interface NameResolver {
    fun getString(index: Int): String
}
