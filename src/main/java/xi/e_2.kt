package xi

/** A hash map builder that keeps its entries in numbered slots, as app.ui.util.TagIterator walks it. */
interface e_2 : java.io.Serializable {
    /** The modification count. */
    val A: Int

    /** The number of slots in use. */
    val y: Int

    /** Per slot: the entry's hash index, or a negative value for a removed entry. */
    val v: IntArray

    /** Throws unless the map may still be changed. */
    fun c()

    /** Removes the entry in slot [index]. */
    fun k(index: Int)
}
