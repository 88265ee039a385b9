package androidx.emoji2.text

import android.util.SparseArray

/** A node of the emoji trie: one child per next codepoint; the emoji that ends here, if any. */
class z_2(defaultChildrenSize: Int = 1) {
    val children = SparseArray<z_2>(defaultChildrenSize)
    var data: s_2? = null

    /** Adds [metadata] under its codepoints [start]..[end]. */
    fun a(metadata: s_2, start: Int, end: Int) {
        val codepoint = metadata.codepointAt(start)
        val node = children.get(codepoint) ?: z_2().also { children.put(codepoint, it) }
        if (end > start) node.a(metadata, start + 1, end) else node.data = metadata
    }
}
