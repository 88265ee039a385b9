package wg

/** Something measured in density-independent units. */
interface ItemSource {
    /** Its size in the display's density. */
    fun density(): Any?
}
