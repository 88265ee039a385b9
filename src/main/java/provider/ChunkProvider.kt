package provider

/** A list of values, static when none of them can change. */
interface ChunkProvider {
    fun getValues(): List<*>
    fun isStatic(): Boolean
}
