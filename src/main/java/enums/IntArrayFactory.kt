package enums

object IntArrayFactory {
    /** The codes 1..[count] of an int-coded enum, in order. */
    @JvmStatic
    fun create(count: Int): IntArray = IntArray(count) { it + 1 }
}
