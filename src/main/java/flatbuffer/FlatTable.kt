package flatbuffer

import java.nio.ByteBuffer

/** A table of a FlatBuffers buffer: [bbPos] is where it starts in [bb]. */
open class FlatTable(@JvmField val bb: ByteBuffer, @JvmField val bbPos: Int) {
    /** The position of field [vtableOffset] relative to the table, or 0 when the field is absent. */
    fun offset(vtableOffset: Int): Int {
        val vtable = bbPos - bb.getInt(bbPos)
        return if (vtableOffset < bb.getShort(vtable).toInt()) bb.getShort(vtable + vtableOffset).toInt() else 0
    }

    /** The number of elements of the vector in field [offset]. */
    fun vectorLength(offset: Int): Int {
        val at = offset + bbPos
        return bb.getInt(at + bb.getInt(at))
    }

    /** Where the elements of the vector in field [offset] start. */
    fun vectorStart(offset: Int): Int {
        val at = offset + bbPos
        return at + bb.getInt(at) + 4
    }
}
