package flatbuffer

import java.nio.ByteBuffer

/** The root table of the emoji metadata file: field 6 is the list of emoji entries. */
class EmojiMetadataList(bb: ByteBuffer, bbPos: Int) : FlatTable(bb, bbPos) {
    /** Entry [index] of the list: a table with the emoji's id (field 4) and codepoints (field 16). */
    fun entry(index: Int): FlatTable {
        val at = vectorStart(offset(6)) + index * 4
        return FlatTable(bb, at + bb.getInt(at))
    }
}
