package androidx.emoji2.text

import app.bookmark.ReportDataDao
import flatbuffer.EmojiMetadataList
import flatbuffer.FlatTable

/** Emoji [index] of the metadata that [repo] (a ReportDataDao built from emoji metadata) holds. */
class s_2(val repo: Any?, val index: Int) {
    /** The emoji's metadata entry. */
    fun c(): FlatTable = ((repo as ReportDataDao).first as EmojiMetadataList).entry(index)

    /** How many codepoints the emoji has. */
    fun b(): Int {
        val item = c()
        val offset = item.offset(16)
        return if (offset != 0) item.vectorLength(offset) else 0
    }

    /** Codepoint [i] of the emoji. */
    fun codepointAt(i: Int): Int {
        val item = c()
        return item.bb.getInt(item.vectorStart(item.offset(16)) + i * 4)
    }
}
