package bytes

/** A destination for bytes. */
interface ByteSink {
    fun writeByte(b: Int)

    /** Writes len bytes of b starting at off. */
    fun writeRange(off: Int, len: Int, b: ByteArray)
}
